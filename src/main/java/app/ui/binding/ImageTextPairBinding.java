package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the image-text pair binding.
 * Provides references to the icon image, primary label, and secondary label.
 */
public abstract class ImageTextPairBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final AppCompatTextView primaryLabel;

    public final AppCompatTextView secondaryLabel;

    public ImageTextPairBinding(View view,
                                AppCompatImageView iconView,
                                AppCompatTextView primaryLabel,
                                AppCompatTextView secondaryLabel) {
        // Zero local fields, so nothing is observed. The three views are fixed at construction and
        // never reassigned.
        super(null, view, 0);
        this.iconView = iconView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }
}
