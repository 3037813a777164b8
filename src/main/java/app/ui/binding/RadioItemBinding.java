/*
 * Declares a row holding one radio button, with no model and no observed fields, so callers work
 * with the button directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding extends ViewDataBinding {
    public final AppCompatRadioButton radioButton;

    public RadioItemBinding(View view, AppCompatRadioButton radioButton) {
        super(null, view, 0);
        this.radioButton = radioButton;
    }
}
