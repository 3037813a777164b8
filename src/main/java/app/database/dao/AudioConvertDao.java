/*
 * Keeps the database and wraps the kind 0 insert and update adapters, which write AudioConvert
 * rows, in one AppComponent built from them.
 */
package app.database.dao;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;

import repository.AppComponent;

public final class AudioConvertDao {
    public final AppDatabase database;

    public final AppComponent adapter;

    public AudioConvertDao(AppDatabase database) {
        this.database = database;
        adapter = new AppComponent(new EntityInsertAdapter(database, 0), 11, new EntityUpdateAdapter(database, 0), false);
    }
}
