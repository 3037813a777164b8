package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

/**
 * Every slot from 1 to 12 has a table entry and is stored in a field. Only the root's tag is
 * cleared, and executeBindings() has nothing to write.
 */
public final class PlayerSeekBinding extends PlayerBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // Layout view ids mapped to their slots in the bindings array
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131362392, 1);
        sViewsWithIds.put(2131362265, 2);
        sViewsWithIds.put(2131361897, 3);
        sViewsWithIds.put(2131361852, 4);
        sViewsWithIds.put(2131361850, 5);
        sViewsWithIds.put(2131361851, 6);
        sViewsWithIds.put(2131361869, 7);
        sViewsWithIds.put(2131361867, 8);
        sViewsWithIds.put(2131361868, 9);
        sViewsWithIds.put(2131362025, 10);
        sViewsWithIds.put(2131362298, 11);
        sViewsWithIds.put(2131362401, 12);
    }

    public PlayerSeekBinding(View bindingComponent) {
        // 13 is one more than the highest slot (12).
        this(bindingComponent, mapBindings(null, bindingComponent, 13, null, sViewsWithIds));
    }

    private PlayerSeekBinding(View bindingComponent, Object[] bindings) {
        // Slot 1 becomes playerView and slot 12 becomes seekBar. The base constructor's
        // argument order, not the slot order, decides where each view goes.
        super(bindingComponent, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[10], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[11], (PlayerView) bindings[1], (AppCompatSeekBar) bindings[12]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(bindingComponent);
        synchronized (this) {
            // There is a single flag bit, so hasPendingBindings() stays true until the first
            // executeBindings().
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // There are no observed fields, so every change notification returns false.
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
            // This only clears the flag; no view state is written.
            this.mDirtyFlags = 0;
        }
    }
}
