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
        // The single entry maps to slot 1, the fragment container. The array size 2 passed below
        // covers it plus the root in slot 0.
        viewIdMap.put(2131362007, 1);
    }

    public long pendingFlags = -1L;

    public ContainerBindingImpl(View view) {
        Object[] booleans = ViewDataBinding.g(view, 2, viewIdMap);
        // Passes a zero local field count, so this binding observes no data.
        super(null, view, 0);
        ((ConstraintLayout) booleans[0]).setTag(null);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) booleans[1];
        j(view);
        synchronized (this) {
            // A nonzero value keeps e() true until the first d() call clears it.
            pendingFlags = 0x1L;
        }
        i();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void d() {
        synchronized (this) {
            pendingFlags = 0x0L;
        }
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
