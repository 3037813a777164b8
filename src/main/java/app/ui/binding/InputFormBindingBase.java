package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The two image views share a type, and so do the two text views. Swapping their constructor
 * arguments still compiles, so only the argument order ties each view to its field.
 */
public abstract class InputFormBindingBase extends ViewDataBinding {
    public InputFormBindingBase(View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextInputEditText textInputEditText, RecyclerView recyclerView) {
        // 0 matches InputFormBinding.h, which handles no local field.
        super(null, view, 0);
        this.icCoverInputForm = appCompatImageView;
        this.icFloatButtonCloseInputForm = appCompatImageView2;
        this.tvInputNameFormTitle = appCompatTextView;
        this.tvInputNameFormDesc = appCompatTextView2;
        this.edtNameInputForm = textInputEditText;
        this.rvExtraDirectories = recyclerView;
    }

    public final TextInputEditText edtNameInputForm;
    public final AppCompatImageView icCoverInputForm;
    public final AppCompatImageView icFloatButtonCloseInputForm;
    public final RecyclerView rvExtraDirectories;
    public final AppCompatTextView tvInputNameFormDesc;
    public final AppCompatTextView tvInputNameFormTitle;
}
