/*
 * Maps a list layout onto ListBaseBinding's four view fields without writing any values at bind
 * time. The static table gives four view ids their slots, mapBindings fills a five-slot array from
 * the root view, and the private constructor casts slots into the base fields. A dirty bit kept
 * under this object's monitor is set by construction and invalidateAll(), cleared by
 * executeBindings(), and read by hasPendingBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ListBinding extends ListBaseBinding {

    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    // Layout view ids mapped to their slots in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(2131362245, 1);
        sparseIntArray.put(2131362258, 2);
        sparseIntArray.put(2131361858, 3);
        sparseIntArray.put(2131362256, 4);
    }

    public ListBinding(View view) {
        this(view, mapBindings(null, view, 5, null, idToIndex));
    }

    private ListBinding(View view, Object[] bindings) {
        // Slot order is not argument order: slot 3 becomes actionButton, 1 container, 4 firstList
        // and 2 secondList, and a wrong view type fails with ClassCastException.
        super(view, (MaterialButton) bindings[3], (LinearLayoutCompat) bindings[1], (RecyclerView) bindings[4], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // hasPendingBindings() reports pending work until executeBindings() clears this.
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
        // No variables are declared, so every id is unhandled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
