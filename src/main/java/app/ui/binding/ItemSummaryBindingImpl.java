/*
 * Renders a FolderEntry as a title showing its name and count and a detail line showing its path.
 * The binding observes nothing, so the views change only when a dirty bit is set, on construction
 * or through invalidateAll. executeBindings then reads whatever item is current.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import model.FolderEntry;

public final class ItemSummaryBindingImpl extends ItemSummaryBinding {
    public static final SparseIntArray _sViewsWithIds;
    public long mDirtyFlags = -1;
    public final AppCompatTextView detailView;

    public ItemSummaryBindingImpl(View view) {
        // Four slots: root 0, title 1 and detail 2, plus slot 3 from the id table, which no field
        // keeps.
        this(view, mapBindings(null, view, 4, null, _sViewsWithIds));
    }

    // Receives the layout's views mapped by index.
    private ItemSummaryBindingImpl(View view, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1]);
        rootLayout.setTag(null);
        this.detailView = (AppCompatTextView) bindings[2];
        this.detailView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 means a full rebind and passes the mask 3 in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        FolderEntry folderEntry = this.item;
        long changed = dirtyFlags & 3;
        String title;
        String detail;
        // A null item leaves both strings null, and the block below still runs and clears both
        // views.
        if (changed != 0 && folderEntry != null) {
            // Title reads "name (count)".
            title = folderEntry.name + " (" + folderEntry.count + ")";
            detail = folderEntry.path;
        } else {
            title = null;
            detail = null;
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.detailView, detail);
            TextViewBindingAdapter.setText(this.titleView, title);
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
        // One id, for slot 3; slots 0 to 2 are not listed.
        sparseIntArray.put(2131362202, 3);
    }
}
