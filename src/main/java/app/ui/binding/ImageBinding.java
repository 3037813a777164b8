/*
 * Binds a layout whose root is a single image view, passing no id table, so mapBindings fills only
 * slot 0. It binds no data; the dirty flag only records whether a rebind is pending until
 * executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public final class ImageBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public long mDirtyFlags;

    public ImageBinding(View view) {
        this(view, mapBindings(null, view, 1, null, null));
    }

    // Receives the layout's views mapped by index.
    private ImageBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.imageView = (AppCompatImageView) bindings[0];
        // Overwritten before the constructor returns; the value that counts is the 1 set under the
        // lock below.
        this.mDirtyFlags = -1;
        // Clearing the tag frees it for setRootTag, which stores this binding on the root.
        this.imageView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
