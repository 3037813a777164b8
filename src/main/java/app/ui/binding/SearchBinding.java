/*
 * Maps a search layout onto SearchBaseBinding's four view fields and writes nothing at bind time.
 * The static table assigns slots 1 to 5, mapBindings fills a six-slot array with the root layout
 * in slot 0, and the private constructor casts slots 1, 3, 4 and 5 into the base fields. A dirty
 * bit under this object's monitor is set by construction and invalidateAll(), cleared by
 * executeBindings(), and read by hasPendingBindings().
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

public final class SearchBinding extends SearchBaseBinding {

    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    // Layout view ids mapped to their slots in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(2131361877, 1);
        sparseIntArray.put(2131362241, 2);
        sparseIntArray.put(2131362223, 3);
        sparseIntArray.put(2131362076, 4);
        sparseIntArray.put(2131362257, 5);
    }

    public SearchBinding(View view) {
        this(view, mapBindings(null, view, 6, null, idToIndex));
    }

    private SearchBinding(View view, Object[] bindings) {
        // Slot 1 becomes iconView, 4 emptyText, 3 searchInput and 5 resultList; a mismatched view
        // type fails the cast with ClassCastException.
        super(view, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4], (TextInputEditText) bindings[3], (RecyclerView) bindings[5]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Pending until the first executeBindings(), so hasPendingBindings() reports true
            // after construction.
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
        // No variables are declared, so every id returns false.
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
