package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class InputFormBinding extends InputFormBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // Layout view ids mapped to their slots in the bindings array
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Slots 1 and 3 to 6 use the same ids as InputFormExtraBinding. Slots 2 and 7 differ.
        viewsWithIds.put(2131361848, 1);
        sViewsWithIds.put(2131362168, 2);
        sViewsWithIds.put(2131361877, 3);
        sViewsWithIds.put(2131362241, 4);
        sViewsWithIds.put(2131362223, 5);
        sViewsWithIds.put(2131362076, 6);
        sViewsWithIds.put(2131362619, 7);
    }

    public InputFormBinding(View bindingComponent) {
        // 8 is one more than the highest slot (7). Slot 0 is the root, which has no table entry.
        this(bindingComponent, mapBindings(null, bindingComponent, 8, null, sViewsWithIds));
    }

    private InputFormBinding(View bindingComponent, Object[] bindings) {
        // Slot 4 is looked up but not kept. Slot 3 goes to thumbView and slot 2
        // to subtitleView, following the base constructor's argument order.
        super(bindingComponent, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2], (TextInputEditText) bindings[5], (RecyclerView) bindings[7]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(bindingComponent);
        synchronized (this) {
            // There is a single flag bit, set so hasPendingBindings() stays true until the first
            // executeBindings().
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // There are no observed fields, so every notification returns false.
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
            // Nothing is bound. Clearing only resets what hasPendingBindings() reports.
            this.mDirtyFlags = 0;
        }
    }
}
