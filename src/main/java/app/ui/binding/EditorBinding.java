/*
 * Binds an editing form to a ConversionSettings value: it writes the label of each of four
 * EncoderOption fields and the file name into the form, and keeps one text watcher on the input
 * field. Construction and invalidateAll() set bit 4 under this object's monitor and request a
 * rebind; executeBindings() takes and clears the bits, writes labels when bit 1 or 4 is set, and
 * reinstalls the watcher and title when bit 4 is set.
 */
package app.ui.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.conversion.ConversionSettings;
import app.conversion.EncoderOption;
import app.converter.ui.TextChangeListener;
import listener.ViewClickListener;
import constants.Directories;

public final class EditorBinding extends EditorBaseBinding {

    public static final SparseIntArray idToIndex;
    public final ViewClickListener textListener;
    public long dirtyFlags;

    // Layout view ids mapped to their slots in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(2131362573, 7);
        sparseIntArray.put(2131362575, 8);
        sparseIntArray.put(2131362235, 9);
        sparseIntArray.put(2131361878, 10);
        sparseIntArray.put(2131361863, 11);
        sparseIntArray.put(2131362572, 12);
        sparseIntArray.put(2131362240, 13);
        sparseIntArray.put(2131361855, 14);
        sparseIntArray.put(2131362574, 15);
        sparseIntArray.put(2131361858, 16);
    }

    public EditorBinding(View view) {
        // Seventeen slots: slot 0 is the root, slots 7 to 16 come from idToIndex, and slots 1 to
        // 6, absent from the table, hold the six views whose tags the constructor clears and whose
        // text executeBindings() sets.
        this(view, mapBindings(null, view, 17, null, idToIndex));
    }

    private EditorBinding(View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[14], (MaterialButton) bindings[16], (MaterialButton) bindings[11], (MaterialButton) bindings[10], (MaterialButton) bindings[2], (MaterialButton) bindings[3], (MaterialButton) bindings[1], (AppCompatEditText) bindings[5], (LinearLayoutCompat) bindings[13], (AppCompatTextView) bindings[6], (MaterialButton) bindings[4]);
        // Created before the first rebind is requested, since executeBindings() passes it to each
        // new TextChangeListener; being final, the same instance sits behind every watcher
        // installed.
        this.textListener = new ViewClickListener(this, 18);
        this.dirtyFlags = -1L;
        this.buttonFour.setTag(null);
        this.buttonFive.setTag(null);
        this.buttonSix.setTag(null);
        this.inputField.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 4 alone passes both checks in executeBindings(): 4 & 5 is 4 and 4 & 4 is 4, so
            // the first pass writes the labels, the watcher and the title.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        String channelsLabel;
        String bitrateLabel;
        String codecLabel;
        long flags;
        String fileName;
        String sampleRateLabel;
        EncoderOption bitrate;
        EncoderOption sampleRate;
        EncoderOption codec;
        EncoderOption channels;

        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change flagged while views
            // are being written sets the bits again and is handled on the next pass instead of
            // being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConversionSettings conversionSettings = this.state;
        if ((flags & 5) != 0) {
            if (conversionSettings != null) {
                bitrate = conversionSettings.bitrate;
                sampleRate = conversionSettings.sampleRate;
                codec = conversionSettings.codec;
                channels = conversionSettings.channels;
                fileName = conversionSettings.fileName;
            } else {
                bitrate = null;
                sampleRate = null;
                codec = null;
                channels = null;
                fileName = null;
            }
            // Each option reduces to its label; one missing option nulls only its own label.
            bitrateLabel = bitrate == null ? null : bitrate.label;
            sampleRateLabel = sampleRate == null ? null : sampleRate.label;
            codecLabel = codec == null ? null : codec.label;
            channelsLabel = channels != null ? channels.label : null;
        } else {
            channelsLabel = null;
            bitrateLabel = null;
            codecLabel = null;
            fileName = null;
            sampleRateLabel = null;
        }
        // Same mask as the read step, so views are written exactly when labels were read; bit 2
        // alone (2 & 5 is 0) writes nothing.
        if ((flags & 5) != 0) {
            TextViewBindingAdapter.setText(buttonFour, bitrateLabel);
            TextViewBindingAdapter.setText(buttonFive, channelsLabel);
            TextViewBindingAdapter.setText(buttonSix, codecLabel);
            TextViewBindingAdapter.setText(inputField, fileName);
            TextViewBindingAdapter.setText(submitButton, sampleRateLabel);
        }
        // Only bit 4 reinstalls the watcher and resets the title; bit 1 alone refreshes the labels
        // but leaves both as they are.
        if ((flags & 4) != 0) {
            AppCompatEditText appCompatEditText = this.inputField;
            ViewClickListener viewClickListener = this.textListener;
            TextWatcher textWatcher = null;
            if (viewClickListener != null) {
                textWatcher = new TextChangeListener(viewClickListener, 3);
            }

            // Swap the previously registered watcher for the new one.
            Object previous = appCompatEditText.getTag(2131362551);
            // Keeping the current watcher in a tag on the view lets the next full rebind find and
            // remove it; without that, each rebind would add another watcher and one text change
            // would fire all of them.
            appCompatEditText.setTag(2131362551, textWatcher);

            TextWatcher oldWatcher = (TextWatcher) previous;
            if (oldWatcher != null) {
                appCompatEditText.removeTextChangedListener(oldWatcher);
            }
            if (textWatcher != null) {
                appCompatEditText.addTextChangedListener(textWatcher);
            }
            TextViewBindingAdapter.setText(this.titleText, Directories.PUBLIC_DIRECTORY);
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
