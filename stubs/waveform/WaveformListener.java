// Stand-in for the waveform library's WaveformView listener (com.semantive.waveformandroid, not served; named
// waveform.WaveformListener in this code): what WaveformView reports to its owner. x is in view pixels.
package waveform;

public interface WaveformListener {
   void waveformTouchStart(float x);

   void waveformTouchMove(float x);

   /** Ends a touch that was not a fling. */
   void waveformTouchEnd();

   /** Ends a touch with a fling, in pixels per second (positive to the right). */
   void waveformFling(float velocityX);

   /** Called after each drawing of the waveform. */
   void waveformDraw();
}
