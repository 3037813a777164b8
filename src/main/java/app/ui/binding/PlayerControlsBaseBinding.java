/*
 * Gives screen code final references to a layout's views: two buttons, an image view, a shapeable
 * image view, four text views and a seek bar. A subclass finds the views in its layout and passes
 * them in; the constructor only stores them and passes 0, so ViewDataBinding tracks no observable
 * fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class PlayerControlsBaseBinding extends ViewDataBinding {

    public final ShapeableImageView artwork;
    public final AppCompatTextView artistText;
    public final MaterialButton secondaryButton;
    public final AppCompatImageView coverImage;
    public final AppCompatSeekBar progressBar;
    public final AppCompatTextView durationText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView titleText;
    public final MaterialButton primaryButton;

    /**
     * Subclasses must follow this parameter order, buttons first and the duration text view last,
     * which differs from the field order above.
     */
    public PlayerControlsBaseBinding(View view, MaterialButton primaryButton, MaterialButton secondaryButton, AppCompatImageView coverImage, ShapeableImageView artwork, AppCompatTextView titleText, AppCompatTextView artistText, AppCompatTextView timeText, AppCompatSeekBar progressBar, AppCompatTextView durationText) {
        super(null, view, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.coverImage = coverImage;
        this.artwork = artwork;
        this.titleText = titleText;
        this.artistText = artistText;
        this.timeText = timeText;
        this.progressBar = progressBar;
        this.durationText = durationText;
    }

}
