/*
 * Base for data-bound screens hosted by BaseActivity. The binding is inflated once in onCreate,
 * and every onCreateView returns its root, so the view outlives view destruction. Navigation
 * helpers find the NavController and skip or swallow calls when state is saved or no controller or
 * route exists. Other helpers reach the host activity for the action bar, snackbar, storage
 * permission, the screen-on flag, and restarting into MyConvertAudiosActivity.
 */
package ui.base;

import app.converter.ui.DispatchingCallback;
import app.dialogs.MessageDialog;
import app.dialogs.SafeDismissDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.daltano.mp3videoconverter.videotomp3converter.MyApplication;
import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MyConvertAudiosActivity;

import androidx.appcompat.app.AppCompatActivity;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

public abstract class BaseBindingFragment<V extends ViewDataBinding> extends Fragment {
    public V binding;
    /**
     * Created in onCreate, so dismissProgress before that throws NullPointerException.
     */
    public SafeDismissDialog progressHelper;

    /**
     * Pops the nav back stack unless the parent manager has saved its state. An IllegalStateException,
     * such as no nav controller being found, is ignored.
     */
    public final void navigateUp() {
        try {
            if (!getParentFragmentManager().isStateSaved()) {
                findNavController().navigateUp();
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Returns false only on API 29 and lower, when the host is a BaseActivity and
     * WRITE_EXTERNAL_STORAGE is not granted, after launching the host's permission request. Any
     * other host, or a newer API, counts as granted.
     */
    public final boolean checkStoragePermission() {
        boolean granted = true;
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (Build.VERSION.SDK_INT <= 29 && ContextCompat.checkSelfPermission(baseActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                baseActivity.getClass();
                baseActivity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                granted = false;
            }
        }
        return granted;
    }

    /**
     * Flag 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, and clearing it lets the screen
     * sleep again; nothing happens while detached from an activity.
     */
    public final void clearKeepScreen() {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(128);
        }
    }

    public abstract int getLayoutId();

    /**
     * Sets the same keep-screen-on flag, which stays on the window until clearKeepScreen removes
     * it.
     */
    public final void keepScreenOn() {
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(128);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent during onCreate so that each onCreateView call can hand back the
        // same root.
        V viewDataBindingA = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        this.binding = viewDataBindingA;
        this.progressHelper = new SafeDismissDialog();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return this.binding.getRoot();
    }

    /**
     * Walks up from this fragment, checking each fragment and the primary navigation fragment of
     * its parent manager for a NavHostFragment. It falls back to the view and throws IllegalStateException when
     * neither exists.
     */
    public final NavController findNavController() {
        NavController navControllerA;
        for (Fragment fragment = this; fragment != null; fragment = fragment.getParentFragment()) {
            if (fragment instanceof NavHostFragment) {
                navControllerA = ((NavHostFragment) fragment).getNavController();
                return navControllerA;
            }
            Fragment fragment2 = fragment.getParentFragmentManager().getPrimaryNavigationFragment();
            if (fragment2 instanceof NavHostFragment) {
                navControllerA = ((NavHostFragment) fragment2).getNavController();
                return navControllerA;
            }
        }
        View view = getView();
        if (view != null) {
            navControllerA = Navigation.findNavController(view);
        } else {
            throw new IllegalStateException("Fragment " + this + " does not have a NavController set");
        }
        return navControllerA;
    }

    public final void dismissProgress() {
        this.progressHelper.dismiss();
    }

    /**
     * Skips navigation after state is saved. An action that leads nowhere from the current
     * destination (IllegalArgumentException) or a missing controller (IllegalStateException) is
     * dropped silently.
     */
    public final void navigateTo(NavDirections directions) {
        try {
            if (!getParentFragmentManager().isStateSaved()) {
                findNavController().navigate(directions);
            }
        } catch (IllegalArgumentException e) {
        } catch (IllegalStateException e2) {
        }
    }

    /**
     * Does nothing unless the host is a BaseActivity with an action bar.
     */
    public final void setActionBarTitle(String str) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            AppCompatActivity toolbarActivity = (BaseActivity) activity;
            if (toolbarActivity.getSupportActionBar() != null) {
                toolbarActivity.getSupportActionBar().setTitle(str);
            }
        }
    }

    /**
     * Anchors on the host BaseActivity's binding root, which that activity's onCreate must already
     * have set; duration 0 is Snackbar.LENGTH_LONG.
     */
    public final void showSnackbar(String str) {
        if (getActivity() instanceof BaseActivity) {
            Snackbar.make(((BaseActivity) getActivity()).binding.getRoot(), str, 0).show();
        }
    }

    public final void showToast(String str) {
        Toast.makeText(requireContext(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a MessageDialog with the error string as title and an empty message, through
     * showWithTag on the parent manager, with a DispatchingCallback built on this fragment.
     */
    public final void showErrorDialog() {
        MessageDialog.newInstance(getString(R.string.error), "", false, new DispatchingCallback(this, 29)).showWithTag(getParentFragmentManager());
    }

    /**
     * Restarts into MyConvertAudiosActivity and finishes the current host; hosts that are not a
     * BaseActivity are ignored.
     */
    public final void openConvertAudiosActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.getClass();
            HashMap map = MyApplication.registry;
            // Finish an already open instance before starting a new one
            if (map.containsKey(MyConvertAudiosActivity.class)) {
                Activity activity1 = (Activity) map.get(MyConvertAudiosActivity.class);
                if (activity1 != null) {
                    activity1.finish();
                }
                // The registry entry is removed even when it held null, so no stale key for that
                // class is left behind.
                map.remove(MyConvertAudiosActivity.class);
            }
            baseActivity.startActivity(new Intent(baseActivity, (Class<?>) MyConvertAudiosActivity.class));
            baseActivity.finish();
        }
    }


}
