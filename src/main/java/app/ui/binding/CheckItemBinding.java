/*
 * Declares the views of a checkable list row and the model whose selection state the subclass
 * observes and shows in the checkbox.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import model.ConfigProvider;

/**
 * Binder for a selectable list row with icon, title, subtitle, thumbnail and checkbox.
 */
public abstract class CheckItemBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;

    public final CheckBox checkBox;

    public final ConstraintLayout container;

    public final ShapeableImageView thumbnailView;

    public final AppCompatTextView titleView;

    /**
     * Plain public field: assigning it does not mark the binding dirty, so the views change only
     * when a rebind is flagged afterwards.
     */
    public ConfigProvider model;

    public CheckItemBinding(View view, AppCompatImageView iconView, CheckBox checkBox, ConstraintLayout container, ShapeableImageView thumbnailView, AppCompatTextView titleView) {
        // The 1 reserves one observable slot, which the subclass uses for the model's selection
        // field.
        super(null, view, 1);
        this.iconView = iconView;
        this.checkBox = checkBox;
        this.container = container;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
    }
}
