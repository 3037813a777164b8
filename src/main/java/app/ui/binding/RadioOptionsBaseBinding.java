/*
 * Gives screen code final references to two buttons, a check box, a radio group and three radio
 * buttons, which a subclass takes from its inflated layout. The constructor stores them without
 * writing values or adding listeners, and passes 0 so no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RadioOptionsBaseBinding extends ViewDataBinding {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final AppCompatCheckBox checkBox;
    public final RadioGroup radioGroup;
    public final AppCompatRadioButton radioFirst;
    public final AppCompatRadioButton radioSecond;
    public final AppCompatRadioButton radioThird;

    /**
     * Subclasses must pass views in this parameter order; the three radio buttons share a type, so
     * swapping them still compiles.
     */
    public RadioOptionsBaseBinding(View view, MaterialButton firstButton, MaterialButton secondButton, AppCompatCheckBox checkBox, RadioGroup radioGroup, AppCompatRadioButton radioFirst, AppCompatRadioButton radioSecond, AppCompatRadioButton radioThird) {
        super(null, view, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.checkBox = checkBox;
        this.radioGroup = radioGroup;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
    }
}
