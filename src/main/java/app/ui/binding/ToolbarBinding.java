package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the toolbar component.
 * Provides reference to the main Toolbar widget.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public ToolbarBinding(View root, Toolbar toolbar) {
        // No local fields are observed; the toolbar is the only view reference held.
        super(null, root, 0);
        this.toolbar = toolbar;
    }
}
