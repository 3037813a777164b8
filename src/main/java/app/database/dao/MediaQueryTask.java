/*
 * Runs a prepared Room query against the DAO's database and turns the resulting cursor into plain
 * objects, with classId choosing the conversion. Ids 0, 3, 4, 5, 6 and any other value map every
 * row's sixteen named media columns into a list of ConfigProvider. Id 1 maps only the first row
 * and throws EmptyResultException when there is none. Id 2 builds FolderEntry items from a path
 * column and a count column read by position. Each call opens and closes its own cursor and leaves
 * the query alone, so the task can be called again; finalize returns the query to Room's pool, the
 * same way for every id.
 */
package app.database.dao;

import android.database.Cursor;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import errors.EmptyResultException;
import model.ConfigProvider;
import model.FolderEntry;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Runs one of the DAO's queries, chosen by classId, and releases the query when collected.
 */
public final class MediaQueryTask implements Callable {
    /**
     * Set once at construction and never changed. call picks its mapping from this value: 0
     * through 6 have their own cases, and any other int, negative ones included, falls to the
     * default list mapping. finalize also switches on it but does the same thing in every case.
     */
    public final int classId;
    /**
     * Source of the database, which every branch queries through.
     */
    public final MediaDao dao;
    /**
     * The prepared statement, with any arguments already bound before the task is built. Each call
     * runs it again. Neither call nor the constructor releases it; only finalize does.
     */
    public final RoomSQLiteQuery query;

