package audio;

import app.waveform.sound.SoundFile;

import com.arthenica.ffmpegkit.AsyncFFmpegExecuteTask;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the levels of an audio file for the waveform: ffmpeg decodes it to mono 16-bit PCM, and
 * each frame of SAMPLES_PER_FRAME samples gets its RMS as the frame gain.
 */
public final class AudioFileLoader {
   public static final int SAMPLE_RATE = 44100;
   public static final int SAMPLES_PER_FRAME = 1024;

   private AudioFileLoader() {
   }

   /** Decodes the file at path; throws IOException when it is missing or ffmpeg cannot read it. */
   public static SoundFile load(String path) throws IOException {
      if (path == null || !new File(path).isFile()) {
         throw new IOException("No audio file at " + path);
      }
      File pcm = File.createTempFile("waveform", ".pcm");
      try {
         String[] command = {"-y", "-i", path, "-vn", "-ac", "1", "-ar", String.valueOf(SAMPLE_RATE), "-f", "s16le", pcm.getAbsolutePath()};
         FFmpegSession session = new FFmpegSession(command, done -> { }, FFmpegKitConfig.j);
         new AsyncFFmpegExecuteTask(session).run();
         if (session.returnCode == null || session.returnCode.value != 0) {
            throw new IOException("Cannot decode " + path);
         }
         int frames = (int) ((pcm.length() / 2 + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME);
         int[] gains = new int[frames];
         try (InputStream in = new BufferedInputStream(new FileInputStream(pcm))) {
            byte[] buffer = new byte[SAMPLES_PER_FRAME * 2];
            for (int frame = 0; frame < frames; frame++) {
               int read = in.readNBytes(buffer, 0, buffer.length);
               double sum = 0;
               for (int i = 0; i + 1 < read; i += 2) {
                  int sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
                  sum += (double) sample * sample;
               }
               gains[frame] = read < 2 ? 0 : (int) Math.sqrt(sum / (read / 2));
            }
         }
         return new SoundFile(SAMPLE_RATE, SAMPLES_PER_FRAME, gains);
      } finally {
         pcm.delete();
      }
   }
}
