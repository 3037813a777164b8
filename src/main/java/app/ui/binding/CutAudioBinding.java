/*
 * Binds a view model's isPlaying and isPlayEnabled observables to the selected state of three
 * views. The constructor maps the layout's views into a 27-slot array, hands them to the base
 * class and raises bit 8 so that a first rebind runs. Observable changes arrive through
 * onFieldChange(), which sets one bit per field. executeBindings() later takes the flags under the
 * lock and writes only the views whose bits are set. mDirtyFlags is shared between the callbacks
 * that set bits and the pass that clears them, so after construction every access to it is
 * synchronized.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel;

/**
 * Bits of mDirtyFlags: 1 means isPlaying changed, 2 means isPlayEnabled changed, and 8 is set by
 * the constructor. Bit 4 is never set in this class, but like 8 it falls inside both masks
 * executeBindings()
 * tests, so either bit refreshes all three selected states.
 */
public final class CutAudioBinding extends CutAudioBaseBinding {
    /**
     * Slots 4 to 26 are filled through this table, while slots 0 to 3 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Apart from the constructor's first assignment, every write happens under this object's
     * monitor, and any nonzero value makes hasPendingBindings() true.
     */
    public long mDirtyFlags;

    // Layout view ids mapped to their slots in the bindings array
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131362243, 4);
        sViewsWithIds.put(2131362373, 5);
        sViewsWithIds.put(2131362374, 6);
        sViewsWithIds.put(2131362375, 7);
        sViewsWithIds.put(2131361899, 8);
        sViewsWithIds.put(2131361889, 9);
        sViewsWithIds.put(2131361891, 10);
        sViewsWithIds.put(2131361890, 11);
        sViewsWithIds.put(2131362571, 12);
        sViewsWithIds.put(2131362614, 13);
        sViewsWithIds.put(2131362480, 14);
        sViewsWithIds.put(2131362570, 15);
        sViewsWithIds.put(2131362613, 16);
        sViewsWithIds.put(2131362479, 17);
        sViewsWithIds.put(2131362633, 18);
        sViewsWithIds.put(2131362615, 19);
        sViewsWithIds.put(2131362632, 20);
        sViewsWithIds.put(2131362526, 21);
        sViewsWithIds.put(2131361873, 22);
        sViewsWithIds.put(2131361882, 23);
        sViewsWithIds.put(2131362527, 24);
        sViewsWithIds.put(2131361872, 25);
        sViewsWithIds.put(2131361881, 26);
    }

    public CutAudioBinding(View bindingComponent) {
        // The count 27 is one past the highest slot in sViewsWithIds, which is 26, so a view added
        // at slot 27 would need the count raised to 28.
        this(bindingComponent, mapBindings(null, bindingComponent, 27, null, sViewsWithIds));
    }

    private CutAudioBinding(View bindingComponent, Object[] bindings) {
        // Slots 4, 12, 15, 18 and 21 are found but not passed on, so no field holds those views.
        // If the layout puts a different widget type in a slot, the cast throws here at
        // construction.
        super(bindingComponent, (AppCompatImageView) bindings[25], (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[26], (AppCompatImageView) bindings[23], (MaterialButton) bindings[3], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[8], (MaterialButton) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatSeekBar) bindings[7], (Slider) bindings[17], (Slider) bindings[14], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[19], (Slider) bindings[20], (AppCompatTextView) bindings[24]);
        // All bits are set while the tags below are cleared, and the synchronized block then
        // narrows the value to 8.
        this.mDirtyFlags = -1;
        // saveButton, muteIcon and nextButton are the views that executeBindings() writes to, and
        // they and the root get their tags cleared.
        this.saveButton.setTag(null);
        this.muteIcon.setTag(null);
        this.nextButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(bindingComponent);
        synchronized (this) {
            // Bit 8 lies in both 13 and 14, so the first executeBindings() pass sets all three
            // selected states.
            this.mDirtyFlags = 8;
        }
        // Schedules the first executeBindings() pass instead of running it inside the constructor.
        requestRebind();
    }

    /**
     * Handles changes to local field 0, isPlaying. Only field id 0 raises bit 1 and returns true,
     * and any other id leaves the flags alone and returns false.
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

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is isPlaying (bit 1) and local field 1 is isPlayEnabled (bit 2). These are
        // the same indices executeBindings() passes to updateRegistration.
        switch (localFieldId) {
            case 0:
                return onModelChanged(fieldId);
            case 1:
                // Local field 1, isPlayEnabled, raises bit 2 only for field id 0, and other ids
                // are ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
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
        // Reports true for any set bit, including the -1 the constructor holds briefly.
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
            // Replaces the flags instead of ORing them, so pending bits 1 or 2 are dropped.
            // Nothing is lost, because bit 8 alone makes the next pass re-read both observables.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false and changes nothing, and
        // viewModel is not set through this method.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing happen in one locked step, so a change that lands while the views
        // are being written sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CutAudioViewModel viewModel = this.viewModel;
        boolean notViewModelisPlayEnabledGet = false;
        boolean viewModelisPlayerModelisPlayingGet;
        boolean viewModelisPlayEnabledGet;
        // Example: isPlaying changes, so dirtyFlags is 1. Both 1 & 15 and 1 & 13 are nonzero, so
        // isPlaying is re-read, but 1 & 14 is 0, so isPlayEnabled is not read and the two buttons
        // below are left untouched.
        if ((dirtyFlags & 15) != 0) {
            Boolean playEnabled = null;
            if ((dirtyFlags & 13) != 0) {
                ObservableField isPlaying = viewModel != null ? viewModel.isPlaying : null;
                // Registration is redone on each pass, so the listener follows whichever
                // observable the current viewModel holds.
                updateRegistration(0, isPlaying);
                Boolean playing = isPlaying != null ? (Boolean) isPlaying.get() : null;
                // A null viewModel, a null field or a null value all yield false, which leaves
                // muteIcon unselected.
                viewModelisPlayerModelisPlayingGet = playing != null ? playing : false;
            } else {
                viewModelisPlayerModelisPlayingGet = false;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField isPlayEnabled = viewModel != null ? viewModel.isPlayEnabled : null;
                updateRegistration(1, isPlayEnabled);
                if (isPlayEnabled != null) {
                    playEnabled = (Boolean) isPlayEnabled.get();
                }
                if (playEnabled != null) {
                    notViewModelisPlayEnabledGet = playEnabled;
                }
                viewModelisPlayEnabledGet = notViewModelisPlayEnabledGet;
                // saveButton shows the inverse of isPlayEnabled and nextButton shows the
                // value itself. A null value therefore selects saveButton only.
                notViewModelisPlayEnabledGet = !notViewModelisPlayEnabledGet;
            } else {
                viewModelisPlayEnabledGet = false;
            }
        } else {
            viewModelisPlayEnabledGet = false;
            viewModelisPlayerModelisPlayingGet = false;
        }
        // These masks match the read masks above, so a view is written only when its value was
        // just read, and the false defaults of skipped reads never reach a view.
        if ((dirtyFlags & 14) != 0) {
            this.saveButton.setSelected(notViewModelisPlayEnabledGet);
            this.nextButton.setSelected(viewModelisPlayEnabledGet);
        }
        if ((dirtyFlags & 13) != 0) {
            this.muteIcon.setSelected(viewModelisPlayerModelisPlayingGet);
        }
    }
}
