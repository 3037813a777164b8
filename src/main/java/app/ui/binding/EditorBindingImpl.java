/*
 * Binds an editor layout with no data expressions. The constructor maps nineteen slots, keeps
 * eleven of them as superclass fields, clears the root's tag and flags a rebind. After that the
 * flag methods only record whether a rebind is pending. Every slot from 1 to 18 is filled through
 * the id table, and slot 0 is the root layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class EditorBindingImpl extends EditorBinding2 {
    public static final SparseIntArray _sViewsWithIds;
    public long mDirtyFlags = -1;

    public EditorBindingImpl(View view) {
        // Nineteen slots, because the id table reaches slot 18.
        this(view, mapBindings(null, view, 19, null, _sViewsWithIds));
    }

    // Receives the layout's views mapped by index.
    private EditorBindingImpl(View view, Object[] bindings) {
        // Of the mapped slots only 2, 4, 6, 8, 10, 12 and 14 to 18 become fields; slots 1, 3, 5,
        // 7, 9, 11 and 13 are looked up but not kept.
        super(view, (MaterialButton) bindings[17], (AppCompatImageView) bindings[15], (MaterialButton) bindings[18], (AppCompatImageView) bindings[16], (AppCompatEditText) bindings[6], (AppCompatEditText) bindings[4], (ShapeableImageView) bindings[14], (AppCompatEditText) bindings[12], (AppCompatEditText) bindings[2], (AppCompatEditText) bindings[8], (AppCompatEditText) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until the first
            // executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing to bind, so a rebind only resets the flags.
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
        // Keys are view ids and values are the slots that mapBindings fills for them.
        sparseIntArray.put(2131362567, 1);
        _sViewsWithIds.put(2131362568, 2);
        _sViewsWithIds.put(2131361947, 3);
        _sViewsWithIds.put(2131361948, 4);
        _sViewsWithIds.put(2131361934, 5);
        _sViewsWithIds.put(2131361935, 6);
        _sViewsWithIds.put(2131362587, 7);
        _sViewsWithIds.put(2131362588, 8);
        _sViewsWithIds.put(2131362651, 9);
        _sViewsWithIds.put(2131362652, 10);
        _sViewsWithIds.put(2131362177, 11);
        _sViewsWithIds.put(2131362178, 12);
        _sViewsWithIds.put(2131362022, 13);
        _sViewsWithIds.put(2131362023, 14);
        _sViewsWithIds.put(2131361854, 15);
        _sViewsWithIds.put(2131361888, 16);
        _sViewsWithIds.put(2131361853, 17);
        _sViewsWithIds.put(2131361875, 18);
    }
}
