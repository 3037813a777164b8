package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFormExtraBindingBase extends ViewDataBinding {
    /**
     * icCoverInputForm is the first argument and icFavoriteInputForm the last. Both are image
     * views, so swapping them would compile unnoticed.
     */
    public InputFormExtraBindingBase(View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, TextInputEditText textInputEditText, RecyclerView recyclerView, AppCompatImageView appCompatImageView2) {
        // 0 matches InputFormExtraBinding.h, which handles no local field.
        super(null, view, 0);
        this.icCoverInputForm = appCompatImageView;
        this.tvInputNameFormDesc = appCompatTextView;
        this.edtNameInputForm = textInputEditText;
        this.rvExtraDirectories = recyclerView;
        this.icFavoriteInputForm = appCompatImageView2;
    }

    public final TextInputEditText edtNameInputForm;
    public final AppCompatImageView icCoverInputForm;
    public final AppCompatImageView icFavoriteInputForm;
    public final RecyclerView rvExtraDirectories;
    public final AppCompatTextView tvInputNameFormDesc;
}
