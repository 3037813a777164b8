/*
 * A click listener for the folder detail screen whose behaviour is fixed by the mode given at
 * construction. Mode 0 navigates up. Any other mode opens the sort-option dialog and then hides
 * the soft keyboard from the input view.
 */
package app.converter.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.FolderDetailFragment;

import app.dialogs.OptionDialog;
import app.ui.binding.InputFormBindingBase;
import ui.base.BaseActivity;

public final class ClickHandler implements View.OnClickListener {
    public final FolderDetailFragment fragment;
    public final int mode;
    public ClickHandler(FolderDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                fragment.navigateUp();
                return;
            default:
                // The dialog receives the fragment's current sort order and the fragment itself as
                // its callback.
                new OptionDialog(fragment.sortOrder, fragment).showWithTag(fragment.getParentFragmentManager());
                View view2 = ((InputFormBindingBase) fragment.binding).inputView;
                // The input method service is reached only through a BaseActivity host; with any
                // other host the keyboard is left as it is.
                if (fragment.getActivity() instanceof BaseActivity) {
                    ((InputMethodManager) ((BaseActivity) fragment.getActivity()).getSystemService("input_method"))
                            .hideSoftInputFromWindow(view2.getWindowToken(), 0);
                    return;
                }
        }
    }
}
