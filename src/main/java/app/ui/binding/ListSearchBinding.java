/*
 * Finds five layout slots, keeps three of the views in ListSearchBindingBase and binds no data.
 * Its one flag bit makes hasPendingBindings() true from construction or from invalidateAll() until
 * executeBindings() clears it. Change notifications and variables are all refused.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class ListSearchBinding extends ListSearchBindingBase {
    /**
     * Slots 1 to 4 come from this table, and slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // Layout view ids mapped to their slots in the bindings array
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131362241, 1);
        sViewsWithIds.put(2131362223, 2);
        sViewsWithIds.put(2131362076, 3);
        sViewsWithIds.put(2131362169, 4);
    }

    public ListSearchBinding(View bindingComponent) {
        // The count 5 is the array size, one past slot 4.
        this(bindingComponent, mapBindings(null, bindingComponent, 5, null, sViewsWithIds));
    }

    private ListSearchBinding(View bindingComponent, Object[] bindings) {
        // Slot 1 is found but not kept. Slot 3 is the title text, slot 4 the list and slot 2 the
        // input field.
        super(bindingComponent, (AppCompatTextView) bindings[3], (RecyclerView) bindings[4], (TextInputEditText) bindings[2]);
        // All bits are set until the block below narrows the value to 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(bindingComponent);
        synchronized (this) {
            // Bit 1 is the only flag this class uses, so hasPendingBindings() reports pending work
            // until the first
            // executeBindings().
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observables are registered, so every notification returns false.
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
            // Overwriting instead of ORing is enough, because bit 1 is the only bit in use.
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
            // Nothing is bound here. Clearing the flags only lets hasPendingBindings() return
            // false afterwards.
            this.mDirtyFlags = 0;
        }
    }
}
