/*
 * Maps a nine-view layout onto PlayerControlsBaseBinding's fields and writes nothing at bind time.
 * The static table assigns slots 1 to 9, mapBindings fills a ten-slot array with the root in slot
 * 0, and the private constructor casts every non-root slot into a base field. A dirty bit guarded
 * by this object's monitor is set on construction and by invalidateAll(), cleared by
 * executeBindings(), and read by hasPendingBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class PlayerControlsBinding extends PlayerControlsBaseBinding {

    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    // Layout view ids mapped to their slots in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(2131362022, 1);
        sparseIntArray.put(2131362568, 2);
        sparseIntArray.put(2131362386, 3);
        sparseIntArray.put(2131361897, 4);
        sparseIntArray.put(2131362401, 5);
        sparseIntArray.put(2131362025, 6);
        sparseIntArray.put(2131362298, 7);
        sparseIntArray.put(2131361871, 8);
        sparseIntArray.put(2131361895, 9);
    }

    public PlayerControlsBinding(View view) {
        this(view, mapBindings(null, view, 10, null, idToIndex));
    }

    private PlayerControlsBinding(View view, Object[] bindings) {
        // Slots map to fields by argument position, for example slot 8 to primaryButton, 1 to
        // artwork and 2 to durationText; a view of another type fails the cast.
        super(view, (MaterialButton) bindings[8], (MaterialButton) bindings[9], (AppCompatImageView) bindings[4], (ShapeableImageView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatSeekBar) bindings[5], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // hasPendingBindings() returns true until executeBindings() clears this.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so any id returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localId, Object value, int fieldId) {
        return false;
    }
}
