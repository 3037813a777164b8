package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;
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
        // Five slots: the root at 0 plus four mapped ids.
        this(view, k_2.g(view, 5, idToIndex));
    }

    private ListBinding(View view, Object[] bindings) {
        // Slot 3 becomes actionButton, 1 container, 4 firstList and 2 secondList.
        super(view, (MaterialButton) bindings[3], (LinearLayoutCompat) bindings[1], (RecyclerView) bindings[4], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        j(view);
        synchronized (this) {
            // e() reports pending work until d() clears this.
            this.dirtyFlags = 1;
        }
        i();
    }

    @Override
    public final void d() {
        // There are no data expressions, so this only resets the pending state.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean h(int localId, int fieldId, Object value) {
        return false;
    }
}
