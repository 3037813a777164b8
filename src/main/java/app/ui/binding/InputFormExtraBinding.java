/*
 * Finds nine layout slots, passes five of the views to InputFormExtraBindingBase and binds no
 * data. The single dirty flag only makes hasPendingBindings() report true from construction or
 * from invalidateAll() until the next executeBindings(), which just clears it. onFieldChange() and
 * setVariable() refuse every input and return false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class InputFormExtraBinding extends InputFormExtraBindingBase {
    /**
     * Slots 1 to 8 are filled through this table, and slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // Layout view ids mapped to their slots in the bindings array
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131361848, 1);
        sViewsWithIds.put(2131362167, 2);
        sViewsWithIds.put(2131361877, 3);
        sViewsWithIds.put(2131362241, 4);
        sViewsWithIds.put(2131362223, 5);
        sViewsWithIds.put(2131362076, 6);
        sViewsWithIds.put(2131362257, 7);
        sViewsWithIds.put(2131362264, 8);
    }

    public InputFormExtraBinding(View bindingComponent) {
        // The count 9 covers slots 0 to 8.
        this(bindingComponent, mapBindings(null, bindingComponent, 9, null, sViewsWithIds));
    }

    private InputFormExtraBinding(View bindingComponent, Object[] bindings) {
        // Slots 1, 2 and 4 are found but not kept. Slot 3 becomes iconView and slot 8 becomes
        // actionView, following the base constructor's argument order.
        super(bindingComponent, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[6], (TextInputEditText) bindings[5], (RecyclerView) bindings[7], (AppCompatImageView) bindings[8]);
        // All bits are set until the synchronized block below replaces the value with 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(bindingComponent);
        synchronized (this) {
            // There is a single flag bit, so hasPendingBindings() stays true until the first
            // executeBindings().
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so every change notification is declined.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single bit, and the pass scheduled by requestRebind() clears it again.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
