/*
 * Maps a waveform layout onto WaveformBaseBinding's six fields and binds no data. The static table
 * assigns slots 1 to 6, mapBindings fills a seven-slot array with the root layout in slot 0, and
 * the private constructor casts each non-root slot into one base field. A dirty bit under this
 * object's monitor is set by construction and invalidateAll(), cleared by executeBindings(), and
 * read by hasPendingBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.semantive.waveformandroid.waveform.view.MarkerView;
import com.semantive.waveformandroid.waveform.view.WaveformView;

public final class WaveformBinding extends WaveformBaseBinding {

    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    // Layout view ids mapped to their slots in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(2131362635, 1);
        sparseIntArray.put(2131362264, 2);
        sparseIntArray.put(2131362508, 3);
        sparseIntArray.put(2131362078, 4);
        sparseIntArray.put(2131361904, 5);
        sparseIntArray.put(2131361903, 6);
    }

    public WaveformBinding(View view) {
        this(view, mapBindings(null, view, 7, null, idToIndex));
    }

    private WaveformBinding(View view, Object[] bindings) {
        // Argument position picks the field: slot 6 becomes leftIcon, 5 rightIcon, 4 startMarker,
        // 2 centerIcon, 3 endMarker and 1 waveform; a view of another type fails the cast.
        super(view, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (MarkerView) bindings[4], (AppCompatImageView) bindings[2], (MarkerView) bindings[3], (WaveformView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Pending until the first executeBindings(), so hasPendingBindings() returns true
            // right after construction.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is unhandled.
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
