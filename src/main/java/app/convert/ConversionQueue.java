/*
 * Converts a list of MediaInfoBuilder items one at a time with FFmpegKit. execute takes the first
 * item and calls convertCurrent, which checks the source, builds the FFmpeg argument list from the
 * item's ConversionSettings, submits an async session and records its id. A ConversionCallback for
 * that session settles the item and calls advance, which starts the next item or reports
 * onComplete2 to the listener. items and listener must be set before execute is called.
 */
package app.convert;

import android.support.v4.media.session.b_2;

import androidx.appcompat.widget.s1_2;

import app.conversion.ConversionSettings;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.AsyncFFmpegExecuteTask;
import common.MediaUtils;
import model.ConfigProvider;
import app.task.BackgroundTask;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.conversion.MediaInfoBuilder;

public final class ConversionQueue extends BackgroundTask {

	/**
	 * Raw list of MediaInfoBuilder; it must hold at least one item before execute, which reads
	 * index 0.
	 */
	public List items;
	public ConversionListener listener;
	public MediaInfoBuilder currentItem;
	// Set when a session starts so that its first statistics update is ignored
	public boolean skipProgress;
	public int currentIndex;
	public int lastProgress;
	public long sessionId;

	public ConversionQueue(int taskType) {
		super(taskType);
	}

	@Override
	public final void execute() {
		FFmpegKitConfig.b();
		currentItem = (MediaInfoBuilder) items.get(0);
		FFmpegKitConfig.g = new ConversionCallback(this);
		convertCurrent();
	}

	public final void cancel() {
		FFmpegKitConfig.nativeFFmpegCancel(0);

		// A one-item queue uses the item's output path. Larger queues delete the output of the
		// item being converted (the path it writes, with the lower-cased label); items that
		// succeeded or never started keep theirs. The cancelled item ends as FAIL.
		if (items.size() == 1 && ((MediaInfoBuilder) items.get(0)).state.get() !=
			ConversionState.SUCCESS) {
			b_2.z(((MediaInfoBuilder) items.get(0)).settings.getOutputPath());
			((MediaInfoBuilder) items.get(0)).setState(ConversionState.FAIL);
		} else {
			for (MediaInfoBuilder item : (List<MediaInfoBuilder>) items) {
				if (item.state.get() == ConversionState.CONVERTING) {
					item.setState(ConversionState.FAIL);
					b_2.z(item.settings.getOutputPath());
				}
			}
		}

		FFmpegKitConfig.g = null;
	}

