/*
 * Declares a row with a root layout and a title view, plus a FolderEntry that the subclass
 * renders; the entry is read at rebind time and is not observed.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import model.FolderEntry;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleView;

    public FolderEntry item;

    public ItemSummaryBinding(View view, ConstraintLayout rootLayout, AppCompatTextView titleView) {
        super(null, view, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
