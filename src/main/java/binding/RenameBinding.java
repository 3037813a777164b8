/*
 * Gives typed access to the views of the rename dialog. The public constructor has mapBindings
 * gather the root and the four views keyed in _sViewsWithIds into an array, and the private
 * constructor casts each slot into its field before tagging the root with this binding.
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
 * Binding of dialog_rename_audio (the rename dialog).
 */
public final class RenameBinding extends ViewsOnlyBinding {
    /**
     * Maps each view id to its slot in the mapped array; slot 0 belongs to the root layout.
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
     * Taken from slot 3, the primary_button view; confirmButton comes from slot 4, the
     * secondary_button view.
     */
    public final MaterialButton cancelButton;

    public final MaterialButton confirmButton;

    public RenameBinding(View view) {
        // The size 5 covers the root and four mapped views and must exceed the highest slot in the
        // map.
        this(view, mapBindings(null, view, 5, null, _sViewsWithIds));
    }

    private RenameBinding(View view, Object[] bindings) {
        super(view);
        // A cast fails if the layout gives that id another view type.
        this.nameInput = (TextInputEditText) bindings[1];
        this.nameLayout = (TextInputLayout) bindings[2];
        this.cancelButton = (MaterialButton) bindings[3];
        this.confirmButton = (MaterialButton) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
