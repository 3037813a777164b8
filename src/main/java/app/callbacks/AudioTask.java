/*
 * Runs one of several background jobs, chosen by mode, against a target and payload fixed at
 * construction. Mode 0 builds and prepares a MediaPlayer for a cut-audio view model. Mode 1
 * attaches selection observers to a freshly loaded video list and restores earlier selections.
 * Mode 2 probes a video's audio stream with FFprobe, stores the video and derives conversion
 * settings. Mode 3 only casts its target, and any other mode makes a file the default ringtone.
 * Each branch casts target and payload to its own types, so the caller must pair each mode with
 * matching objects.
 */
package app.callbacks;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import app.conversion.ConversionSettings;
import app.conversion.MediaInfoBuilder;
import app.database.dao.MediaDao;
import core.EventChannel;
import repository.AppComponent;
import model.ConfigProvider;
import model.SelectionObserver;
import U2.a_2;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;

import ui.base.LiveDataUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AudioTask implements a_2 {
    public final int mode;
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.preparePlayer();
                return;
            case 1:
                this.updateVideoList();
                return;
            case 2:
                this.loadVideoInfo();
                return;
            case 3:
                this.updateDatabase();
                return;
            // Every mode outside 0 to 3 falls through to the ringtone job.
            default:
                this.setDefaultRingtone();
        }
    }

    public AudioTask(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    private void setDefaultRingtone() {
        AppComponent main = (AppComponent) this.target;
        ContentResolver resolver = ((Context) main.dependency).getContentResolver();
        String path = (String) this.payload;
        String[] selectionArgs = new String[]{path};
        String[] projection = new String[]{"_id"};
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // Looks up an existing MediaStore audio row whose _data column equals the file path, so a
        // file that is already indexed is reused rather than inserted again.
        Cursor cursor = resolver.query(uri, projection, "_data = ? ", selectionArgs, null);
        Uri ringtoneUri;
        // A null cursor and a cursor with zero rows both lead to inserting a new row. When several
        // rows match, only the first row's id is used.
        if (cursor != null && cursor.getCount() >= 1) {
            // The cursor starts before the first row, so this move is needed before getLong(0) can
            // read the _id column.
            cursor.moveToNext();
            ringtoneUri = ContentUris.withAppendedId(uri, cursor.getLong(0));
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", path);
            ringtoneUri = ((Context) main.dependency).getContentResolver().insert(uri, contentValues);
        }

        // Type 1 is RingtoneManager.TYPE_RINGTONE, so the phone ringtone is changed, not the
        // notification or alarm sound.
        RingtoneManager.setActualDefaultRingtoneUri((Context) main.dependency, 1, ringtoneUri);
    }

    private void updateDatabase() {
        AppDatabase database = (AppDatabase) this.target;
        // Mode 3 is built nowhere and the write it made (database.d.c) names nothing in the files.
    }

    private void preparePlayer() {
        CutAudioViewModel model = (CutAudioViewModel) this.target;
        String s = (String) this.payload;
        // The player is stored on the model before setup, so the listeners and any later model
        // calls work on this same instance.
        model.mediaPlayer = new MediaPlayer();

        try {
            model.mediaPlayer.setDataSource(s);
            // Content type 2 is AudioAttributes.CONTENT_TYPE_MUSIC.
            AudioAttributes set =
                    new android.media.AudioAttributes.Builder()
                            .setContentType(2)
                            .build();
            model.mediaPlayer.setAudioAttributes(set);
            model.mediaPlayer.setOnCompletionListener(new CompletionListener(model));
            PreparedListener listener = new PreparedListener(model, 0);
            model.mediaPlayer.setOnPreparedListener(listener);
            // Prepared only once its listeners are set: the main thread may deliver the prepared
            // event before this thread gets on, and an event with no listener is lost.
            model.mediaPlayer.prepareAsync();
        } catch (IOException ignored) {
        }

    }

    private void updateVideoList() {
        SelectVideoViewModel model = (SelectVideoViewModel) this.target;
        // A LinkedHashMap keeps the restored selections in list order, keyed by mediaStoreId.
        LinkedHashMap selectedMap = new LinkedHashMap();
        List videos = (List<ConfigProvider>) this.payload;
        EventChannel dialogEvents = model.dialogEvents;
        if (!videos.isEmpty()) {
            // The previous selection map is read here and replaced at the end, so videos that were
            // selected before the reload come back selected. A null map restores nothing.
            Map previousSelection = (Map) dialogEvents.getValue();
            Iterator iterator = videos.iterator();

            while (iterator.hasNext()) {
                final ConfigProvider video = (ConfigProvider) iterator.next();
                // Each video gets its own observer on its selection property, so later toggles
                // reach the view model through SelectVideoCallback mode 2.
                SelectVideoCallback callback = new SelectVideoCallback(model, 2);
                SelectionObserver listener = new SelectionObserver(video, callback);
                video.selection.addOnPropertyChangedCallback(listener);
                if (previousSelection != null && previousSelection.containsKey(video.mediaStoreId)) {
                    video.setSelected(true);
                    MediaInfoBuilder info = new MediaInfoBuilder(video);
                    selectedMap.put(video.mediaStoreId, info);
                }
            }
        }

        LiveDataUtils.postValue(model.videoList, videos);
        LiveDataUtils.setValue(dialogEvents, selectedMap);
    }

    private void loadVideoInfo() {
        SingleVideoConversionViewModel model = (SingleVideoConversionViewModel) this.target;
        ConfigProvider provider = (ConfigProvider) this.payload;
        // converterSource is built only once per model. Later calls reuse it and refresh only the
        // file name, duration and tags.
        if (model.converterSource == null) {
            // Only an empty audioCodec triggers probing and the database write. A provider that
            // already has a codec skips both.
            if (provider.audioCodec.isEmpty()) {
                try {
                    com.arthenica.ffmpegkit.MediaInformation mediaInfo = com.arthenica.ffmpegkit.FFprobeKit.getMediaInformation(provider.path).mediaInformation;
                    if (mediaInfo != null) {
                        Iterator iterator = mediaInfo.streams.iterator();
                        // Takes the properties of the first audio stream
                        while (iterator.hasNext()) {
                            com.arthenica.ffmpegkit.StreamInformation streamInfo = (com.arthenica.ffmpegkit.StreamInformation) iterator.next();
                            if (streamInfo.getProperty("codec_type").equalsIgnoreCase("audio")) {
                                provider.audioCodec = streamInfo.getProperty("codec_name");
                                provider.audioBitrate = Long.parseLong(streamInfo.getProperty("bit_rate"));
                                provider.audioSampleRate = Long.parseLong(streamInfo.getProperty("sample_rate"));
                                provider.audioChannel = streamInfo.getProperty("channel_layout");
                                break;
                            }
                        }
                    }
                } catch (NumberFormatException | NullPointerException ignored) {
                }
                // The provider is stored even when probing found nothing. The transaction is ended
                // in finally, so a failed insert still closes it without marking it successful.
                MediaDao dao = (MediaDao) model.database.dao;
                AppDatabase db = dao.database;
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    dao.insertionAdapter.handle(provider);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            // If the codec is still empty after probing, default ConversionSettings are used
            // instead of the provider's own settings.
            if (!provider.audioCodec.isEmpty()) {
                model.converterSource = provider.getSettings();
            } else {
                model.converterSource = new ConversionSettings();
            }
        }
        String path = provider.getOutputName(model.converterSource.codec.label);
        // Drops everything from the last dot onward. For example, "a.b.mp3" gives "a.b". A name
        // with no dot makes substring(0, -1) throw StringIndexOutOfBoundsException.
        model.converterSource.fileName = path.substring(0, path.lastIndexOf("."));
        model.converterSource.duration = provider.duration;
        model.converterSource.tags = provider.getTags();
        ConversionSettings set = model.converterSource;
        // The settings are posted before the provider, both on the progress and conversion
        // channels, after all three fields above have been filled.
        LiveDataUtils.postValue(model.progressLive, set);
        LiveDataUtils.postValue(model.conversionEvents, provider);
    }
}
