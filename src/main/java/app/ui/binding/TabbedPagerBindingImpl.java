/*
 * Fills TabbedPagerBinding with six views under a root ConstraintLayout, each found by its view id
 * through mapBindings(). No variable or observable is bound, so the pending flag is the only
 * state; it is set in the constructor and by invalidateAll(), each followed by requestRebind(),
 * and cleared by executeBindings() without changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Implementation for TabbedPagerBinding.
 * Initializes view references and marks bindings as dirty.
 */
public final class TabbedPagerBindingImpl extends TabbedPagerBinding {

    /**
     * Six ids, each mapped to one slot from 1 to 6; the constructor's casts depend on these slot
     * numbers.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131362238, 1);
        viewIdMap.put(2131362020, 2);
        viewIdMap.put(2131361874, 3);
        viewIdMap.put(2131362529, 4);
        viewIdMap.put(2131362620, 5);
        viewIdMap.put(2131361884, 6);
    }

    public long pendingFlags = -1L;

    public TabbedPagerBindingImpl(View view) {
        this(view, mapBindings(null, view, 7, null, viewIdMap));
    }

    private TabbedPagerBindingImpl(View view, Object[] booleans) {
        // Arguments follow the base constructor's order, not slot order: slot 3 is the action
        // button, 6 the floating action button, 2 the title, 1 the button row, 4 the tabs and 5
        // the pager.
        super(view,
                (MaterialButton) booleans[3],
                (FloatingActionButton) booleans[6],
                (AppCompatTextView) booleans[2],
                (LinearLayoutCompat) booleans[1],
                (TabLayout) booleans[4],
                (ViewPager2) booleans[5]);
        ((ConstraintLayout) booleans[0]).setTag(null);
        setRootTag(view);
        // Set under the same lock that hasPendingBindings() reads, so hasPendingBindings() reports
        // pending work until executeBindings() clears it.
        // The field initializer's -1 is replaced here.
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
        // Returns false for every id, since this binding has no variable to set.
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
        // A field change never requests a rebind here.
        return false;
    }
}
