package app.database.dao;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;

import repository.AppComponent;

/**
 * Statements of the VideoLocal table. Its queries run through MediaQueryTask.
 */
public final class MediaDao {
   public final AppDatabase database;

   // Updates one row with UPDATE OR ABORT.
   public final EntityUpdateAdapter insertionAdapter;

   // Inserts a row, or updates it when its key is already stored.
   public final AppComponent upsertionAdapter;

   public final DeleteVideoLocalStatement deleteAllStatement;

   public MediaDao(AppDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityUpdateAdapter(database, 2);
      this.upsertionAdapter = new AppComponent(new EntityInsertAdapter(database, 2), 11, new EntityUpdateAdapter(database, 3), false);
      this.deleteAllStatement = new DeleteVideoLocalStatement(database);
   }
}
