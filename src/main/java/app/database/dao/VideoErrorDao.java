/*
 * Keeps the database and wraps the kind 1 insert and update adapters, which write VideoError rows,
 * in one AppComponent built from them.
 */
package app.database.dao;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;

import repository.AppComponent;

public final class VideoErrorDao {
    public final AppDatabase database;

    public final AppComponent adapter;

    public VideoErrorDao(AppDatabase database) {
        this.database = database;
        adapter = new AppComponent(new EntityInsertAdapter(database, 1), 11, new EntityUpdateAdapter(database, 1), false);
    }
}
