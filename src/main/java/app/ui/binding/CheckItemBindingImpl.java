/*
 * Fills a checkable row from a ConfigProvider: executeBindings copies title, subtitle and image
 * path into the views and sets the checkbox from the model's selection field. Change tracking uses
 * dirty bits, where bit 1 comes from the observed selection field through onFieldChange and bit 4
 * from invalidateAll or construction. The selection field is re-registered on each rebind, so
 * observation follows whatever model is current.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableField;

import com.google.android.material.imageview.ShapeableImageView;

import adapters.BindingAdapters;
import model.ConfigProvider;

public final class CheckItemBindingImpl extends CheckItemBinding {
    public static final SparseIntArray _sViewsWithIds;
    /**
     * Bit 1 marks a selection change and bit 4 a full rebind; executeBindings reads them under the
     * lock and resets them to zero.
     */
    public long mDirtyFlags = -1;
    public final AppCompatTextView subtitleView;

    public CheckItemBindingImpl(View view) {
        // Six slots; the id table lists only slot 5, the icon.
        this(view, mapBindings(null, view, 6, null, _sViewsWithIds));
    }

    // Receives the layout's views mapped by index.
    private CheckItemBindingImpl(View view, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order; the icon's tag is
        // left alone because it is found by id.
        super(view, (AppCompatImageView) bindings[5], (CheckBox) bindings[2], (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[1], (AppCompatTextView) bindings[3]);
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.thumbnailView.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[4];
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    // Flag value 1 marks a change of the model's enabled field.
    private boolean onChangeModelEnabled(ObservableField enabledField, int fieldId) {
        // ObservableField reports value changes with field id 0; any other id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeModelEnabled((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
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
        ConfigProvider configProvider = this.model;
        // Mask 7 keeps only the bits this binding uses.
        long changed = dirtyFlags & 7;
        boolean checked = false;
        Boolean enabledValue = null;
        String imageUrl = null;
        String subtitle;
        String title;
        if (changed != 0) {
            // Text and image values are computed only for bit 2 or 4; a selection-only change,
            // flags 1, leaves them null and skips applying them below.
            if ((dirtyFlags & 6) != 0 && configProvider != null) {
                subtitle = configProvider.subtitle();
                imageUrl = configProvider.path;
                title = configProvider.title;
            } else {
                subtitle = null;
                imageUrl = null;
                title = null;
            }
            ObservableField enabledField = configProvider != null ? configProvider.selection : null;
            // Registers the selection field in local slot 0, replacing any earlier one, so later
            // changes arrive in onFieldChange with localFieldId 0; a null field unregisters the
            // slot.
            updateRegistration(0, enabledField);
            if (enabledField != null) {
                enabledValue = (Boolean) enabledField.get();
            }
            // A null model, field or value leaves checked false, so the box is cleared.
            if (enabledValue != null) {
                checked = enabledValue;
            }
        } else {
            subtitle = null;
            title = null;
        }
        // Example: flags 1 after a selection toggle give changed 1, so only the checkbox is
        // updated; flags 4 after invalidateAll also refresh the image and both texts.
        if (changed != 0) {
            CompoundButton button = this.checkBox;
            if (button.isChecked() != checked) {
                button.setChecked(checked);
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // The third argument is a fixed resource id passed to the adapter together with the
            // path, which may be null.
            BindingAdapters.loadImage(this.thumbnailView, imageUrl, 2131231190);
            // Null text clears a view, which is what a missing model produces.
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        _sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361880, 5);
    }
}
