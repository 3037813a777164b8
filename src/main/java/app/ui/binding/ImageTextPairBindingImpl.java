/*
 * Binds a layout under a root ConstraintLayout to ImageTextPairBinding, handing over an icon image
 * and two text labels found through view ids. No data is bound, so the dirty flag only records
 * that a rebind was asked for, and executeBindings() just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Implementation for ImageTextPairBinding.
 * Initializes view references for icon image and text labels.
 */
public final class ImageTextPairBindingImpl extends ImageTextPairBinding {

    /**
     * Five view ids mapped to slots 1 to 5 of the mapBindings() array; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131361893, 1);
        viewIdMap.put(2131362577, 2);
        viewIdMap.put(2131362242, 3);
        viewIdMap.put(2131362339, 4);
        viewIdMap.put(2131362016, 5);
    }

    public long pendingFlags = -1L;

    public ImageTextPairBindingImpl(View view) {
        this(view, mapBindings(null, view, 6, null, viewIdMap));
    }

    private ImageTextPairBindingImpl(View view, Object[] booleans) {
        // Slot order is not label order: slot 1 becomes iconView, slot 5 primaryLabel and slot 4
        // secondaryLabel, so changing the map means changing these casts too.
        super(view,
                (AppCompatImageView) booleans[1],
                (AppCompatTextView) booleans[5],
                (AppCompatTextView) booleans[4]);
        ((ConstraintLayout) booleans[0]).setTag(null);
        AppCompatTextView extraText = (AppCompatTextView) booleans[2];
        LinearLayoutCompat container = (LinearLayoutCompat) booleans[3];
        setRootTag(view);
        // Marks work as pending so hasPendingBindings() stays true until executeBindings() resets
        // the flags to zero.
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables: every id is refused, so the caller sees the value as not used by this
        // binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0x0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is registered, so no field change ever requests a rebind.
        return false;
    }
}
