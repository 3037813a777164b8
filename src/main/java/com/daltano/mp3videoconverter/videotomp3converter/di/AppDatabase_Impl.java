/*
 * Backs AppDatabase for Room. It creates the three tables and Room's master row on first open,
 * drops them on a destructive migration, tells the invalidation tracker which tables to watch, and
 * empties all of them in one transaction. It hands out a single lazily built instance of each DAO
 * per database. Every open goes through the helper built in createOpenHelper, whose onOpen stores
 * the database and starts the tracker before any registered callback runs.
 */
package com.daltano.mp3videoconverter.videotomp3converter.di;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;

import app.database.dao.AudioConvertDao;
import app.database.dao.MediaDao;
import app.database.dao.VideoErrorDao;

/**
 * What Room's compiler generates for AppDatabase: the tables, the open helper and the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
   /**
    * Written into room_master_table on create and passed to RoomOpenHelper as both the identity
    * and the legacy hash, so Room can compare it with the stored value when the file is opened.
    */
   private static final String IDENTITY_HASH = "5d3a0e5f2b8c4b1f9e7a6c2d4f1b3a90";

   /**
    * The DAO fields are volatile so that the unlocked first read in each getter sees a DAO fully
    * built by another thread.
    */
   private volatile MediaDao _mediaDao;

   private volatile VideoErrorDao _videoErrorDao;

   private volatile AudioConvertDao _audioConvertDao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // Delegate(1) declares schema version 1.
      final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            // AUTOINCREMENT keeps the ids of deleted AudioConvert rows from being handed out
            // again.
            db.execSQL("CREATE TABLE IF NOT EXISTS `AudioConvert` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `path` TEXT, `duration` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, `size` INTEGER NOT NULL, `bitrate` INTEGER NOT NULL, `sampleRate` INTEGER NOT NULL, `fileStyle` TEXT, `uriCover` TEXT, `artist` TEXT, `album` TEXT, `track` TEXT, `genre` TEXT, `channel` TEXT, `year` TEXT)");
            // mediaStoreId is the primary key, so each media store item has at most one row.
            db.execSQL("CREATE TABLE IF NOT EXISTS `VideoError` (`mediaStoreId` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, PRIMARY KEY(`mediaStoreId`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `VideoLocal` (`mediaStoreId` INTEGER NOT NULL, `path` TEXT, `name` TEXT, `relativePath` TEXT, `title` TEXT, `artist` TEXT, `album` TEXT, `genre` TEXT, `audioChannel` TEXT, `audioCodec` TEXT, `year` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `size` INTEGER NOT NULL, `audioBitrate` INTEGER NOT NULL, `audioSampleRate` INTEGER NOT NULL, PRIMARY KEY(`mediaStoreId`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on the fixed id 42 keeps a single master row holding the current
            // hash.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `AudioConvert`");
            db.execSQL("DROP TABLE IF EXISTS `VideoError`");
            db.execSQL("DROP TABLE IF EXISTS `VideoLocal`");
            // Copies mCallbacks into a local before the null check, so the loop uses the same list
            // that was checked.
            final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
            if (_callbacks != null) {
               for (RoomDatabase.Callback _callback : _callbacks) {
                  _callback.onDestructiveMigration(db);
               }
            }
         }

         @Override
         public void onCreate(SupportSQLiteDatabase db) {
            final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
            if (_callbacks != null) {
               for (RoomDatabase.Callback _callback : _callbacks) {
                  _callback.onCreate(db);
               }
            }
         }

         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            // The database is stored and the tracker set up before the callbacks run, so the
            // callbacks see an open database.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
            if (_callbacks != null) {
               for (RoomDatabase.Callback _callback : _callbacks) {
                  _callback.onOpen(db);
               }
            }
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes full-text sync triggers before a migration runs.
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Version 1 has no migrations, so there is no older schema to check.
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, IDENTITY_HASH, IDENTITY_HASH);
      // Opens the file named in the configuration, with the RoomOpenHelper above as its callback.
      final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
      return config.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // The empty maps mean there are no shadow tables and no views; the three names are the
      // tables the tracker watches.
      return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "AudioConvert", "VideoError", "VideoLocal");
   }

   @Override
   public void clearAllTables() {
      // Rejects a call on the main thread, since the deletes and VACUUM block.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // All three deletes share one transaction, so a failing delete leaves every table as it
         // was.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `AudioConvert`");
         _db.execSQL("DELETE FROM `VideoError`");
         _db.execSQL("DELETE FROM `VideoLocal`");
         super.setTransactionSuccessful();
      } finally {
         // endTransaction sits in finally so the transaction is closed even when a delete throws;
         // then the WAL checkpoint writes the log back into the file.
         super.endTransaction();
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still
         // open.
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public MediaDao mediaDao() {
      // Double-checked locking: the lock is taken only while the DAO does not exist yet, and the
      // second check inside stops two threads from each building one.
      if (_mediaDao != null) {
         return _mediaDao;
      }
      synchronized (this) {
         if (_mediaDao == null) {
            _mediaDao = new MediaDao(this);
         }
         return _mediaDao;
      }
   }

   @Override
   public VideoErrorDao videoErrorDao() {
      if (_videoErrorDao != null) {
         return _videoErrorDao;
      }
      synchronized (this) {
         if (_videoErrorDao == null) {
            _videoErrorDao = new VideoErrorDao(this);
         }
         return _videoErrorDao;
      }
   }

   @Override
   public AudioConvertDao audioConvertDao() {
      if (_audioConvertDao != null) {
         return _audioConvertDao;
      }
      synchronized (this) {
         if (_audioConvertDao == null) {
            _audioConvertDao = new AudioConvertDao(this);
         }
         return _audioConvertDao;
      }
   }
}
