/*
 * Declares a row with an icon, a thumbnail, title, subtitle, duration and value text views and a
 * seek bar, with no model and no observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class SeekBarItemBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;

    public final ShapeableImageView thumbnailView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView durationView;

    public final AppCompatSeekBar seekBar;

    public final AppCompatTextView valueView;

    /**
     * Subclasses pass views in this order; the slot each view comes from is chosen by the
     * subclass.
     */
    public SeekBarItemBinding(View view, AppCompatImageView iconView, ShapeableImageView thumbnailView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView durationView, AppCompatSeekBar seekBar, AppCompatTextView valueView) {
        // Zero local field slots, so nothing here is registered for change callbacks.
        super(null, view, 0);
        this.iconView = iconView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.seekBar = seekBar;
        this.valueView = valueView;
    }
}
