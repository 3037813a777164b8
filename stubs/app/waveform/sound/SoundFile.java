// Stand-in for the waveform library's decoded sound file (com.semantive.waveformandroid, not served; named
// app.waveform.sound.SoundFile in this code): one gain per frame of samples, filled by the app's loader, drawn by WaveformView.
package app.waveform.sound;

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
