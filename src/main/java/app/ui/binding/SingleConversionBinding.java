/*
 * Fills three time labels from a view model's three Long observables and a source path, and stores
 * sixteen views in the base class. The constructor maps 17 layout slots and raises bit 32.
 * Observable changes reach onFieldChange(), which sets bit 1, 2 or 4, and setSourcePath() sets bit
 * 8. executeBindings() takes the flags under the lock, re-reads only the observables whose masks
 * match, and passes each value with the path to c_2.h to get the label text. Bit 16 is never set
 * in this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.c_2;
import com.daltano.mp3videoconverter.videotomp3converter.ui.custom.CrystalRangeSeekbar;
import com.daltano.mp3videoconverter.videotomp3converter.ui.custom.CrystalSeekbar;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;

public final class SingleConversionBinding extends SingleConversionBindingBase  {
    /**
     * Slots 4 to 16 are filled through this table, while slots 1 to 3 and the root have no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // Layout view ids mapped to their slots in the bindings array
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131362392, 4);
        sViewsWithIds.put(2131362265, 5);
        sViewsWithIds.put(2131362237, 6);
        sViewsWithIds.put(2131361897, 7);
        sViewsWithIds.put(2131361849, 8);
        sViewsWithIds.put(2131361866, 9);
        sViewsWithIds.put(2131361873, 10);
        sViewsWithIds.put(2131361882, 11);
        sViewsWithIds.put(2131361881, 12);
        sViewsWithIds.put(2131361872, 13);
        sViewsWithIds.put(2131362239, 14);
        sViewsWithIds.put(2131362407, 15);
        sViewsWithIds.put(2131362461, 16);
    }

    public SingleConversionBinding(View bindingComponent) {
        // The count 17 is one past the highest slot, which is 16.
        this(bindingComponent, mapBindings(null, bindingComponent, 17, null, sViewsWithIds));
    }

    private SingleConversionBinding(View bindingComponent, Object[] bindings) {
        // Slots 1, 2 and 3 become the end, current and start time labels, the only views
        // executeBindings()
        // writes text to. Their tags are cleared below along with the root's.
        super(bindingComponent, (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[6], (LinearLayoutCompat) bindings[14], (AppCompatImageView) bindings[5], (PlayerView) bindings[4], (CrystalRangeSeekbar) bindings[15], (CrystalSeekbar) bindings[16], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // All bits are set until the block below replaces the value with 32.
        this.mDirtyFlags = -1;
        this.ivStartTimeVideoTrimmer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvCurrCountDownTimerTrimmer.setTag(null);
        this.tvEndCountDownTimerTrimmer.setTag(null);
        setRootTag(bindingComponent);
        synchronized (this) {
            // 32 lies in 57, 58 and 60, so the first executeBindings() fills all three labels.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Handles local field 0, sizeField, where only field id 0 raises bit 1 and returns true.
     */
    public final boolean onModelChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles local field 1, progressField, where only field id 0 raises bit 2 and any other id
     * returns false.
     */
    public final boolean onProgressFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // These local field numbers are the same ones executeBindings() passes to
        // updateRegistration for startTime, progressField
        // and durationField.
        switch (localFieldId) {
            case 0:
                return onModelChanged(fieldId);
            case 1:
                return onProgressFieldChanged(fieldId);
            case 2:
                // Local field 2, durationField, raises bit 4 in the same way.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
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
            // Replaces any pending bits with 32, which all three label masks contain, so the next
            // pass re-reads every observable and the path.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused. The path arrives through setSourcePath(), and viewModel is
        // read straight from its field.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock means a bit set while the labels are being
            // written leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both inputs are read into locals once, so the whole pass formats with the same path and
        // model.
        String sourcePath = this.mSourcePath;
        SingleVideoConversionViewModel viewModel = this.viewModel;
        long startTime;
        long progress;
        long endTime;
        // Mask 63 covers bits 1 to 32, so any set bit enters this block.
        if ((dirtyFlags & 63) != 0) {
            // Example: only progress changed, so dirtyFlags is 2. Both 2 & 57 and 2 & 60 are 0,
            // while 2 & 58 is 2, so only progressField is re-read and only
            // tvCurrCountDownTimerTrimmer gets new text.
            if ((dirtyFlags & 57) != 0) {
                // The start label takes its value from sizeField.
                ObservableField startTimeField = viewModel != null ? viewModel.sizeField : null;
                updateRegistration(0, startTimeField);
                Long value = startTimeField != null ? (Long) startTimeField.get() : null;
                // A null viewModel, a null field or a null value becomes 0L.
                startTime = value != null ? value : 0L;
            } else {
                startTime = 0L;
            }
            if ((dirtyFlags & 58) != 0) {
                ObservableField progressField = viewModel != null ? viewModel.progressField : null;
                updateRegistration(1, progressField);
                Long value = progressField != null ? (Long) progressField.get() : null;
                progress = value != null ? value : 0L;
            } else {
                progress = 0L;
            }
            if ((dirtyFlags & 60) != 0) {
                ObservableField durationField = viewModel != null ? viewModel.durationField : null;
                updateRegistration(2, durationField);
                Long value = durationField != null ? (Long) durationField.get() : null;
                endTime = value != null ? value : 0L;
            } else {
                endTime = 0L;
            }
        } else {
            endTime = 0L;
            progress = 0L;
            startTime = 0L;
        }
        // Each label is written only under the mask that read its value, so the 0L defaults from
        // skipped reads never reach a label.
        if ((dirtyFlags & 57) != 0) {
            // Bit 8 is in all three masks, so after setSourcePath() all three labels are
            // recomputed with the new path even though no Long changed.
            this.ivStartTimeVideoTrimmer.setText(c_2.h(startTime, sourcePath));
        }
        if ((dirtyFlags & 58) != 0) {
            this.tvCurrCountDownTimerTrimmer.setText(c_2.h(progress, sourcePath));
        }
        if ((dirtyFlags & 60) != 0) {
            this.tvEndCountDownTimerTrimmer.setText(c_2.h(endTime, sourcePath));
        }
    }

    @Override
    public final void setSourcePath(String sourcePath) {
        // The path is stored before bit 8 is raised, so a executeBindings() started by that bit
        // reads the new
        // value.
        this.mSourcePath = sourcePath;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Property id 2 is announced to listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(2);
        requestRebind();
    }
}
