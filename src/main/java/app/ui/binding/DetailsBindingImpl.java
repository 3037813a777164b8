/*
 * Fills a details card from an AudioConvert model, turning its size, duration, sample rate,
 * bitrate and creation time into display text and copying path, format, title and channel as they
 * are. Of the eighteen text views, only the nine whose tags the constructor clears receive text;
 * the button and the other text views come from the id table and are left untouched. Rebinds
 * happen only when a dirty bit is set, which here means construction or invalidateAll, since the
 * model field is not observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import app.conversion.BitrateOption;
import app.conversion.SampleRateOption;
import model.AudioConvert;

public final class DetailsBindingImpl extends DetailsBinding {
    public static final SparseIntArray _sViewsWithIds;
    public long mDirtyFlags = -1;

    public DetailsBindingImpl(View view) {
        // Twenty-one slots: the root card is 0, the written views fill 1 to 9, and the id table
        // supplies 10 to 20.
        this(view, mapBindings(null, view, 21, null, _sViewsWithIds));
    }

    // Receives the layout's views mapped by index.
    private DetailsBindingImpl(View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slot numbers jump; for example
        // nameView is slot 12 and formatView slot 1.
        super(view, (MaterialButton) bindings[20], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[1]);
        this.phoneView.setTag(null);
        this.addressView.setTag(null);
        this.zipView.setTag(null);
        this.stateView.setTag(null);
        this.noteView.setTag(null);
        this.sizeView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.createdView.setTag(null);
        this.pathView.setTag(null);
        this.formatView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 stands for a full rebind and passes the mask 3 in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AudioConvert audioConvert = this.model;
        // Any bit within mask 3 triggers the text update; with flags 0 nothing is written.
        long changed = dirtyFlags & 3;
        String size;
        String path;
        String sampleRateLabel;
        String bitrateLabel;
        String createdText;
        String format;
        String note;
        String durationText;
        String phone;
        // With a null model all nine strings stay null, and the block below still runs and clears
        // the views.
        if (changed != 0 && audioConvert != null) {
            // The raw size, and below the raw duration, go through helper calls whose results
            // become the view text.
            size = android.support.v4.media.session.b_2.D(audioConvert.size);
            path = audioConvert.path;
            // Both labels are read from option objects built from the raw values on every rebind.
            sampleRateLabel = new SampleRateOption(audioConvert.sampleRate).label;
            bitrateLabel = new BitrateOption(audioConvert.bitrate).label;
            long created = audioConvert.createDate;
            // Style 1 is DateFormat.LONG for the date and 3 is DateFormat.SHORT for the time, in
            // the device locale; createDate is read as epoch milliseconds by the Date constructor.
            createdText = DateFormat.getDateTimeInstance(1, 3, Locale.getDefault()).format(new Date(created));
            format = audioConvert.fileStyle;
            note = audioConvert.title;
            durationText = android.support.v4.media.session.b_2.E(audioConvert.duration);
            phone = audioConvert.channel;
        } else {
            size = null;
            path = null;
            sampleRateLabel = null;
            phone = null;
            bitrateLabel = null;
            createdText = null;
            format = null;
            note = null;
            durationText = null;
        }
        if (changed != 0) {
            // Pairings as written: phoneView shows the channel, addressView the bitrate label,
            // zipView the path, stateView the duration, noteView the title, sizeView the size,
            // createdView the creation time, pathView the sample-rate label and formatView the
            // file style.
            TextViewBindingAdapter.setText(this.phoneView, phone);
            TextViewBindingAdapter.setText(this.addressView, bitrateLabel);
            TextViewBindingAdapter.setText(this.zipView, path);
            TextViewBindingAdapter.setText(this.stateView, durationText);
            TextViewBindingAdapter.setText(this.noteView, note);
            TextViewBindingAdapter.setText(this.sizeView, size);
            TextViewBindingAdapter.setText(this.createdView, createdText);
            TextViewBindingAdapter.setText(this.pathView, sampleRateLabel);
            TextViewBindingAdapter.setText(this.formatView, format);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        _sViewsWithIds = sparseIntArray;
        // Ids for slots 10 to 20; slot 20 is the action button, and the rest are text views that
        // no expression here writes.
        sparseIntArray.put(2131362236, 10);
        _sViewsWithIds.put(2131362567, 11);
        _sViewsWithIds.put(2131361947, 12);
        _sViewsWithIds.put(2131362146, 13);
        _sViewsWithIds.put(2131362148, 14);
        _sViewsWithIds.put(2131361965, 15);
        _sViewsWithIds.put(2131361990, 16);
        _sViewsWithIds.put(2131362424, 17);
        _sViewsWithIds.put(2131362267, 18);
        _sViewsWithIds.put(2131362306, 19);
        _sViewsWithIds.put(2131361856, 20);
    }
}
