package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the toolbar container layout.
 * Contains only the main toolbar reference.
 */
public abstract class ToolbarContainerBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public ToolbarContainerBinding(View root, Toolbar toolbar) {
        // No local fields are observed; the toolbar is the only view reference kept.
        super(null, root, 0);
        this.toolbar = toolbar;
    }
}
