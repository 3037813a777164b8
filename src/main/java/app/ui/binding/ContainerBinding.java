/*
 * Abstract ViewDataBinding base that holds no view references and only forwards its arguments to
 * the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for the container layout.
 */
public abstract class ContainerBinding extends ViewDataBinding {

    public ContainerBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
