/*
 * Supplies Room with the INSERT statement and the parameter bindings for one of three tables,
 * chosen by the kind passed at construction. createQuery gives the SQL text and bind fills its
 * placeholders from an entity; the two must agree, since each bind index points at the column in
 * the same position of the query's column list. The value handed to bind must be of the class the
 * kind expects, or the cast throws ClassCastException.
 */
package app.database.dao;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;

import androidx.room.EntityInsertionAdapter;
import model.AudioConvert;
import model.ConfigProvider;
import entity.VideoError;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityInsertAdapter extends EntityInsertionAdapter {
    // 0: AudioConvert, 1: VideoError, otherwise VideoLocal
    public final int kind;
    /**
     * kind is stored as given and never checked; any value other than 0 or 1 selects the
     * VideoLocal statement.
     */
    public EntityInsertAdapter(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
    @Override public String createQuery() {
        switch(kind) {
            case 0: {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is still 0
                // gets its key chosen by the database for an integer primary key, while any other
                // id, such as 42, is inserted as given.
                return "INSERT INTO `AudioConvert` (`id`,`title`,`path`,`duration`,`createDate`,`lastUpdatedAt`,`size`,`bitrate`,`sampleRate`,`fileStyle`,`uriCover`,`artist`,`album`,`track`,`genre`,`channel`,`year`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 1: {
                // None of the three statements has a conflict clause, so a row that breaks a
                // uniqueness constraint makes the insert fail rather than replace the existing
                // row.
                return "INSERT INTO `VideoError` (`mediaStoreId`,`errorCode`) VALUES (?,?)";
            }
            default: {
                // Sixteen placeholders, bound 1 through 16 by the default branch of bind.
                return "INSERT INTO `VideoLocal` (`mediaStoreId`,`path`,`name`,`relativePath`,`title`,`artist`,`album`,`genre`,`audioChannel`,`audioCodec`,`year`,`duration`,`dateModified`,`size`,`audioBitrate`,`audioSampleRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        }
    }
    /**
     * Placeholders are numbered from 1; each String field is bound with bindNull when null and
     * bindString otherwise, while primitive fields are bound with bindLong directly.
     */
    @Override public void bind(SupportSQLiteStatement statement, Object value) {
        switch(kind) {
            case 0: {
                final AudioConvert entity = (AudioConvert) value;
                // The id goes in at position 1, where the SQL wraps it in nullif, so 0 here means
                // insert without a set id.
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
                // Each branch returns right after binding so no case falls into the next.
                return;
            }
            case 1: {
                final VideoError entity = (VideoError) value;
                // Both VideoError fields are bound as longs with no null handling.
                statement.bindLong(1, entity.mediaStoreId);
                statement.bindLong(2, entity.errorCode);
                return;
            }
            default: {
                // The VideoLocal row is bound from a ConfigProvider; its fields map one-to-one
                // onto the sixteen columns in query order.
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
                // year is bound as a number here, whereas the AudioConvert branch binds its year
                // as text.
                statement.bindLong(11, entity.year);
                statement.bindLong(12, entity.duration);
                statement.bindLong(13, entity.dateModified);
                statement.bindLong(14, entity.size);
                statement.bindLong(15, entity.audioBitrate);
                statement.bindLong(16, entity.audioSampleRate);
                return;
            }
        }
    }
}
