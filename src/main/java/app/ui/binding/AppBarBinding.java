package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the app bar layout.
 * Contains the Toolbar.
 */
public abstract class AppBarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public AppBarBinding(View root, Toolbar toolbar) {
        // Zero local fields, so this binding observes no data and only holds the toolbar.
        super(null, root, 0);
        this.toolbar = toolbar;
    }
}
