/*
 * Binds a layout with only a root ConstraintLayout and a FragmentContainerView to
 * ContainerBinding, keeping no view reference. No variable or observable is bound, so each rebind
 * pass only resets the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Implementation for ContainerBinding.
 * Initializes view references and marks bindings as dirty.
 */
public final class ContainerBindingImpl extends ContainerBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The one id-mapped view goes to slot 1; slot 0 is the root.
        viewIdMap.put(2131362007, 1);
    }

    public long pendingFlags = -1L;

    public ContainerBindingImpl(View view) {
        this(view, mapBindings(null, view, 2, null, viewIdMap));
    }

    private ContainerBindingImpl(View view, Object[] booleans) {
        // Zero local fields, so no observable can be registered with updateRegistration().
        super(null, view, 0);
        ((ConstraintLayout) booleans[0]).setTag(null);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) booleans[1];
        setRootTag(view);
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings() true until the first executeBindings()
            // call clears it.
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
        // Forces a pass by restoring the dirty bit; the pass itself touches no view.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock that hasPendingBindings() takes keeps the two
            // consistent across threads.
            pendingFlags = 0x0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
