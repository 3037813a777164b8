/*
 * Declares an editor form of six text inputs, two image views, one shapeable image and two
 * buttons, with no model and no observed fields, so callers read and write the views directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class EditorBinding2 extends ViewDataBinding {
    public final AppCompatImageView avatarView;
    public final AppCompatEditText addressInput;
    public final MaterialButton primaryButton;
    public final AppCompatImageView photoView;
    public final AppCompatEditText emailInput;
    public final ShapeableImageView shapeImage;
    public final AppCompatEditText extraInput;
    public final AppCompatEditText noteInput;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText phoneInput;
    public final MaterialButton secondaryButton;

    /**
     * Subclasses pass views in this parameter order, which differs from the field order: primary
     * button, avatar, secondary button, photo, then name, email, shape image, phone, address, note
     * and extra.
     */
    public EditorBinding2(View view, MaterialButton primaryButton, AppCompatImageView avatarView, MaterialButton secondaryButton, AppCompatImageView photoView, AppCompatEditText nameInput, AppCompatEditText emailInput, ShapeableImageView shapeImage, AppCompatEditText phoneInput, AppCompatEditText addressInput, AppCompatEditText noteInput, AppCompatEditText extraInput) {
        // Zero local field slots, so no observable is ever registered.
        super(null, view, 0);
        this.primaryButton = primaryButton;
        this.avatarView = avatarView;
        this.secondaryButton = secondaryButton;
        this.photoView = photoView;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.shapeImage = shapeImage;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.noteInput = noteInput;
        this.extraInput = extraInput;
    }
}
