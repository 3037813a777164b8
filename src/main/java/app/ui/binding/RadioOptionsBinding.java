/*
 * Maps a radio-option layout onto RadioOptionsBaseBinding's seven fields and binds no data. The
 * static table assigns slots 1 to 8, mapBindings fills a nine-slot array with the root layout in
 * slot 0, and the private constructor casts slots into the base fields. A dirty flag guarded by
 * this object's monitor is set to 2 by construction and invalidateAll(), cleared by
 * executeBindings(), and checked by hasPendingBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class RadioOptionsBinding extends RadioOptionsBaseBinding {

    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    // Layout view ids mapped to their slots in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(2131362567, 1);
        sparseIntArray.put(2131362371, 2);
        sparseIntArray.put(2131362488, 3);
        sparseIntArray.put(2131362490, 4);
        sparseIntArray.put(2131362489, 5);
        sparseIntArray.put(2131361951, 6);
        sparseIntArray.put(2131361857, 7);
        sparseIntArray.put(2131361853, 8);
    }

    public RadioOptionsBinding(View view) {
        this(view, mapBindings(null, view, 9, null, idToIndex));
    }

    private RadioOptionsBinding(View view, Object[] bindings) {
        // Argument position decides the field, not slot order: slot 3 becomes radioFirst, slot 5
        // radioSecond and slot 4 radioThird, while slot 8 becomes firstButton.
        super(view, (MaterialButton) bindings[8], (MaterialButton) bindings[7], (AppCompatCheckBox) bindings[6], (RadioGroup) bindings[2], (AppCompatRadioButton) bindings[3], (AppCompatRadioButton) bindings[5], (AppCompatRadioButton) bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // hasPendingBindings() only tests for non-zero, so this value reports pending work
            // until executeBindings() runs.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value works here, since nothing in this class tests individual bits.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported unhandled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localId, Object value, int fieldId) {
        return false;
    }
}
