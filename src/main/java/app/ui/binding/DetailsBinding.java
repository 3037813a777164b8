/*
 * Declares a details card with one button and eighteen text views and an AudioConvert model that
 * the subclass reads when it rebinds. Which value lands in which view is decided only by the
 * subclass's executeBindings, not by the field names.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import model.AudioConvert;

public abstract class DetailsBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final AppCompatTextView addressView;
    public final AppCompatTextView cityView;
    public final AppCompatTextView countryView;
    public final AppCompatTextView createdView;
    public final AppCompatTextView dateView;
    public final AppCompatTextView durationView;
    public final AppCompatTextView emailView;
    public final AppCompatTextView formatView;
    public final AppCompatTextView modifiedView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView noteView;
    public final AppCompatTextView pathView;
    public final AppCompatTextView phoneView;
    public final AppCompatTextView sizeView;
    public final AppCompatTextView statusView;
    public final AppCompatTextView stateView;
    public final AppCompatTextView typeView;
    public final AppCompatTextView zipView;

    /**
     * Public and not observed: assigning it alone flags no rebind, so the views update only after
     * one is requested.
     */
    public AudioConvert model;

    /**
     * Parameter order differs from field declaration order; subclasses must pass views in this
     * order, starting with the button and then the name view.
     */
    public DetailsBinding(View view, MaterialButton actionButton, AppCompatTextView nameView, AppCompatTextView phoneView, AppCompatTextView emailView, AppCompatTextView addressView, AppCompatTextView cityView, AppCompatTextView zipView, AppCompatTextView countryView, AppCompatTextView stateView, AppCompatTextView dateView, AppCompatTextView noteView, AppCompatTextView statusView, AppCompatTextView sizeView, AppCompatTextView durationView, AppCompatTextView createdView, AppCompatTextView modifiedView, AppCompatTextView pathView, AppCompatTextView typeView, AppCompatTextView formatView) {
        // Zero local field slots: nothing in this binding is registered for change callbacks.
        super(null, view, 0);
        this.actionButton = actionButton;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.emailView = emailView;
        this.addressView = addressView;
        this.cityView = cityView;
        this.zipView = zipView;
        this.countryView = countryView;
        this.stateView = stateView;
        this.dateView = dateView;
        this.noteView = noteView;
        this.statusView = statusView;
        this.sizeView = sizeView;
        this.durationView = durationView;
        this.createdView = createdView;
        this.modifiedView = modifiedView;
        this.pathView = pathView;
        this.typeView = typeView;
        this.formatView = formatView;
    }
}
