/*
 * Runs one of two Room writes on the caller's thread, selected by kind. Each write goes through
 * its DAO's database inside a transaction: a delete whose SQL is built for the number of ids, or
 * an upsert through the error DAO's adapter. Any kind other than 1 takes the upsert path.
 */
package dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;

import app.database.dao.AudioConvertDao;
import app.database.dao.VideoErrorDao;

/**
 * A write run off the main thread, chosen by kind. 1: deletes the AudioConvert rows whose ids
 * (String[]) are given. 2: records a VideoError, updating the row when the video has one.
 */
public final class DaoAction implements Runnable {
   /**
    * Any value other than 1 falls into the default branch and is treated as the VideoError upsert.
    */
   public final int kind;
   public final Object dao;
   public final Object payload;

   public DaoAction(int kind, Object dao, Object payload) {
      this.kind = kind;
      this.dao = dao;
      this.payload = payload;
   }

   @Override
   public void run() {
      switch (kind) {
         case 1: {
            AudioConvertDao audioDao = (AudioConvertDao) dao;
            String[] ids = (String[]) payload;
            AppDatabase database = audioDao.database;
            // Room's check that this blocking write is not run inside a suspending transaction's
            // context.
            database.assertNotSuspendingTransaction();
            StringBuilder sql = new StringBuilder("delete from AudioConvert where id in (");
            // Adds one "?" per id, comma separated. For example, three ids give "delete from
            // AudioConvert where id in (?,?,?)".
            StringUtil.appendPlaceholders(sql, ids.length);
            sql.append(")");
            SupportSQLiteStatement statement = database.compileStatement(sql.toString());
            for (int i = 0; i < ids.length; i++) {
               if (ids[i] == null) {
                  // Bind indexes start at 1. A null id is bound as SQL NULL, which an "in" list
                  // never matches, so it deletes nothing.
                  statement.bindNull(i + 1);
               } else {
                  statement.bindString(i + 1, ids[i]);
               }
            }
            database.beginTransaction();
            try {
               statement.executeUpdateDelete();
               database.setTransactionSuccessful();
            } finally {
               // If execution throws before setTransactionSuccessful, ending the transaction rolls
               // the change back, so a failed delete removes no rows.
               database.endTransaction();
            }
            return;
         }
         default: {
            VideoErrorDao errorDao = (VideoErrorDao) dao;
            AppDatabase database = errorDao.database;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
               // The payload is passed to the adapter as given, without a cast here, so it must be
               // what the adapter expects.
               errorDao.adapter.upsert(payload);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
         }
      }
   }
}
