/*
 * Supplies Room with UPDATE statements and their bindings for AudioConvert, VideoError and
 * VideoLocal rows, picked by the kind given at construction. Every statement sets each column,
 * including the key, and matches the row by that same key in its WHERE clause. bind writes the key
 * twice, once in the SET list and once as the final parameter, so a row is overwritten in place
 * and its key never changes. createQuery and bind must stay in step: adding a column means a new
 * placeholder in both the SET list and the binding, and shifting the WHERE parameter's index.
 */
package app.database.dao;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import model.AudioConvert;
import model.ConfigProvider;
import entity.VideoError;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's EntityDeletionOrUpdateAdapter runs this statement once per entity passed to its handle
 * methods, calling bind before each run.
 */
public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: AudioConvert, 1: VideoError, 2: VideoLocal (OR ABORT), otherwise VideoLocal
    public final int kind;
    /**
     * kind is not validated; 0, 1 and 2 select their own cases and every other value gets the
     * plain VideoLocal update.
     */
    public EntityUpdateAdapter(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
    @Override public String createQuery() {
        switch(kind) {
            case 0: {
                // Eighteen placeholders: seventeen in SET and the id again in WHERE, bound as
                // parameter 18.
                return "UPDATE `AudioConvert` SET `id` = ?,`title` = ?,`path` = ?,`duration` = ?,`createDate` = ?,`lastUpdatedAt` = ?,`size` = ?,`bitrate` = ?,`sampleRate` = ?,`fileStyle` = ?,`uriCover` = ?,`artist` = ?,`album` = ?,`track` = ?,`genre` = ?,`channel` = ?,`year` = ? WHERE `id` = ?";
            }
            case 1: {
                // Three placeholders, with mediaStoreId bound both as the new value and as the
                // WHERE key.
                return "UPDATE `VideoError` SET `mediaStoreId` = ?,`errorCode` = ? WHERE `mediaStoreId` = ?";
            }
            case 2: {
                // OR ABORT is SQLite's default conflict behaviour, so this statement acts the same
                // as the default case, which binds identically.
                return "UPDATE OR ABORT `VideoLocal` SET `mediaStoreId` = ?,`path` = ?,`name` = ?,`relativePath` = ?,`title` = ?,`artist` = ?,`album` = ?,`genre` = ?,`audioChannel` = ?,`audioCodec` = ?,`year` = ?,`duration` = ?,`dateModified` = ?,`size` = ?,`audioBitrate` = ?,`audioSampleRate` = ? WHERE `mediaStoreId` = ?";
            }
            default: {
                // Seventeen placeholders: sixteen columns in SET and mediaStoreId again in WHERE.
                return "UPDATE `VideoLocal` SET `mediaStoreId` = ?,`path` = ?,`name` = ?,`relativePath` = ?,`title` = ?,`artist` = ?,`album` = ?,`genre` = ?,`audioChannel` = ?,`audioCodec` = ?,`year` = ?,`duration` = ?,`dateModified` = ?,`size` = ?,`audioBitrate` = ?,`audioSampleRate` = ? WHERE `mediaStoreId` = ?";
            }
        }
    }
    /**
     * Positions match createQuery: strings go through a null check, numbers are bound with
     * bindLong, and the key is repeated last for the WHERE clause. If no row has that key, the
     * statement changes nothing and does not insert one.
     */
    @Override public void bind(SupportSQLiteStatement statement, Object value) {
        switch(kind) {
            case 0: {
                // The cast throws ClassCastException if the value is not an AudioConvert, before
                // anything is bound.
                final AudioConvert entity = (AudioConvert) value;
                // Position 1 and position 18 both get entity.id; for id 5 this runs SET id = 5 ...
                // WHERE id = 5, rewriting that row and leaving its id as it was. Unlike the
                // insert, no nullif is applied, so id 0 only matches a row whose id is 0.
                statement.bindLong(1, entity.id);
                if (entity.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.title);
                }
                if (entity.path == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.path);
                }
                statement.bindLong(4, entity.duration);
                statement.bindLong(5, entity.createDate);
                statement.bindLong(6, entity.lastUpdatedAt);
                statement.bindLong(7, entity.size);
                statement.bindLong(8, entity.bitrate);
                statement.bindLong(9, entity.sampleRate);
                if (entity.fileStyle == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.fileStyle);
                }
                if (entity.uriCover == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.uriCover);
                }
                if (entity.artist == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.artist);
                }
                if (entity.album == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.album);
                }
                if (entity.track == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.track);
                }
                if (entity.genre == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.genre);
                }
                if (entity.channel == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.channel);
                }
                if (entity.year == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.year);
                }
                // Without this final binding the WHERE parameter would stay unbound, which SQLite
                // treats as NULL, matching no row.
                statement.bindLong(18, entity.id);
                return;
            }
            case 1: {
                final VideoError entity = (VideoError) value;
                // Only two fields exist, so the key is bound at 1 and again at 3 with errorCode in
                // between.
                statement.bindLong(1, entity.mediaStoreId);
                statement.bindLong(2, entity.errorCode);
                statement.bindLong(3, entity.mediaStoreId);
                return;
            }
            case 2: {
                // As in the insert adapter, the VideoLocal row is bound from a ConfigProvider,
                // column for column in SET order.
                final ConfigProvider entity = (ConfigProvider) value;
                statement.bindLong(1, entity.mediaStoreId);
                if (entity.path == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.path);
                }
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
                if (entity.relativePath == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.relativePath);
                }
                if (entity.title == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.title);
                }
                if (entity.artist == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.artist);
                }
                if (entity.album == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.album);
                }
                if (entity.genre == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.genre);
                }
                if (entity.audioChannel == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.audioChannel);
                }
                if (entity.audioCodec == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.audioCodec);
                }
                // Numeric fields, year included, are bound as longs without null checks.
                statement.bindLong(11, entity.year);
                statement.bindLong(12, entity.duration);
                statement.bindLong(13, entity.dateModified);
                statement.bindLong(14, entity.size);
                statement.bindLong(15, entity.audioBitrate);
                statement.bindLong(16, entity.audioSampleRate);
                // mediaStoreId is repeated at 17 for the WHERE clause, matching the row to
                // overwrite.
                statement.bindLong(17, entity.mediaStoreId);
                return;
            }
            default: {
                // Same bindings as case 2; only the SQL differs, by the explicit OR ABORT.
                final ConfigProvider entity = (ConfigProvider) value;
                statement.bindLong(1, entity.mediaStoreId);
                if (entity.path == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.path);
                }
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
                if (entity.relativePath == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.relativePath);
                }
                if (entity.title == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.title);
                }
                if (entity.artist == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.artist);
                }
                if (entity.album == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.album);
                }
                if (entity.genre == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.genre);
                }
                if (entity.audioChannel == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.audioChannel);
                }
                if (entity.audioCodec == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.audioCodec);
                }
                statement.bindLong(11, entity.year);
                statement.bindLong(12, entity.duration);
                statement.bindLong(13, entity.dateModified);
                statement.bindLong(14, entity.size);
                statement.bindLong(15, entity.audioBitrate);
                statement.bindLong(16, entity.audioSampleRate);
                // Last parameter is the WHERE key, the same mediaStoreId written at position 1.
                statement.bindLong(17, entity.mediaStoreId);
                return;
            }
        }
    }
}
