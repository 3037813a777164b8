/*
 * Callback that supplies a database path and is handed a SqliteProgram in onCreate.
 */
package database;

public interface DatabaseCallback {
    void onCreate(SqliteProgram db);

    String getPath();
}
