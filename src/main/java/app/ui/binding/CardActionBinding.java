/*
 * Binds a card layout holding two buttons and two text views and passes them to the two-button
 * superclass. No data expressions are bound, so the class only keeps dirty-flag bookkeeping. The
 * constructor maps five slots, with the root card in slot 0 and the rest found through the id
 * table in the static block, then flags a rebind. Each rebind just clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardActionBinding extends DualButtonBinding {
    /**
     * Maps view ids to binding-array slots for mapBindings; slot 0 is not listed, so the ids fill
     * slots 1 to 4.
     */
    public static final SparseIntArray _sViewsWithIds;
    public long mDirtyFlags = -1;

    public CardActionBinding(View view) {
        this(view, mapBindings(null, view, 5, null, _sViewsWithIds));
    }

    // Receives the layout's views mapped by index.
    private CardActionBinding(View view, Object[] bindings) {
        // Slots 4 and 3 are the buttons and 2 and 1 the text views, given in the superclass's
        // parameter order.
        super(view, (MaterialButton) bindings[4], (MaterialButton) bindings[3], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // A single bit means a full rebind; it replaces the -1 start value, and
            // hasPendingBindings reports true until the first executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        _sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362567, 1);
        _sViewsWithIds.put(2131362303, 2);
        _sViewsWithIds.put(2131361857, 3);
        _sViewsWithIds.put(2131361853, 4);
    }
}
