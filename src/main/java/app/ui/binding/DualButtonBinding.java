/*
 * Abstract ViewDataBinding base that stores two MaterialButtons and two text labels handed in by a
 * subclass; each reference is final and set once.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base class for the dual-button layout binding.
 * Provides view references for two buttons and two text labels.
 */
public abstract class DualButtonBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final AppCompatTextView firstLabel;

    public final AppCompatTextView secondLabel;

    public DualButtonBinding(View view,
                             MaterialButton primaryButton,
                             MaterialButton secondaryButton,
                             AppCompatTextView firstLabel,
                             AppCompatTextView secondLabel) {
        // Null binding component and zero local fields: the base tracks no observable, so these
        // views change only through direct calls on them.
        super(null, view, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
