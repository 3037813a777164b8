package app.waveform.sound;

/**
 * A decoded sound file as the waveform draws it: one gain per frame of samplesPerFrame samples at
 * sampleRate. AudioFileLoader fills it from a real file.
 */
public class SoundFile {
   private final int sampleRate;
   private final int samplesPerFrame;
   private final int[] frameGains;

   public SoundFile(int sampleRate, int samplesPerFrame, int[] frameGains) {
      this.sampleRate = sampleRate;
      this.samplesPerFrame = samplesPerFrame;
      this.frameGains = frameGains;
   }

   public int getNumFrames() {
      return frameGains.length;
   }

   public int[] getFrameGains() {
      return frameGains;
   }

   public int getSampleRate() {
      return sampleRate;
   }

   public int getSamplesPerFrame() {
      return samplesPerFrame;
   }
}
