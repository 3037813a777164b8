/*
 * Binds a radio row: the constructor maps two slots, the root layout and the radio button, which
 * comes through the id table, then flags a rebind. No data is bound, so each rebind only clears
 * the flag that hasPendingBindings reports.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class RadioItemBindingImpl extends RadioItemBinding {
    public static final SparseIntArray _sViewsWithIds;
    public long mDirtyFlags = -1;

    public RadioItemBindingImpl(View view) {
        this(view, mapBindings(null, view, 2, null, _sViewsWithIds));
    }

    // Receives the layout's views mapped by index.
    private RadioItemBindingImpl(View view, Object[] bindings) {
        // The root layout in slot 0 is not kept as a field; only its tag is cleared below, so
        // setRootTag can store this binding.
        super(view, (AppCompatRadioButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and stands for a full rebind.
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
        sparseIntArray.put(2131362171, 1);
    }
}
