/*
 * Builds an AudioConvert record that describes a conversion's output from the current
 * ConversionSettings, and exposes observable progress and state for binding. buildMediaInfo copies
 * the path, duration, codec label, tags, channel and sample rate from the settings and reads the
 * output file's size. It then asks FFprobeKit for the first audio stream's bit rate. If that
 * lookup throws a parse or null error, it runs ffprobe directly on the same path and reads a
 * bit_rate line from the session logs.
 */
package app.conversion;

import com.arthenica.ffmpegkit.AbstractSession;
import com.arthenica.ffmpegkit.FFprobeKit;
import com.arthenica.ffmpegkit.FFprobeSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Session;
import com.arthenica.ffmpegkit.StreamInformation;

import android.util.Log;

import androidx.appcompat.widget.s1_2;
import androidx.databinding.ObservableField;

import app.convert.ConversionState;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import model.AudioConvert;
import model.ConfigProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class MediaInfoBuilder {

    public final ConfigProvider source;
    public final ObservableField progress;
    public final ObservableField state;
    public ConversionSettings settings;

    /**
     * Uses the settings passed in rather than those of the config; progress starts at 0 and state
     * at NONE.
     */
    public MediaInfoBuilder(ConfigProvider config, ConversionSettings settings) {
        this.progress = new ObservableField(0);
        this.state = new ObservableField(ConversionState.NONE);

        this.source = config;
        this.settings = settings;

        progress.set(0);
    }

    /**
     * Takes its settings from config.getSettings().
     */
    public MediaInfoBuilder(ConfigProvider config) {
        this.progress = new ObservableField(0);
        this.state = new ObservableField(ConversionState.NONE);

        this.source = config;
        this.settings = config.getSettings();

        progress.set(0);
    }

    public final AudioConvert buildMediaInfo() {
        ConversionSettings mSettings = settings;
        AudioConvert media = new AudioConvert();
        media.id = 0L;

        // The same derived path is used for the record, the size check and both ffprobe lookups.
        media.path = mSettings.getOutputPath();
        media.duration = mSettings.duration;

        media.createDate = System.currentTimeMillis();
        media.lastUpdatedAt = System.currentTimeMillis();

        media.fileStyle = mSettings.codec.label;

        // Only an MP3 output carries the user's tags, and a blank title or artist becomes
        // "<unknown>". trim is called on tags.a and tags.b, so both must hold non-null strings.
        if (media.fileStyle.equalsIgnoreCase("mp3")) {
            s1_2 tags = mSettings.tags;
            media.title = ((String) tags.a).trim().isEmpty() ? "<unknown>" : (String) tags.a;
            media.genre = (String) tags.e;
            media.artist = ((String) tags.b).trim().isEmpty() ? "<unknown>" : (String) tags.b;
            media.album = (String) tags.c;
            media.year = (String) tags.g;
            media.uriCover = (String) tags.f;
            media.track = (String) tags.d;
        } else {
            // Other formats get placeholder text, and uriCover is left unset.
            media.title = "<unknown>";
            media.genre = "";
            media.artist = "<unknown>";
            media.album = "";
            media.year = "";
            media.track = "";
        }

        media.channel = mSettings.channels.label;
        media.sampleRate = mSettings.sampleRate.value;

        String outputPath = mSettings.getOutputPath();

        File file = new File(outputPath);
        // A missing path, or a path that names a directory, gives size 0.
        media.size = file.exists() && file.isFile() ? file.length() : 0L;

        // Stays 0 when neither the stream lookup nor the log parsing yields a number.
        long rate = 0L;
        try {
            // Takes the first stream whose codec_type is audio. A missing codec_type or media
            // information throws NullPointerException, and a non-numeric bit_rate throws
            // NumberFormatException; both lead to the fallback below.
            Iterator iterator = FFprobeKit.getMediaInformation(media.path).mediaInformation.streams.iterator();
            while (iterator.hasNext()) {
                StreamInformation d = (StreamInformation) iterator.next();
                String type = d.getProperty("codec_type");
                if (type.equalsIgnoreCase("audio")) {
                    rate = Long.parseLong(d.getProperty("bit_rate"));
                    break;
                }
            }
        } catch (NumberFormatException | NullPointerException e) {
            // Fall back to running ffprobe and reading the bit rate from its log output
            List<String> arguments = new ArrayList<>(Arrays.asList("-v error -show_entries format=bit_rate -show_entries stream=bit_rate -of default=noprint_wrappers=1"
                .split(" ")));
            // The path is appended as a single argument, so spaces in it survive the split of the
            // option string.
            arguments.add(media.path);
            String[] translatedCommand = arguments.toArray(new String[arguments.size()]);
            // The session is built by hand and run synchronously on this thread through the native
            // call below.
            AbstractSession session = new FFprobeSession(translatedCommand, FFmpegKitConfig.j);
            // State 4 after execution marks completion. The history search below looks for this
            // session itself, not for that state.
            session.state = 2;
            session.startTime = new Date();
            String[] sessionArguments = session.arguments;
            try {
                // The native result is wrapped as the return code. On an exception the session is
                // marked failed and logged, and the log search below still runs.
                int returnCode = FFmpegKitConfig.nativeFFprobeExecute(session.sessionId, sessionArguments);
                session.returnCode = new ReturnCode(returnCode, 0);
                session.state = 4;
                session.endTime = new Date();
            } catch (Exception ex) {
                session.fail(ex);
                Log.w("ffmpeg-kit", "FFprobe execute failed: " + FFmpegKitConfig.argumentsToString(sessionArguments) + "." + Log.getStackTraceString(ex));
            }

            Session lastCompleted;
            // Searches newest to oldest for this session, holding the lock because the
            // history list is shared.
            synchronized (FFmpegKitConfig.sessionHistoryLock) {
                int index = FFmpegKitConfig.sessionHistoryList.size() - 1;
                while (true) {
                    if (index < 0) {
                        lastCompleted = null;
                        break;
                    }
                    lastCompleted = (Session) FFmpegKitConfig.sessionHistoryList.get(index);
                    if (lastCompleted == session) {
                        break;
                    }
                    index--;
                }
            }

            AbstractSession lastMediaInformation = (AbstractSession) lastCompleted;
            lastMediaInformation.e();
            // Reading the logs while messages are still in transit can miss lines, so that case is
            // logged.
            if (FFmpegKitConfig.messagesInTransmit(lastMediaInformation.sessionId) != 0) {
                Log.i("ffmpeg-kit",
                        String.format("getAllLogsAsString was called to return all logs but there are still logs being transmitted for session id %d.",
                        Long.valueOf(lastMediaInformation.sessionId)));
            }
            String[] s = lastMediaInformation.getLogsAsString().split("\n");
            for (String candidate : s) {
                // Accepts the first line containing "bit_rate" and "=" whose text after the last
                // "=" parses as a long. For example, "bit_rate=128000" yields 128000, while
                // "bit_rate=N/A" is skipped and the search continues.
                if (candidate.contains("bit_rate") && candidate.contains("=")) {
                    String value = candidate.substring(candidate.lastIndexOf("=") + 1).trim();
                    try {
                        Long.parseLong(value);
                    } catch (NumberFormatException l) {
                        continue;
                    }
                    rate = Long.parseLong(value);
                    break;
                }
            }
        }

        media.bitrate = rate;
        return media;
    }

    /**
     * Values outside 0..100 are ignored, so the previous progress stays.
     */
    public final void setProgress(int progress) {
        if (progress < 0 || progress > 100) return;
        this.progress.set(progress);
    }

    /**
     * Publishes the new state to observers of the state field.
     */
    public final void setState(ConversionState etat) {
        state.set(etat);
    }
}
