/*
 * Gives typed access to the views of the permission dialog. mapBindings fills an array with the
 * root and the three views keyed in _sViewsWithIds, and the private constructor casts each slot
 * into its field.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.binding.ViewsOnlyBinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of dialog_request_permission (asks for the system-settings permission).
 */
public final class PermissionBinding extends ViewsOnlyBinding {
    /**
     * Maps each view id to its slot; slot 0 is the root.
     */
    public static final SparseIntArray _sViewsWithIds = new SparseIntArray();
    static {
        _sViewsWithIds.put(R.id.first_label, 1);
        _sViewsWithIds.put(R.id.primary_button, 2);
        _sViewsWithIds.put(R.id.secondary_button, 3);
    }

    /**
     * Filled from the view with id first_label.
     */
    public final AppCompatTextView messageView;

    public final MaterialButton cancelButton;

    public final MaterialButton confirmButton;

    public PermissionBinding(View view) {
        // The size 4 is the root plus three mapped views.
        this(view, mapBindings(null, view, 4, null, _sViewsWithIds));
    }

    private PermissionBinding(View view, Object[] bindings) {
        super(view);
        this.messageView = (AppCompatTextView) bindings[1];
        // cancelButton is the primary_button view and confirmButton the secondary_button view.
        this.cancelButton = (MaterialButton) bindings[2];
        this.confirmButton = (MaterialButton) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
