/*
 * Base for data-bound dialogs. onCreateView inflates the subclass layout, and onStart sizes the
 * window to a share of the screen width with a transparent background. Dismissal is skipped once
 * the fragment is not added or its manager has saved state. Showing under a tag is followed by a
 * dismissByTag pass for that same tag.
 */
package ui.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseBindingDialogFragment<V extends ViewDataBinding> extends DialogFragment {
    public V binding;
    /**
     * Share of the display width given to the dialog window; onCreate sets 0.9, so subclasses
     * change it after calling super.onCreate.
     */
    public float widthRatio;

    @Override // androidx.fragment.app.DialogFragment
    public void dismiss() {
        // Does nothing when the fragment is not added or the parent manager has saved its state, so a
        // repeat or late dismiss is ignored.
        if (!isAdded() || getParentFragmentManager().isStateSaved()) {
            return;
        }
        super.dismiss();
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void dismissNow() {
        if (!isAdded() || getParentFragmentManager().isStateSaved()) {
            return;
        }
        super.dismissNow();
    }

    public void dismissOwnTag(FragmentManager fragmentManager) {
        dismissByTag(fragmentManager, getClass().getName());
    }

    /**
     * Dismisses the fragment under the tag at once, but only when it is a DialogFragment showing
     * as a dialog, this fragment is added, and the parent manager has not saved state; otherwise
     * it does nothing.
     */
    public final void dismissByTag(FragmentManager fragmentManager, String str) {
        Fragment fragmentC = fragmentManager.findFragmentByTag(str);
        if ((fragmentC instanceof DialogFragment) && ((DialogFragment) fragmentC).getShowsDialog() && isAdded() && !getParentFragmentManager().isStateSaved()) {
            ((DialogFragment) fragmentC).dismissNow();
        }
    }

    public abstract int getLayoutId();

    public void showWithTag(FragmentManager fragmentManager) {
        super.show(fragmentManager, getClass().getName());
        dismissOwnTag(fragmentManager);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.widthRatio = 0.9f;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        V viewDataBindingA = DataBindingUtil.inflate(layoutInflater, getLayoutId(), viewGroup, false);
        this.binding = viewDataBindingA;
        return viewDataBindingA.getRoot();
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 1080-pixel-wide display with ratio 0.9 gives a 972-pixel window width;
        // the height of -2 is WRAP_CONTENT.
        int i = (int) (displayMetrics.widthPixels * this.widthRatio);


        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }

        dialog.getWindow().setLayout(i, -2);
        // Color 0 is fully transparent, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Routes any dialog dismissal, such as a tap outside, through the guarded dismiss.
        dialog.setOnDismissListener(new DismissListener(this));
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
        dismissByTag(fragmentManager, str);
    }


}
