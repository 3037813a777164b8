/*
 * Binds five AppCompatTextView labels inside a root LinearLayoutCompat to StatsTextBinding, each
 * located by its view id. Nothing is data-bound, so the only state is a pending flag that the
 * constructor and invalidateAll() set and executeBindings() clears without touching any label.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Implementation for StatsTextBinding.
 * Initializes view references for 5 labels and marks bindings as dirty.
 */
public final class StatsTextBindingImpl extends StatsTextBinding {

    /**
     * Each id goes to its own slot, 1 to 5; mapBindings() fills slot 0 with the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131361894, 1);
        viewIdMap.put(2131361883, 2);
        viewIdMap.put(2131361865, 3);
        viewIdMap.put(2131361876, 4);
        viewIdMap.put(2131362616, 5);
    }

    public long pendingFlags = -1L;

    public StatsTextBindingImpl(View view) {
        this(view, mapBindings(null, view, 6, null, viewIdMap));
    }

    private StatsTextBindingImpl(View view, Object[] booleans) {
        // Labels are passed by slot, not in slot order: the view whose id maps to slot 1 becomes
        // fourthLabel, and slot 3 becomes firstLabel.
        super(view,
                (AppCompatTextView) booleans[3],
                (AppCompatTextView) booleans[4],
                (AppCompatTextView) booleans[2],
                (AppCompatTextView) booleans[1],
                (AppCompatTextView) booleans[5]);
        ((LinearLayoutCompat) booleans[0]).setTag(null);
        setRootTag(view);
        // Marks work as pending so hasPendingBindings() stays true until executeBindings() resets
        // the flags.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Writes no label; the text stays whatever the layout or callers set.
            pendingFlags = 0x0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable is registered, so changes never request a rebind.
        return false;
    }
}
