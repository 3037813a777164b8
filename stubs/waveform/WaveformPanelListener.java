// Stand-in for the waveform library's MarkerView listener (com.semantive.waveformandroid, not served; named
// waveform.WaveformPanelListener in this code): what a MarkerView reports. rawX is in screen pixels.
package waveform;

import com.semantive.waveformandroid.waveform.view.MarkerView;

public interface WaveformPanelListener {
   void markerTouchStart(MarkerView marker, float rawX);

   void markerTouchMove(MarkerView marker, float rawX);

   void markerTouchEnd(MarkerView marker);

   void markerFocus(MarkerView marker);

   /** The left key moves the focused marker; steps grows while the key is held. */
   void markerLeft(MarkerView marker, int steps);

   /** The right key moves the focused marker; steps grows while the key is held. */
   void markerRight(MarkerView marker, int steps);
}
