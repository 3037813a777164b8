/*
 * Closeable database handle that can toggle write-ahead logging and exposes a
 * SupportSQLiteDatabase.
 */
package database;

import java.io.Closeable;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface Database extends Closeable {
    void setWriteAheadLoggingEnabled(boolean enabled);

    SupportSQLiteDatabase getStatementCache();
}
