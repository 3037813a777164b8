/*
 * Closeable statement whose parameters are bound by index; bindDouble takes the value before the
 * index, unlike the other binders.
 */
package database;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
    void bindString(int index, String value);

    void bindDouble(double value, int index);

    void bindNull(int index);

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);
}
