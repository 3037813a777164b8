package repository;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;

import app.database.dao.AudioConvertDao;
import app.database.dao.CursorQueryCallable;
import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityComponent;
import app.di.ActivityRetainedComponent;
import app.di.ApplicationComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.Preconditions;
import model.AudioConvert;
import stream.DataStream;

/**
 * Holder whose role is set by kind. 11: an upsert pair, insert adapter in primary and update
 * adapter in secondary. 13: the audio repository, AudioConvertDao in dao and the app Context in
 * dependency. 14: the video repository, MediaDao in dao and VideoErrorDao in dependency. 5: the
 * view-model component builder, the application component in primary and the activity-retained
 * one in secondary.
 */
public final class AppComponent implements ViewModelComponentBuilder {
   public final int kind;
   public Object primary;
   public Object secondary;
   public Object dao;
   public Object dependency;

   public AppComponent(int kind) {
      this.kind = kind;
   }

   public AppComponent(Object primary, int kind, Object secondary, boolean unused) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      Preconditions.checkNotNull(handle);
      return this;
   }

   @Override
   public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      Preconditions.checkNotNull(lifecycle);
      return this;
   }

   @Override
   public final dagger.hilt.android.components.ViewModelComponent build() {
      return new ActivityRetainedComponent((ApplicationComponent) primary, (ActivityComponent) secondary);
   }

   /**
    * Kind 11: inserts the row, or updates it when its key is already stored (SQLite code 1555).
    */
   public final void upsert(Object row) {
      try {
         ((EntityInsertionAdapter) primary).insert(row);
      } catch (SQLiteConstraintException e) {
         String message = e.getMessage();
         if (message == null || !message.contains("1555")) {
            throw e;
         }
         ((EntityDeletionOrUpdateAdapter) secondary).handle(row);
      }
   }

   /**
    * Kind 13: stores the audio (a new one when its id is 0) and completes.
    */
   public final DataStream save(AudioConvert audio) {
      AudioConvertDao audioDao = (AudioConvertDao) dao;
      return new DataStream(() -> {
         AppDatabase database = audioDao.database;
         database.assertNotSuspendingTransaction();
         database.beginTransaction();
         try {
            audioDao.adapter.upsert(audio);
            database.setTransactionSuccessful();
            return null;
         } finally {
            database.endTransaction();
         }
      });
   }

   /**
    * Kind 13: the audio with this id, or no value when there is none.
    */
   public final DataStream getById(long id) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from AudioConvert where id = ?", 1);
      query.bindLong(1, id);
      return new DataStream(new CursorQueryCallable((AudioConvertDao) dao, query, 1));
   }
}
