package rx;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import stream.DataStream;

/**
 * Room queries as streams that emit again on each change to their tables.
 */
public final class RxQueries {
   public static DataStream createStream(RoomDatabase database, String[] tables, Callable callable) {
      return new DataStream(database, tables, callable);
   }
}
