/*
 * Runs a prepared Room query against the DAO's database and maps each result row into an
 * AudioConvert, reading seventeen columns by name. The kind field is fixed at construction and
 * picks the shape of the result: kind 0 collects every row into a list, and any other kind builds
 * only the first row or returns null when there is none. Each call opens its own cursor and closes
 * it before returning, so call can run more than once while the query stays held. The query is
 * handed back only in finalize, after the callable is collected.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import model.AudioConvert;

/**
 * Returns Object rather than a typed result because the two kinds produce different types, a List
 * or a single AudioConvert; callers must cast according to the kind they passed.
 */
public final class CursorQueryCallable implements Callable {
    // 0: list of all rows, otherwise the first row or null
    public final int kind;

    /**
     * Only its database field is used, as the target for every query this callable runs.
     */
    public final AudioConvertDao dao;

    /**
     * Holds the SQL and its bound arguments; nothing here re-binds them, so each call runs with
     * whatever arguments were set before construction.
     */
    public final RoomSQLiteQuery query;
    /**
     * Stores the three values without checking them; a null dao or query fails only when call
     * first uses it.
     */
    public CursorQueryCallable(AudioConvertDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }
    /**
     * Both branches look up column positions once, before touching any row, so a result set
     * missing any of the seventeen named columns throws from getColumnIndexOrThrow before an
     * entity is built. The branches differ only in how many rows they read.
     */
    @Override  public Object call() {
        switch(kind) {
            case 0: {
                // Passes false and null to DBUtil.query, so the cursor is not copied and the query
                // runs with no cancellation signal.
                final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
                    final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
                    final int _cursorIndexOfFileStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "fileStyle");
                    final int _cursorIndexOfUriCover = CursorUtil.getColumnIndexOrThrow(_cursor, "uriCover");
                    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                    final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
                    final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    // Presizing with getCount avoids growth while adding; with an empty result the
                    // loop never runs and an empty list, not null, is returned.
                    final List _result = new ArrayList(_cursor.getCount());
                    // moveToNext starts before the first row, so this visits every row once in
                    // cursor order; three result rows give a list of three entities in that order.
                    while (_cursor.moveToNext()) {
                        final AudioConvert _item = new AudioConvert();
                        // id and the six numeric fields below are read with getLong and no NULL
                        // check; only the text columns are tested with isNull first.
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        // Text columns are checked with isNull so a SQL NULL becomes an explicit
                        // null in the entity; the same pattern repeats for every string field.
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _item.path = null;
                        } else {
                            _item.path = _cursor.getString(_cursorIndexOfPath);
                        }
                        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
                        _item.createDate = _cursor.getLong(_cursorIndexOfCreateDate);
                        _item.lastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
                        _item.size = _cursor.getLong(_cursorIndexOfSize);
                        _item.bitrate = _cursor.getLong(_cursorIndexOfBitrate);
                        _item.sampleRate = _cursor.getLong(_cursorIndexOfSampleRate);
                        if (_cursor.isNull(_cursorIndexOfFileStyle)) {
                            _item.fileStyle = null;
                        } else {
                            _item.fileStyle = _cursor.getString(_cursorIndexOfFileStyle);
                        }
                        if (_cursor.isNull(_cursorIndexOfUriCover)) {
                            _item.uriCover = null;
                        } else {
                            _item.uriCover = _cursor.getString(_cursorIndexOfUriCover);
                        }
                        if (_cursor.isNull(_cursorIndexOfArtist)) {
                            _item.artist = null;
                        } else {
                            _item.artist = _cursor.getString(_cursorIndexOfArtist);
                        }
                        if (_cursor.isNull(_cursorIndexOfAlbum)) {
                            _item.album = null;
                        } else {
                            _item.album = _cursor.getString(_cursorIndexOfAlbum);
                        }
                        if (_cursor.isNull(_cursorIndexOfTrack)) {
                            _item.track = null;
                        } else {
                            _item.track = _cursor.getString(_cursorIndexOfTrack);
                        }
                        if (_cursor.isNull(_cursorIndexOfGenre)) {
                            _item.genre = null;
                        } else {
                            _item.genre = _cursor.getString(_cursorIndexOfGenre);
                        }
                        if (_cursor.isNull(_cursorIndexOfChannel)) {
                            _item.channel = null;
                        } else {
                            _item.channel = _cursor.getString(_cursorIndexOfChannel);
                        }
                        if (_cursor.isNull(_cursorIndexOfYear)) {
                            _item.year = null;
                        } else {
                            _item.year = _cursor.getString(_cursorIndexOfYear);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or read
                    // throws, so a failed call leaves no open cursor behind; the query itself
                    // stays held for later calls.
                    _cursor.close();
                }
            }
            default: {
                // Any kind other than 0 lands here, so values such as 1 or -1 all give the
                // single-row form.
                final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
                    final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
                    final int _cursorIndexOfFileStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "fileStyle");
                    final int _cursorIndexOfUriCover = CursorUtil.getColumnIndexOrThrow(_cursor, "uriCover");
                    final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                    final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
                    final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    // Declared final without an initializer; each branch of the if below assigns
                    // it exactly once.
                    final AudioConvert _result;
                    // moveToFirst returns false on an empty result, which sends the method to the
                    // null branch; when it succeeds only the first row is mapped and any later
                    // rows are ignored, so a three-row result yields just the first entity.
                    if (_cursor.moveToFirst()) {
                        _result = new AudioConvert();
                        // Fields are filled in the same order and with the same null rules as the
                        // list branch, so both forms produce identical entities for the same row.
                        _result.id = _cursor.getLong(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _result.title = null;
                        } else {
                            _result.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _result.path = null;
                        } else {
                            _result.path = _cursor.getString(_cursorIndexOfPath);
                        }
                        _result.duration = _cursor.getLong(_cursorIndexOfDuration);
                        _result.createDate = _cursor.getLong(_cursorIndexOfCreateDate);
                        _result.lastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
                        _result.size = _cursor.getLong(_cursorIndexOfSize);
                        _result.bitrate = _cursor.getLong(_cursorIndexOfBitrate);
                        _result.sampleRate = _cursor.getLong(_cursorIndexOfSampleRate);
                        if (_cursor.isNull(_cursorIndexOfFileStyle)) {
                            _result.fileStyle = null;
                        } else {
                            _result.fileStyle = _cursor.getString(_cursorIndexOfFileStyle);
                        }
                        if (_cursor.isNull(_cursorIndexOfUriCover)) {
                            _result.uriCover = null;
                        } else {
                            _result.uriCover = _cursor.getString(_cursorIndexOfUriCover);
                        }
                        if (_cursor.isNull(_cursorIndexOfArtist)) {
                            _result.artist = null;
                        } else {
                            _result.artist = _cursor.getString(_cursorIndexOfArtist);
                        }
                        if (_cursor.isNull(_cursorIndexOfAlbum)) {
                            _result.album = null;
                        } else {
                            _result.album = _cursor.getString(_cursorIndexOfAlbum);
                        }
                        if (_cursor.isNull(_cursorIndexOfTrack)) {
                            _result.track = null;
                        } else {
                            _result.track = _cursor.getString(_cursorIndexOfTrack);
                        }
                        if (_cursor.isNull(_cursorIndexOfGenre)) {
                            _result.genre = null;
                        } else {
                            _result.genre = _cursor.getString(_cursorIndexOfGenre);
                        }
                        if (_cursor.isNull(_cursorIndexOfChannel)) {
                            _result.channel = null;
                        } else {
                            _result.channel = _cursor.getString(_cursorIndexOfChannel);
                        }
                        if (_cursor.isNull(_cursorIndexOfYear)) {
                            _result.year = null;
                        } else {
                            _result.year = _cursor.getString(_cursorIndexOfYear);
                        }
                    } else {
                        // null means no matching row, not an error; callers of this kind must
                        // check for it before use.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs after the return value is computed, so the entity is already built from
                    // the cursor before it closes.
                    _cursor.close();
                }
            }
        }
    }
    // releases the query once this callable is collected
    @Override  public void finalize() {
        // Both branches make the same call, so kind has no effect on cleanup; call never releases
        // the query, which keeps it usable for repeated calls until this runs.
        switch(kind) {
            case 0: {
                query.release();
                break;
            }
            default: {
                query.release();
                break;
            }
        }
    }
}
