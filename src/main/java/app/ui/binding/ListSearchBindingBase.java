/*
 * Keeps three views supplied by a subclass as final public fields. super(null, view, 0) gives it
 * no observed local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ListSearchBindingBase extends ViewDataBinding {
    /**
     * The three arguments all differ in type, so putting them in the wrong order fails to compile.
     */
    public ListSearchBindingBase(View view, AppCompatTextView appCompatTextView, RecyclerView recyclerView, TextInputEditText textInputEditText) {
        super(null, view, 0);
        this.tvTitleSearch = appCompatTextView;
        this.listView = recyclerView;
        this.inputView = textInputEditText;
    }

    public final TextInputEditText inputView;
    public final AppCompatTextView tvTitleSearch;
    public final RecyclerView listView;
}
