package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;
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
        // Six slots: the root at 0 plus five mapped ids.
        this(view, k_2.g(view, 6, idToIndex));
    }

    private SearchBinding(View view, Object[] bindings) {
        // Slot 1 becomes iconView, 4 emptyText, 3 searchInput and 5 resultList. Each cast must
        // match the view at that slot.
        super(view, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4], (TextInputEditText) bindings[3], (RecyclerView) bindings[5]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        j(view);
        synchronized (this) {
            // Pending until the first d(), so e() reports true after construction.
            this.dirtyFlags = 1;
        }
        i();
    }

    @Override
    public final void d() {
        // Only the pending state is cleared, because nothing is bound from data.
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
