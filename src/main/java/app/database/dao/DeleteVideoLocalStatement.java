/*
 * A reusable Room statement that deletes every row of the videolocal table in the database passed
 * to its constructor.
 */
package app.database.dao;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteVideoLocalStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from videolocal";
    }

    public DeleteVideoLocalStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }
}
