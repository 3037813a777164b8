/*
 * Gives screen code final references to three image views, two MarkerViews and a WaveformView from
 * the waveform library, which a subclass takes from its layout. The constructor stores them in its
 * parameter order, with no values written and no listeners added, and passes 0 so no observable
 * fields are tracked.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.semantive.waveformandroid.waveform.view.MarkerView;
import com.semantive.waveformandroid.waveform.view.WaveformView;

public abstract class WaveformBaseBinding extends ViewDataBinding {

    public final AppCompatImageView centerIcon;
    public final AppCompatImageView leftIcon;
    public final MarkerView startMarker;
    public final AppCompatImageView rightIcon;
    public final MarkerView endMarker;
    public final WaveformView waveform;

    public WaveformBaseBinding(View view, AppCompatImageView leftIcon, AppCompatImageView rightIcon, MarkerView startMarker, AppCompatImageView centerIcon, MarkerView endMarker, WaveformView waveform) {
        super(null, view, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.startMarker = startMarker;
        this.centerIcon = centerIcon;
        this.endMarker = endMarker;
        this.waveform = waveform;
    }
}
