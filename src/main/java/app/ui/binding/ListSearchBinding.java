package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class ListSearchBinding extends ListSearchBindingBase {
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
        // 5 is one more than the highest slot (4). Slot 0 is the root and has no table entry.
        this(bindingComponent, k_2.g(bindingComponent, 5, sViewsWithIds));
    }

    private ListSearchBinding(View bindingComponent, Object[] bindings) {
        // Slot 1 is looked up but not kept in any field.
        super(bindingComponent, (AppCompatTextView) bindings[3], (RecyclerView) bindings[4], (TextInputEditText) bindings[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        j(bindingComponent);
        synchronized (this) {
            // Bit 1 is the only flag this class uses, so e() reports pending work until the first
            // d().
            this.mDirtyFlags = 1;
        }
        i();
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object obj) {
        // There are no observed fields, so every change notification is declined.
        return false;
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void d() {
        synchronized (this) {
            // Nothing is bound here. Clearing the flags only lets e() return false afterwards.
            this.mDirtyFlags = 0;
        }
    }
}
