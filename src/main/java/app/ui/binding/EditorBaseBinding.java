/*
 * Gives screen code final references to an editing form's views: an image view, seven buttons, a
 * text input, an options container and a title label, plus a settings object for the subclass to
 * read. The constructor stores the views it is given and registers nothing; the subclass supplies
 * them from its slot array and fills their text.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.conversion.ConversionSettings;

public abstract class EditorBaseBinding extends ViewDataBinding {

    public final AppCompatImageView backIcon;
    public final MaterialButton buttonFive;
    public final MaterialButton buttonFour;
    public final MaterialButton buttonOne;
    public final MaterialButton buttonSix;
    public final MaterialButton buttonThree;
    public final MaterialButton buttonTwo;
    public final AppCompatEditText inputField;
    public final LinearLayoutCompat optionsContainer;
    public final AppCompatTextView titleText;
    public final MaterialButton submitButton;
    /**
     * Not final, and it is never set here. EditorBinding.executeBindings() reads it on every label
     * pass, and a
     * null value yields null labels.
     */
    public ConversionSettings state;

    /**
     * Parameters run backIcon, buttonOne to buttonSix, then the rest; six of them share the
     * MaterialButton type, so a mix-up in a caller compiles and binds the wrong field.
     */
    public EditorBaseBinding(View view, AppCompatImageView backIcon, MaterialButton buttonOne, MaterialButton buttonTwo, MaterialButton buttonThree, MaterialButton buttonFour, MaterialButton buttonFive, MaterialButton buttonSix, AppCompatEditText inputField, LinearLayoutCompat optionsContainer, AppCompatTextView titleText, MaterialButton submitButton) {
        // Passing 0 reserves no observed-field slots.
        super(null, view, 0);
        this.backIcon = backIcon;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.inputField = inputField;
        this.optionsContainer = optionsContainer;
        this.titleText = titleText;
        this.submitButton = submitButton;
    }

}
