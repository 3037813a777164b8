/*
 * Binds a seek-bar row with no data expressions. The constructor maps eight slots, with every slot
 * except the root coming through the id table, hands seven views to the superclass and flags a
 * rebind. Afterwards the class only tracks whether that rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class SeekBarItemBindingImpl extends SeekBarItemBinding {
    public static final SparseIntArray _sViewsWithIds;
    public long mDirtyFlags = -1;

    public SeekBarItemBindingImpl(View view) {
        // Eight slots, because the id table reaches slot 7; slot 0 is the root layout.
        this(view, mapBindings(null, view, 8, null, _sViewsWithIds));
    }

    // Receives the layout's views mapped by index.
    private SeekBarItemBindingImpl(View view, Object[] bindings) {
        // Arguments follow the superclass order: icon 4, thumbnail 1, title 6, subtitle 7,
        // duration 3, seek bar 5, value 2.
        super(view, (AppCompatImageView) bindings[4], (ShapeableImageView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatSeekBar) bindings[5], (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only the root's tag was cleared, so setRootTag can store this binding there; the other
        // views are found by id.
        setRootTag(view);
        synchronized (this) {
            // Bit 1 alone marks a full rebind and keeps hasPendingBindings true until
            // executeBindings resets it.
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
        sparseIntArray.put(2131362022, 1);
        _sViewsWithIds.put(2131362568, 2);
        _sViewsWithIds.put(2131362386, 3);
        _sViewsWithIds.put(2131361897, 4);
        _sViewsWithIds.put(2131362401, 5);
        _sViewsWithIds.put(2131362025, 6);
        _sViewsWithIds.put(2131362298, 7);
    }
}
