package stream;

import android.util.Log;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * A source of values: its callable gives one value (null for none). A stream over Room tables
 * runs it again whenever the InvalidationTracker reports a change to one of them.
 */
public class DataStream {
   public final RoomDatabase database;
   public final String[] tables;
   public final Callable callable;

   public DataStream(Callable callable) {
      this(null, null, callable);
   }

   public DataStream(RoomDatabase database, String[] tables, Callable callable) {
      this.database = database;
      this.tables = tables;
      this.callable = callable;
   }

   /**
    * Runs the callable on the executor and hands each result to the sink; a stream over tables
    * keeps doing so on each change until the returned Runnable is run.
    */
   public Runnable subscribe(Executor executor, Consumer<Object> sink) {
      AtomicBoolean cancelled = new AtomicBoolean();
      // Runs never overlap, so the last one reads the latest state of the tables.
      Runnable run = () -> {
         synchronized (cancelled) {
            if (cancelled.get()) {
               return;
            }
            try {
               sink.accept(callable.call());
            } catch (Exception e) {
               Log.e("DataStream", "source failed", e);
            }
         }
      };
      if (database == null) {
         executor.execute(run);
         return () -> cancelled.set(true);
      }
      InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
         @Override
         public void onInvalidated(Set<String> changed) {
            executor.execute(run);
         }
      };
      executor.execute(() -> {
         synchronized (observer) {
            if (!cancelled.get()) {
               database.getInvalidationTracker().addObserver(observer);
            }
         }
         run.run();
      });
      return () -> {
         cancelled.set(true);
         executor.execute(() -> {
            synchronized (observer) {
               database.getInvalidationTracker().removeObserver(observer);
            }
         });
      };
   }
}