    /**
     * Returns a raw Object whose real type depends on classId. Ids 0, 3, 4, 5, 6 and unknown ids
     * give an ArrayList of ConfigProvider, id 1 gives one ConfigProvider, and id 2 gives an
     * ArrayList of FolderEntry. Callers must cast to match the id they constructed the task with.
     * Every branch opens a fresh cursor and closes it before returning or throwing.
     */
    @Override
    public final Object call() {
        // Every case ends in its own return or throw inside a try with finally, so no case falls
        // through into the next.
        switch (this.classId) {
            case 0: {
                // Runs the query on the DAO's database through Room's helper. The false and null
                // arguments ask for no copied cursor and no cancellation signal, so rows are read
                // straight from the returned cursor and the call cannot be cancelled from here.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // Column positions are looked up by name once, before the row loop, so each
                    // row then reads by int index. getColumnIndexOrThrow throws when a name is
                    // absent, so the query behind this id must select all sixteen columns under
                    // these exact names, or the call fails before any row is read.
                    int mediaStoreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaStoreId");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int relativePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
                    int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album");
                    int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
                    int audioChannelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioChannel");
                    int audioCodecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioCodec");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int audioBitrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioBitrate");
                    int audioSampleRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioSampleRate");
                    // Sized from the row count so the list does not grow while it fills. An empty
                    // result gives an empty list, not null and not an exception, unlike id 1.
                    ArrayList list = new ArrayList(cursor.getCount());
                    // A fresh cursor sits before its first row, so moveToNext both advances to
                    // each row and tests that one exists. It returns false after the last row,
                    // which ends the loop: for three rows the body runs three times.
                    while (cursor.moveToNext()) {
                        ConfigProvider entry = new ConfigProvider();
                        // mediaStoreId and the numeric columns further down are read with no
                        // isNull check, unlike the text columns, so what is stored is always the
                        // number getLong or getInt returns and never a Java null.
                        entry.mediaStoreId = cursor.getLong(mediaStoreIdIndex);
                        // Each text column is tested with isNull before getString, and a SQL NULL
                        // is stored as Java null explicitly. The same pattern repeats for path,
                        // name, relativePath, title, artist, album, genre, audioChannel and
                        // audioCodec.
                        if (cursor.isNull(pathIndex)) {
                            entry.path = null;
                        } else {
                            entry.path = cursor.getString(pathIndex);
                        }
                        if (cursor.isNull(nameIndex)) {
                            entry.name = null;
                        } else {
                            entry.name = cursor.getString(nameIndex);
                        }
                        if (cursor.isNull(relativePathIndex)) {
                            entry.relativePath = null;
                        } else {
                            entry.relativePath = cursor.getString(relativePathIndex);
                        }
                        if (cursor.isNull(titleIndex)) {
                            entry.title = null;
                        } else {
                            entry.title = cursor.getString(titleIndex);
                        }
                        if (cursor.isNull(artistIndex)) {
                            entry.artist = null;
                        } else {
                            entry.artist = cursor.getString(artistIndex);
                        }
                        if (cursor.isNull(albumIndex)) {
                            entry.album = null;
                        } else {
                            entry.album = cursor.getString(albumIndex);
                        }
                        if (cursor.isNull(genreIndex)) {
                            entry.genre = null;
                        } else {
                            entry.genre = cursor.getString(genreIndex);
                        }
                        if (cursor.isNull(audioChannelIndex)) {
                            entry.audioChannel = null;
                        } else {
                            entry.audioChannel = cursor.getString(audioChannelIndex);
                        }
                        if (cursor.isNull(audioCodecIndex)) {
                            entry.audioCodec = null;
                        } else {
                            entry.audioCodec = cursor.getString(audioCodecIndex);
                        }
                        // year is the only column read as an int; duration, dateModified, size,
                        // audioBitrate and audioSampleRate are read as longs. Changing the type of
                        // one of these fields means changing its getter in every case that maps
                        // it.
                        entry.year = cursor.getInt(yearIndex);
                        entry.duration = cursor.getLong(durationIndex);
                        entry.dateModified = cursor.getLong(dateModifiedIndex);
                        entry.size = cursor.getLong(sizeIndex);
                        entry.audioBitrate = cursor.getLong(audioBitrateIndex);
                        entry.audioSampleRate = cursor.getLong(audioSampleRateIndex);
                        // Rows are appended in cursor order, so the list keeps whatever order the
                        // query produced.
                        list.add(entry);
                    }
                    // Returning inside try still runs the finally block, so the cursor is closed
                    // before the caller gets the list. The entries hold values already read out of
                    // the cursor and do not need it to stay open.
                    return list;
                } finally {
                    // Closing in finally covers the normal return and every exception above,
                    // including a missing column reported by getColumnIndexOrThrow.
                    cursor.close();
                }
            }
            // Single-row branch: same sixteen columns and the same field mapping as id 0, but it
            // yields one ConfigProvider or throws, instead of returning a list.
            case 1: {
                // The query is held in a local because the same object both runs here and supplies
                // its SQL text to the exception message below.
                AppDatabase appDatabase = this.dao.database;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                Cursor cursor = DBUtil.query(appDatabase, roomSQLiteQuery, false, null);
                try {
                    int mediaStoreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaStoreId");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int relativePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
                    int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album");
                    int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
                    int audioChannelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioChannel");
                    int audioCodecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioCodec");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int audioBitrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioBitrate");
                    int audioSampleRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioSampleRate");
                    // null marks that no row has been read. It stays null only when the cursor has
                    // no rows at all.
                    ConfigProvider result = null;
                    // moveToFirst reads only the first row and ignores the rest. For a query
                    // matching three rows, the first row in cursor order is returned and the other
                    // two are never mapped.
                    if (cursor.moveToFirst()) {
                        ConfigProvider entry = new ConfigProvider();
                        entry.mediaStoreId = cursor.getLong(mediaStoreIdIndex);
                        if (cursor.isNull(pathIndex)) {
                            entry.path = null;
                        } else {
                            entry.path = cursor.getString(pathIndex);
                        }
                        if (cursor.isNull(nameIndex)) {
                            entry.name = null;
                        } else {
                            entry.name = cursor.getString(nameIndex);
                        }
                        if (cursor.isNull(relativePathIndex)) {
                            entry.relativePath = null;
                        } else {
                            entry.relativePath = cursor.getString(relativePathIndex);
                        }
                        if (cursor.isNull(titleIndex)) {
                            entry.title = null;
                        } else {
                            entry.title = cursor.getString(titleIndex);
                        }
                        if (cursor.isNull(artistIndex)) {
                            entry.artist = null;
                        } else {
                            entry.artist = cursor.getString(artistIndex);
                        }
                        if (cursor.isNull(albumIndex)) {
                            entry.album = null;
                        } else {
                            entry.album = cursor.getString(albumIndex);
                        }
                        if (cursor.isNull(genreIndex)) {
                            entry.genre = null;
                        } else {
                            entry.genre = cursor.getString(genreIndex);
                        }
                        if (cursor.isNull(audioChannelIndex)) {
                            entry.audioChannel = null;
                        } else {
                            entry.audioChannel = cursor.getString(audioChannelIndex);
                        }
                        if (cursor.isNull(audioCodecIndex)) {
                            entry.audioCodec = null;
                        } else {
                            entry.audioCodec = cursor.getString(audioCodecIndex);
                        }
                        entry.year = cursor.getInt(yearIndex);
                        entry.duration = cursor.getLong(durationIndex);
                        entry.dateModified = cursor.getLong(dateModifiedIndex);
                        entry.size = cursor.getLong(sizeIndex);
                        entry.audioBitrate = cursor.getLong(audioBitrateIndex);
                        entry.audioSampleRate = cursor.getLong(audioSampleRateIndex);
                        result = entry;
                    }
                    // A non-null result means a row was found. An empty cursor skips to the throw,
                    // so this branch never returns null.
                    if (result != null) {
                        return result;
                    }
                    // The exception leaves through the finally block, so the cursor is still
                    // closed. getSql gives the statement text with its placeholders, not the bound
                    // argument values, so the message shows which statement came back empty but
                    // not which arguments it used.
                    throw new EmptyResultException("Query returned empty result set: ".concat(roomSQLiteQuery.getSql()));
                } finally {
                    cursor.close();
                }
            }
            // Folder branch: it reads columns by position, not by name, so the query must put the
            // path first and an integer count second. Column order, not column names, decides what
            // lands in each field.
            case 2: {
                ArrayList list;
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // Sized from the row count. An empty result gives an empty list.
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL path is kept as null; any other value is read as text.
                        String path = cursor.isNull(0) ? null : cursor.getString(0);
                        // The count is read as an int with no null check, so it always holds
                        // whatever number getInt returns for that cell.
                        int count = cursor.getInt(1);
                        // The entry is built with a no-argument constructor and filled field by
                        // field. Its name is derived from the path below and never read from the
                        // cursor.
                        FolderEntry folderEntry = new FolderEntry();
                        folderEntry.path = path;
                        folderEntry.count = count;
                        // The display name is the text after the last "/". For
                        // "/storage/Music/Rock" the name is "Rock". For "Rock", lastIndexOf gives
                        // -1, so +1 makes 0 and the whole string is kept. For "/a/b/" the name is
                        // "".
                        // A null path leaves the name null.
                        if (path != null) {
                            folderEntry.name = path.substring(path.lastIndexOf("/") + 1);
                        }
                        // Entries with a null path are still added, and their name stays null.
                        list.add(folderEntry);
                    }
                    // The finally block closes the cursor before this list reaches the caller.
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // Same column lookups and mapping as id 0. Only the query supplied at construction
            // differs, so that query alone decides which rows this id returns and in what order.
            case 3: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int mediaStoreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaStoreId");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int relativePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
                    int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album");
                    int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
                    int audioChannelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioChannel");
                    int audioCodecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioCodec");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int audioBitrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioBitrate");
                    int audioSampleRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioSampleRate");
                    // As in every list branch, zero rows give an empty list rather than an
                    // exception.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ConfigProvider entry = new ConfigProvider();
                        entry.mediaStoreId = cursor.getLong(mediaStoreIdIndex);
                        if (cursor.isNull(pathIndex)) {
                            entry.path = null;
                        } else {
                            entry.path = cursor.getString(pathIndex);
                        }
                        if (cursor.isNull(nameIndex)) {
                            entry.name = null;
                        } else {
                            entry.name = cursor.getString(nameIndex);
                        }
                        if (cursor.isNull(relativePathIndex)) {
                            entry.relativePath = null;
                        } else {
                            entry.relativePath = cursor.getString(relativePathIndex);
                        }
                        if (cursor.isNull(titleIndex)) {
                            entry.title = null;
                        } else {
                            entry.title = cursor.getString(titleIndex);
                        }
                        if (cursor.isNull(artistIndex)) {
                            entry.artist = null;
                        } else {
                            entry.artist = cursor.getString(artistIndex);
                        }
                        if (cursor.isNull(albumIndex)) {
                            entry.album = null;
                        } else {
                            entry.album = cursor.getString(albumIndex);
                        }
                        if (cursor.isNull(genreIndex)) {
                            entry.genre = null;
                        } else {
                            entry.genre = cursor.getString(genreIndex);
                        }
                        if (cursor.isNull(audioChannelIndex)) {
                            entry.audioChannel = null;
                        } else {
                            entry.audioChannel = cursor.getString(audioChannelIndex);
                        }
                        if (cursor.isNull(audioCodecIndex)) {
                            entry.audioCodec = null;
                        } else {
                            entry.audioCodec = cursor.getString(audioCodecIndex);
                        }
                        // Numeric columns are read without isNull checks, so a NULL cell becomes
                        // whatever number the cursor reports for it rather than a null.
                        entry.year = cursor.getInt(yearIndex);
                        entry.duration = cursor.getLong(durationIndex);
                        entry.dateModified = cursor.getLong(dateModifiedIndex);
                        entry.size = cursor.getLong(sizeIndex);
                        entry.audioBitrate = cursor.getLong(audioBitrateIndex);
                        entry.audioSampleRate = cursor.getLong(audioSampleRateIndex);
                        list.add(entry);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // Another list branch with the id 0 mapping. Each case has its own copy of the lookups
            // and assignments, so a change to the mapped columns has to be made here as well.
            case 4: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int mediaStoreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaStoreId");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int relativePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
                    int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album");
                    int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
                    int audioChannelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioChannel");
                    int audioCodecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioCodec");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int audioBitrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioBitrate");
                    int audioSampleRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioSampleRate");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ConfigProvider entry = new ConfigProvider();
                        entry.mediaStoreId = cursor.getLong(mediaStoreIdIndex);
                        if (cursor.isNull(pathIndex)) {
                            entry.path = null;
                        } else {
                            entry.path = cursor.getString(pathIndex);
                        }
                        if (cursor.isNull(nameIndex)) {
                            entry.name = null;
                        } else {
                            entry.name = cursor.getString(nameIndex);
                        }
                        if (cursor.isNull(relativePathIndex)) {
                            entry.relativePath = null;
                        } else {
                            entry.relativePath = cursor.getString(relativePathIndex);
                        }
                        if (cursor.isNull(titleIndex)) {
                            entry.title = null;
                        } else {
                            entry.title = cursor.getString(titleIndex);
                        }
                        if (cursor.isNull(artistIndex)) {
                            entry.artist = null;
                        } else {
                            entry.artist = cursor.getString(artistIndex);
                        }
                        if (cursor.isNull(albumIndex)) {
                            entry.album = null;
                        } else {
                            entry.album = cursor.getString(albumIndex);
                        }
                        if (cursor.isNull(genreIndex)) {
                            entry.genre = null;
                        } else {
                            entry.genre = cursor.getString(genreIndex);
                        }
                        if (cursor.isNull(audioChannelIndex)) {
                            entry.audioChannel = null;
                        } else {
                            entry.audioChannel = cursor.getString(audioChannelIndex);
                        }
                        if (cursor.isNull(audioCodecIndex)) {
                            entry.audioCodec = null;
                        } else {
                            entry.audioCodec = cursor.getString(audioCodecIndex);
                        }
                        // getInt for year and getLong for the other five numeric columns. Changing
                        // a getter here but not in the other cases would make ids map the same
                        // column differently.
                        entry.year = cursor.getInt(yearIndex);
                        entry.duration = cursor.getLong(durationIndex);
                        entry.dateModified = cursor.getLong(dateModifiedIndex);
                        entry.size = cursor.getLong(sizeIndex);
                        entry.audioBitrate = cursor.getLong(audioBitrateIndex);
                        entry.audioSampleRate = cursor.getLong(audioSampleRateIndex);
                        list.add(entry);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // List branch with the same mapping as id 0. The sixteen name lookups throw before any
            // row is read if the query lacks a column.
            case 5: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int mediaStoreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaStoreId");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int relativePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
                    int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album");
                    int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
                    int audioChannelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioChannel");
                    int audioCodecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioCodec");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int audioBitrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioBitrate");
                    int audioSampleRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioSampleRate");
                    // Capacity comes from getCount; zero rows make an empty list.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ConfigProvider entry = new ConfigProvider();
                        entry.mediaStoreId = cursor.getLong(mediaStoreIdIndex);
                        if (cursor.isNull(pathIndex)) {
                            entry.path = null;
                        } else {
                            entry.path = cursor.getString(pathIndex);
                        }
                        if (cursor.isNull(nameIndex)) {
                            entry.name = null;
                        } else {
                            entry.name = cursor.getString(nameIndex);
                        }
                        if (cursor.isNull(relativePathIndex)) {
                            entry.relativePath = null;
                        } else {
                            entry.relativePath = cursor.getString(relativePathIndex);
                        }
                        if (cursor.isNull(titleIndex)) {
                            entry.title = null;
                        } else {
                            entry.title = cursor.getString(titleIndex);
                        }
                        if (cursor.isNull(artistIndex)) {
                            entry.artist = null;
                        } else {
                            entry.artist = cursor.getString(artistIndex);
                        }
                        if (cursor.isNull(albumIndex)) {
                            entry.album = null;
                        } else {
                            entry.album = cursor.getString(albumIndex);
                        }
                        if (cursor.isNull(genreIndex)) {
                            entry.genre = null;
                        } else {
                            entry.genre = cursor.getString(genreIndex);
                        }
                        if (cursor.isNull(audioChannelIndex)) {
                            entry.audioChannel = null;
                        } else {
                            entry.audioChannel = cursor.getString(audioChannelIndex);
                        }
                        if (cursor.isNull(audioCodecIndex)) {
                            entry.audioCodec = null;
                        } else {
                            entry.audioCodec = cursor.getString(audioCodecIndex);
                        }
                        entry.year = cursor.getInt(yearIndex);
                        entry.duration = cursor.getLong(durationIndex);
                        entry.dateModified = cursor.getLong(dateModifiedIndex);
                        entry.size = cursor.getLong(sizeIndex);
                        entry.audioBitrate = cursor.getLong(audioBitrateIndex);
                        entry.audioSampleRate = cursor.getLong(audioSampleRateIndex);
                        // Each row gets its own new ConfigProvider, so no two list elements are
                        // the same instance.
                        list.add(entry);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
            // List branch with the same sixteen columns and mapping as id 0; only its query
            // differs.
            case 6: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int mediaStoreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaStoreId");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int relativePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
                    int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album");
                    int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
                    int audioChannelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioChannel");
                    int audioCodecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioCodec");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int audioBitrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioBitrate");
                    int audioSampleRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioSampleRate");
                    // Zero rows leave this list empty, and it is still returned.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ConfigProvider entry = new ConfigProvider();
                        entry.mediaStoreId = cursor.getLong(mediaStoreIdIndex);
                        if (cursor.isNull(pathIndex)) {
                            entry.path = null;
                        } else {
                            entry.path = cursor.getString(pathIndex);
                        }
                        if (cursor.isNull(nameIndex)) {
                            entry.name = null;
                        } else {
                            entry.name = cursor.getString(nameIndex);
                        }
                        if (cursor.isNull(relativePathIndex)) {
                            entry.relativePath = null;
                        } else {
                            entry.relativePath = cursor.getString(relativePathIndex);
                        }
                        if (cursor.isNull(titleIndex)) {
                            entry.title = null;
                        } else {
                            entry.title = cursor.getString(titleIndex);
                        }
                        if (cursor.isNull(artistIndex)) {
                            entry.artist = null;
                        } else {
                            entry.artist = cursor.getString(artistIndex);
                        }
                        if (cursor.isNull(albumIndex)) {
                            entry.album = null;
                        } else {
                            entry.album = cursor.getString(albumIndex);
                        }
                        if (cursor.isNull(genreIndex)) {
                            entry.genre = null;
                        } else {
                            entry.genre = cursor.getString(genreIndex);
                        }
                        if (cursor.isNull(audioChannelIndex)) {
                            entry.audioChannel = null;
                        } else {
                            entry.audioChannel = cursor.getString(audioChannelIndex);
                        }
                        if (cursor.isNull(audioCodecIndex)) {
                            entry.audioCodec = null;
                        } else {
                            entry.audioCodec = cursor.getString(audioCodecIndex);
                        }
                        entry.year = cursor.getInt(yearIndex);
                        entry.duration = cursor.getLong(durationIndex);
                        entry.dateModified = cursor.getLong(dateModifiedIndex);
                        entry.size = cursor.getLong(sizeIndex);
                        entry.audioBitrate = cursor.getLong(audioBitrateIndex);
                        entry.audioSampleRate = cursor.getLong(audioSampleRateIndex);
                        list.add(entry);
                    }
                    return list;
                } finally {
                    // Closed on both the normal return and any exception thrown while mapping.
                    cursor.close();
                }
            }
            // Reached by any classId other than 0 through 6, negative values included. It maps
            // rows exactly like id 0, so an unexpected id still returns a ConfigProvider list
            // instead of failing.
            default: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int mediaStoreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaStoreId");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int relativePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
                    int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album");
                    int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
                    int audioChannelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioChannel");
                    int audioCodecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioCodec");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int audioBitrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioBitrate");
                    int audioSampleRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioSampleRate");
                    ArrayList list = new ArrayList(cursor.getCount());
                    // Iterates every row in cursor order; each one becomes a new entry added at
                    // the end of the list.
                    while (cursor.moveToNext()) {
                        ConfigProvider entry = new ConfigProvider();
                        entry.mediaStoreId = cursor.getLong(mediaStoreIdIndex);
                        if (cursor.isNull(pathIndex)) {
                            entry.path = null;
                        } else {
                            entry.path = cursor.getString(pathIndex);
                        }
                        if (cursor.isNull(nameIndex)) {
                            entry.name = null;
                        } else {
                            entry.name = cursor.getString(nameIndex);
                        }
                        if (cursor.isNull(relativePathIndex)) {
                            entry.relativePath = null;
                        } else {
                            entry.relativePath = cursor.getString(relativePathIndex);
                        }
                        if (cursor.isNull(titleIndex)) {
                            entry.title = null;
                        } else {
                            entry.title = cursor.getString(titleIndex);
                        }
                        if (cursor.isNull(artistIndex)) {
                            entry.artist = null;
                        } else {
                            entry.artist = cursor.getString(artistIndex);
                        }
                        if (cursor.isNull(albumIndex)) {
                            entry.album = null;
                        } else {
                            entry.album = cursor.getString(albumIndex);
                        }
                        if (cursor.isNull(genreIndex)) {
                            entry.genre = null;
                        } else {
                            entry.genre = cursor.getString(genreIndex);
                        }
                        if (cursor.isNull(audioChannelIndex)) {
                            entry.audioChannel = null;
                        } else {
                            entry.audioChannel = cursor.getString(audioChannelIndex);
                        }
                        if (cursor.isNull(audioCodecIndex)) {
                            entry.audioCodec = null;
                        } else {
                            entry.audioCodec = cursor.getString(audioCodecIndex);
                        }
                        entry.year = cursor.getInt(yearIndex);
                        entry.duration = cursor.getLong(durationIndex);
                        entry.dateModified = cursor.getLong(dateModifiedIndex);
                        entry.size = cursor.getLong(sizeIndex);
                        entry.audioBitrate = cursor.getLong(audioBitrateIndex);
                        entry.audioSampleRate = cursor.getLong(audioSampleRateIndex);
                        list.add(entry);
                    }
                    return list;
                } finally {
                    // The finally block closes the cursor here too, on both the return and any
                    // exception.
                    cursor.close();
                }
            }
        }
    }

    /**
     * Parameters arrive in the order dao, query, id and are stored without checks. A null dao or
     * query is not caught here; it only raises a NullPointerException later, when call or finalize
     * dereferences it.
     */
    public MediaQueryTask(MediaDao mediaDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.classId = i;
        this.dao = mediaDao;
        this.query = roomSQLiteQuery;
    }

    /**
     * Runs when the garbage collector finalizes the task, at no fixed time. This is the only place
     * the query is released, so it stays held as long as the task remains reachable.
     */
    @Override
    public final void finalize() {
        // All eight cases, the default included, make the same release call, so classId has no
        // effect on cleanup.
        switch (this.classId) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            case 3:
                this.query.release();
                return;
            case 4:
                this.query.release();
                return;
            case 5:
                this.query.release();
                return;
            case 6:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
