/*
 * Connects an inflated slider layout to the view fields of SliderBaseBinding and writes nothing at
 * bind time. The static table gives each view id a slot, mapBindings fills a 12-slot array from
 * the root view, and the private constructor casts eight of those slots into the base class. A
 * single dirty bit, read and written under this object's monitor, is set by construction and
 * invalidateAll(), reported by hasPendingBindings() and cleared by executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import binding.SliderBaseBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

public final class ActionSliderBinding extends SliderBaseBinding {

    // Layout view ids mapped to their slots in the bindings array.
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor replaces this with 1 before the first
     * hasPendingBindings() call.
     */
    public long dirtyFlags = -1L;

    static {
        idToIndex.put(2131362633, 1);
        idToIndex.put(2131362634, 2);
        idToIndex.put(2131362631, 3);
        idToIndex.put(2131362140, 4);
        idToIndex.put(2131362141, 5);
        idToIndex.put(2131362139, 6);
        idToIndex.put(2131362143, 7);
        idToIndex.put(2131362144, 8);
        idToIndex.put(2131362142, 9);
        idToIndex.put(2131361875, 10);
        idToIndex.put(2131361853, 11);
    }

    public ActionSliderBinding(View view) {
        // Twelve slots: slot 0 holds the root layout and slots 1 to 11 come from idToIndex.
        this(view, mapBindings(null, view, 12, null, idToIndex));
    }

    /**
     * Each cast must match the view type found at that slot, or construction fails with
     * ClassCastException.
     */
    private ActionSliderBinding(View view, Object[] bindings) {
        super(
                view,
                (MaterialButton) bindings[11],
                (MaterialButton) bindings[10],
                (Slider) bindings[6],
                (TextView) bindings[5],
                (Slider) bindings[9],
                (TextView) bindings[8],
                (Slider) bindings[3],
                (TextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Marks the binding as pending so that hasPendingBindings() reports work right after
        // construction.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The binding declares no variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the bit is the whole rebind; no view is written.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(final int localId, final Object value, final int fieldId) {
        return false;
    }
}