	public final void convertCurrent() {
		currentItem.setState(ConversionState.CONVERTING);

		ConfigProvider source = currentItem.source;
		
		// A source that fails b_2.l or has a duration under 10 is failed without running FFmpeg; a
		// one-item queue reports onFailure and stops, while a larger one moves on to the next
		// item.
		if (!b_2.l(source.path) || source.duration < 10) {
			currentItem.setState(ConversionState.FAIL);

			if (this.items.size() == 1) {
				this.listener.onFailure();
			} else {
				currentItem.setState(ConversionState.FAIL);
				advance();
			}

			return;
		}

		// Inputs that MediaUtils rejects get the same single-versus-multi handling.
		if (MediaUtils.isUnsupportedInput(source.path) || MediaUtils.isRejectedInput(source.path)) {
			if (this.items.size() == 1) {
				this.listener.onFailure();
			} else {
				currentItem.setState(ConversionState.FAIL);
				advance();
			}

			return;
		}

		skipProgress = true;

		String source2 = source.path;
		ConversionSettings settings = currentItem.settings;
		long duration2 = source.duration;
		// Fade-out start is the trim end minus the fade length, floored at 0. Example: startTime
		// 2000, duration 10000 and totalBitrate 3000 give 9000.
		long endTime = (settings.startTime + settings.duration) - settings.totalBitrate;
		if (endTime < 0) {
			endTime = 0;
		}

		List<String> args = new ArrayList<>();
		args.add("-y");
		args.add("-i");
		args.add(source2);
		args.add("-vn");

		// Builds one -af filter chain: a positive fileSize adds a fade-in of that many ms from
		// startTime, a positive totalBitrate adds a fade-out ending at the trim end, and a speed
		// other than 1 adds a volume factor.
		if (settings.fileSize > 0 || settings.totalBitrate > 0 ||
			settings.speed != 1) {
			args.add("-af");

			String trim = "";
			if (settings.fileSize > 0) {
				trim = trim + "afade=type=in:st=" + settings.startTime + "ms:d=" +
					settings.fileSize + "ms,";
			}

			if (settings.totalBitrate > 0) {
				trim = trim + "afade=type=out:st=" + endTime + "ms:d=" +
					settings.totalBitrate + "ms,";
			}

			if (settings.speed != 1.0f) {
				trim = trim + "volume=";
				trim = trim + settings.speed;
			}

			// Drops the trailing comma that is left when no volume filter follows.
			if (trim.lastIndexOf(",") == trim.length() - 1) {
				trim = trim.substring(0, trim.length() - 1);
			}

			args.add(trim);
		}

		// These options come after -i, so FFmpeg applies them to the output; they are added only
		// when there is a start offset or the kept length is shorter than the source.
		if (settings.startTime > 0 || settings.duration < duration2) {
			args.add("-ss");
			args.add(settings.startTime + "ms");
			args.add("-t");
			args.add(settings.duration + "ms");
		}

		args.addAll(Arrays.asList(settings.codec.ffmpegArgs.split(" ")));
		args.addAll(Arrays.asList(settings.bitrate.ffmpegArgs.split(" ")));
		args.addAll(Arrays.asList(settings.channels.ffmpegArgs.split(" ")));
		args.addAll(Arrays.asList(settings.sampleRate.ffmpegArgs.split(" ")));

		if (settings.codec.label.equalsIgnoreCase("mp3")) {
			s1_2 tags = settings.tags;
			List<String> meta = new ArrayList<>();
			meta.add("-metadata");
			meta.add("title=" + (String) tags.a);
			meta.add("-metadata");
			meta.add("artist=" + (String) tags.b);
			meta.add("-metadata");
			meta.add("album=" + (String) tags.c);
			meta.add("-metadata");
			meta.add("track=" + (String) tags.d);
			meta.add("-metadata");
			meta.add("genre=" + (String) tags.e);
			meta.add("-metadata");
			meta.add("year=" + (String) tags.g);
			args.addAll(meta);
		}

		// Without a file name, the output is the source's bare file name with its extension text
		// swapped for the lower-cased codec label: clip.mp4 with MP3 becomes clip.mp3. replace
		// swaps every match, and a name with no dot is replaced whole.
		if (settings.fileName.isEmpty()) {
			String name = source2.substring(source2.lastIndexOf("/") + 1);
			String ext = name.substring(name.lastIndexOf(".") + 1);
			name = name.replace(ext, settings.codec.label.toLowerCase());
			args.add(name);
		} else {
			args.add(settings.getOutputPath());
		}

		String[] commandArguments = args.toArray(new String[0]);
		ConversionCallback callback = new ConversionCallback(this);
		FFmpegSession session = new FFmpegSession(commandArguments,
			callback, FFmpegKitConfig.j);
		AsyncFFmpegExecuteTask task = new AsyncFFmpegExecuteTask(session);
		session.future = FFmpegKitConfig.f.submit(task);
		sessionId = session.id;
	}

	public final void advance() {
		sessionId = -1;
		// With currentIndex at its default of 0, the pre-increment makes the second item index 1.
		if (++currentIndex < items.size()) {
			currentItem = (MediaInfoBuilder) items.get(currentIndex);
			convertCurrent();
		} else {
			listener.onComplete2();
			FFmpegKitConfig.g = null;
		}
	}
}
