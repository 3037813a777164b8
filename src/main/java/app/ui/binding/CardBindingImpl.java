/*
 * Card binding whose constructor receives the card view ready-made instead of mapping the layout,
 * so view lookup goes through the static mapViews helper with a caller-chosen slot count and id
 * table. No data is bound: the flag methods only track whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class CardBindingImpl extends CardBinding {
    public static final SparseIntArray _sViewsWithIds;
    /**
     * Starts at zero and the constructor requests no rebind, so hasPendingBindings stays false
     * until invalidateAll sets bit 1.
     */
    public long mDirtyFlags;

    public CardBindingImpl(View view, MaterialCardView cardView) {
        super(view, cardView);
    }

    /**
     * The app mapper builds this binding itself, outside ViewDataBinding, and maps the popup's
     * views through here.
     */
    public static Object[] mapViews(View view, int count, SparseIntArray viewsWithIds) {
        // Views found for binding land in the returned array at their slot, and count sets the
        // array's length, so it must exceed the highest slot in viewsWithIds.
        return mapBindings(null, view, count, null, viewsWithIds);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses; it stands for a full rebind.
            this.mDirtyFlags = 1;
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

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Eleven ids for slots 1 to 11; slot 0 is not listed here.
        SparseIntArray sparseIntArray = new SparseIntArray();
        _sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361880, 1);
        _sViewsWithIds.put(2131361879, 2);
        _sViewsWithIds.put(2131361887, 3);
        _sViewsWithIds.put(2131362056, 4);
        _sViewsWithIds.put(2131361859, 5);
        _sViewsWithIds.put(2131362057, 6);
        _sViewsWithIds.put(2131361863, 7);
        _sViewsWithIds.put(2131361892, 8);
        _sViewsWithIds.put(2131361894, 9);
        _sViewsWithIds.put(2131361860, 10);
        _sViewsWithIds.put(2131361902, 11);
    }
}
