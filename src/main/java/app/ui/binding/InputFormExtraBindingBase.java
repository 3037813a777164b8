/*
 * Holds five views passed in by a subclass as final public fields. super(null, view, 0) declares
 * no observed local fields, so this binding tracks no observables.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFormExtraBindingBase extends ViewDataBinding {
    /**
     * iconView is the first argument and actionView the last. Both are image
     * views, so swapping them would compile unnoticed.
     */
    public InputFormExtraBindingBase(View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, TextInputEditText textInputEditText, RecyclerView recyclerView, AppCompatImageView appCompatImageView2) {
        super(null, view, 0);
        this.iconView = appCompatImageView;
        this.titleView = appCompatTextView;
        this.inputView = textInputEditText;
        this.listView = recyclerView;
        this.actionView = appCompatImageView2;
    }

    /**
     * All five fields are final and assigned once in the constructor, so a binding instance keeps
     * the same views for its whole life.
     */
    public final TextInputEditText inputView;
    public final AppCompatImageView iconView;
    public final AppCompatImageView actionView;
    public final RecyclerView listView;
    public final AppCompatTextView titleView;
}
