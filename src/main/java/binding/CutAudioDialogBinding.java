/*
 * Gives typed access to the views of the dialog for naming a cut audio. The public constructor has
 * mapBindings collect the root and the four views keyed in _sViewsWithIds into one array, and the
 * private constructor casts each slot into its field.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.binding.ViewsOnlyBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of dialog_cut_audio (the name under which a cut audio is saved).
 */
public final class CutAudioDialogBinding extends ViewsOnlyBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root layout.
     */
    public static final SparseIntArray _sViewsWithIds = new SparseIntArray();
    static {
        _sViewsWithIds.put(R.id.name_input, 1);
        _sViewsWithIds.put(R.id.name_layout, 2);
        _sViewsWithIds.put(R.id.primary_button, 3);
        _sViewsWithIds.put(R.id.secondary_button, 4);
    }

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    /**
     * Filled from slot 3, so this is the view with id primary_button, while saveButton below is
     * the secondary_button view.
     */
    public final MaterialButton cancelButton;

    public final MaterialButton saveButton;

    public CutAudioDialogBinding(View view) {
        // The 5 is the array size: the root plus the four mapped views, so it must stay one above
        // the highest slot in the map.
        this(view, mapBindings(null, view, 5, null, _sViewsWithIds));
    }

    private CutAudioDialogBinding(View view, Object[] bindings) {
        super(view);
        // Each cast throws ClassCastException if the layout gives that id a different view type.
        this.nameInput = (TextInputEditText) bindings[1];
        this.nameLayout = (TextInputLayout) bindings[2];
        this.cancelButton = (MaterialButton) bindings[3];
        this.saveButton = (MaterialButton) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
