/*
 * Binds one selectable audio row, where the item field from ItemCheckableBinding feeds a checkbox,
 * a background drawable, a thumbnail and two text lines. The item's selected ObservableField is
 * registered as local field 0; a change to it sets bit 0x1, while construction and invalidateAll()
 * set bit 0x4. executeBindings() takes the pending bits under the lock, then uses mask 0x7 for the
 * selection views and 0x6 for the text and thumbnail.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.imageview.ShapeableImageView;

import adapters.BindingAdapters;
import model.AudioConvert;

/**
 * Implementation for ItemCheckableBinding.
 * Initializes view references and marks data bindings as dirty.
 */
public final class ItemCheckableBindingImpl extends ItemCheckableBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only the more button is found by view id, in slot 5; the root and slots 1 to 4 come from
        // binding tags.
        viewIdMap.put(2131361896, 5);
    }

    public long pendingFlags = -1L;

    public ItemCheckableBindingImpl(View view) {
        this(view, mapBindings(null, view, 6, null, viewIdMap));
    }

    private ItemCheckableBindingImpl(View view, Object[] booleans) {
        // Slot to field: 5 more button, 2 checkbox, 1 thumbnail, 4 title, 0 root layout, 3
        // subtitle.
        super(view,
                (AppCompatImageButton) booleans[5],
                (CheckBox) booleans[2],
                (ShapeableImageView) booleans[1],
                (AppCompatTextView) booleans[4],
                (ConstraintLayout) booleans[0],
                (AppCompatTextView) booleans[3]);
        // Clears the binding tags that mapBindings() read from the five tagged views.
        selectBox.setTag(null);
        thumbnail.setTag(null);
        titleText.setTag(null);
        rootLayout.setTag(null);
        subtitleText.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 0x4 alone passes both masks in executeBindings(): 0x4 & 0x7 and 0x4 & 0x6 are
            // both nonzero, so
            // the first pass sets every view.
            pendingFlags = 0x4L;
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
            // Bit 0x4 reruns every block, including the text and thumbnail that a selection change
            // skips.
            pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; the item is set through its public field, which by itself
        // requests no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0x0L;
        }
        String durationArtistFormatted = null;
        String fileSizeFormatted = null;
        String thumbnailDataUri = null;
        boolean isSelected = false;
        Drawable backgroundDrawable = null;
        AudioConvert audioItem = item;
        ObservableField selectedField = null;
        Boolean selectedValue = null;

        if ((flags & 0x7L) != 0) {
            if ((flags & 0x6L) != 0) {
                if (audioItem != null) {
                    // Texts and cover are recomputed only on 0x4 or 0x2, never on a selection
                    // change alone, and a null item leaves them null.
                    fileSizeFormatted = android.support.v4.media.session.b_2.D(audioItem.size);
                    thumbnailDataUri = audioItem.uriCover;
                    String timestampFormatted = com.bumptech.glide.c_2.h(audioItem.createDate, "HH:mm:ss");
                    // The title joins three parts with a spaced vertical bar: the artist,
                    // createDate passed through c_2.h with pattern HH:mm:ss, and duration passed
                    // through b_2.E.
                    durationArtistFormatted = audioItem.artist + " | " + timestampFormatted + " | " + android.support.v4.media.session.b_2.E(audioItem.duration);
                }
            }
            if (audioItem != null) {
                selectedField = audioItem.selected;
            }
            // Called with slot 0 even when the item or its field is null; slot 0 matches the id
            // handled in onFieldChange().
            updateRegistration(0, selectedField);
            if (selectedField != null) {
                selectedValue = (Boolean) selectedField.get();
            }
            // A null item, field or value counts as not selected.
            if (selectedValue != null) {
                isSelected = selectedValue;
            }
            if ((flags & 0x7L) != 0) {
                flags |= isSelected ? 0x10L : 0x8L;
            }
            // One of two drawables is used for the row background, picked by the selection state.
            backgroundDrawable = AppCompatResources.getDrawable(
                    rootLayout.getContext(),
                    isSelected ? 2131230844 : 2131230863);
        }

        if ((flags & 0x7L) != 0) {
            CheckBox box = selectBox;
            // Comparing first means a pass whose selection did not change leaves the box
            // untouched.
            if (box.isChecked() != isSelected) {
                box.setChecked(isSelected);
            }
            rootLayout.setBackground(backgroundDrawable);
        }

        // Example: pending 0x1 gives 0x1 & 0x6 = 0, so this block is skipped; pending 0x4 gives 4,
        // so it runs.
        if ((flags & 0x6L) != 0) {
            BindingAdapters.loadImage(thumbnail, thumbnailDataUri, 2131230980);
            TextViewBindingAdapter.setText(titleText, durationArtistFormatted);
            TextViewBindingAdapter.setText(subtitleText, fileSizeFormatted);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int observableField) {
        switch (localFieldId) {
            case 0:
                return onCheckForItem((ObservableField) observable, observableField);
        }
        return false;
    }

    private boolean onCheckForItem(ObservableField selectedField, int observableFieldId) {
        // Only change id 0 is acted on. It sets bit 0x1, which in executeBindings() refreshes the
        // box and
        // background but not the text or thumbnail.
        if (observableFieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
