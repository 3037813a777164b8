/*
 * Gives screen code final references to a search layout's image view, text label, text input and
 * result RecyclerView, supplied by a subclass in the constructor's parameter order. The
 * constructor only stores them and passes 0, so ViewDataBinding tracks no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public final AppCompatTextView emptyText;
    public final AppCompatImageView iconView;
    public final RecyclerView resultList;
    public final TextInputEditText searchInput;

    public SearchBaseBinding(View view, AppCompatImageView iconView, AppCompatTextView emptyText, TextInputEditText searchInput, RecyclerView resultList) {
        super(null, view, 0);
        this.iconView = iconView;
        this.emptyText = emptyText;
        this.searchInput = searchInput;
        this.resultList = resultList;
    }

}
