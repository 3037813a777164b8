/*
 * Holds six views handed in by a subclass as final public fields, so callers can reach them
 * directly. super(null, view, 0) declares no observed local fields, so no observable can be
 * registered through this binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFormBindingBase extends ViewDataBinding {
    /**
     * Arguments map by position: the first image view becomes closeView and the second thumbView,
     * and the first text view becomes emptyText and the second subtitleView. Swapping two
     * arguments of the same type still compiles.
     */
    public InputFormBindingBase(View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextInputEditText textInputEditText, RecyclerView recyclerView) {
        super(null, view, 0);
        this.closeView = appCompatImageView;
        this.thumbView = appCompatImageView2;
        this.emptyText = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.inputView = textInputEditText;
        this.listView = recyclerView;
    }

    public final TextInputEditText inputView;
    public final AppCompatImageView closeView;
    public final AppCompatImageView thumbView;
    public final RecyclerView listView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView emptyText;
}
