/*
 * Binds the same root, Toolbar and FragmentContainerView layout for ToolbarContainerBinding. Only
 * the Toolbar is kept; with no data to bind, the pending flag just records whether a rebind was
 * requested, and executeBindings() clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Implementation for ToolbarContainerBinding.
 * Initializes view references for toolbar container layout.
 */
public final class ToolbarHostBindingImpl extends ToolbarContainerBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131362581, 1);
        viewIdMap.put(2131362007, 2);
    }

    public long pendingFlags = -1L;

    public ToolbarHostBindingImpl(View view) {
        // mapBindings() returns three slots: 0 the root ConstraintLayout, 1 the Toolbar and 2 the
        // fragment container.
        this(view, mapBindings(null, view, 3, null, viewIdMap));
    }

    private ToolbarHostBindingImpl(View view, Object[] booleans) {
        super(view,
                (Toolbar) booleans[1]);
        ((ConstraintLayout) booleans[0]).setTag(null);
        FragmentContainerView fragmentContainer = (FragmentContainerView) booleans[2];
        setRootTag(view);
        // Replaces the field's initial -1 with one dirty bit under the lock that
        // hasPendingBindings() also takes; requestRebind() then schedules the pass that clears it.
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
            pendingFlags = 0x0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }
}
