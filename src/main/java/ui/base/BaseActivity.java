/*
 * Base for the app's activities. It inflates the subclass layout through data binding, forces
 * light mode, and wires the toolbar to the NavHostFragment at nav_host_main. Back and up presses
 * go first through the current child fragment and then through the nav back stack. Fragments
 * hosted here read the binding and the permission launcher it creates. requestMediaScan starts a
 * library scan on the scanner's executor when storage access allows it.
 */
package ui.base;

import app.converter.ui.PendingRunnable;
import app.converter.ui.SwitchCallback;
import app.convert.MediaLibraryScanner;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.fragment.NavHostFragment;

import com.daltano.mp3videoconverter.videotomp3converter.DataBinderMapperImpl;
import com.daltano.mp3videoconverter.videotomp3converter.MyApplication;
import com.daltano.mp3videoconverter.videotomp3converter.R;

import repository.AppComponent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.task.BackgroundTask;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.concurrent.ExecutorService;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate from the inflated layout and null until then; fragments use its root as the
     * Snackbar anchor.
     */
    public ViewDataBinding binding;
    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the activity reaches STARTED; fragments launch it to ask for WRITE_EXTERNAL_STORAGE.
     */
    public final ActivityResultLauncher permissionLauncher;

    public BaseActivity() {
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        permissionLauncher = registerForActivityResult(contract, new SwitchCallback(22));
    }

    /**
     * Returns null when the layout has no view with id nav_host_main or the fragment there is not
     * a NavHostFragment, so callers check the result before use.
     */
    public final NavHostFragment getNavHostFragment() {
        Fragment navHostFragmentB = getSupportFragmentManager().findFragmentById(R.id.nav_host_main);
        if (navHostFragmentB instanceof NavHostFragment) {
            return (NavHostFragment) navHostFragmentB;
        }
        return null;
    }

    /**
     * Makes the toolbar the action bar with an up arrow. It then registers a BackStackListener for
     * later destination changes and sets the title from the top back stack entry right away. A
     * null label becomes an empty string, and a blank title such as two spaces leaves the existing
     * title in place.
     */
    public final void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }

        String titleString;
        if (getNavHostFragment() != null) {
            NavController navControllerK = getNavHostFragment().getNavController();
            BackStackListener backStackListener = new BackStackListener(this);
            navControllerK.getClass();
            navControllerK.addOnDestinationChangedListener(backStackListener);
            List backStack = navControllerK.getCurrentBackStack().getValue();
            // Show the label of the current destination right away
            if (!backStack.isEmpty()) {
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) backStack.get(backStack.size() - 1);
                NavDestination navDestination = navBackStackEntry.getDestination();
                navBackStackEntry.getArguments();
                CharSequence label = navDestination.getLabel();
                if (label == null) {
                    titleString = "";
                } else {
                    titleString = label.toString();
                }

                if (!titleString.trim().isEmpty() && getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(titleString);
                }
            }
        }
    }

    /**
     * Scans the media library in the background. Below API 33 the scan is skipped only when both
     * READ_ and WRITE_EXTERNAL_STORAGE are denied (checkSelfPermission returns nonzero), so one
     * granted permission is enough. No scan runs when the application is not MyApplication or its
     * appComponent is still null.
     */
    public final void requestMediaScan() {
        if (getApplication() instanceof MyApplication) {
            MyApplication myApplication = (MyApplication) getApplication();
            if (Build.VERSION.SDK_INT < 33) {
                myApplication.getClass();
                if (ContextCompat.checkSelfPermission(myApplication, "android.permission.READ_EXTERNAL_STORAGE") != 0 && ContextCompat.checkSelfPermission(myApplication, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    return;
                }
            }
            AppComponent appComponent = myApplication.appComponent;
            if (appComponent != null) {
                BackgroundTask mediaLibraryScanner = new MediaLibraryScanner(appComponent, myApplication.getContentResolver());
                PendingRunnable pendingRunnable = new PendingRunnable(mediaLibraryScanner, 19);
                ((ExecutorService) mediaLibraryScanner.executor).execute(pendingRunnable);
            }
        }
    }

    /**
     * Lets the first child of the nav host consume the press through BackPressHandler, then pops
     * the nav stack. Only after both does it fall back to the default behaviour, which can finish
     * the activity. Without a nav host it goes straight to the default.
     */
    @Override
    public final void onBackPressed() {
        NavHostFragment navHostFragment = getNavHostFragment();
        if (navHostFragment != null) {
            Fragment fragment = (Fragment) navHostFragment.getChildFragmentManager().getFragments().get(0);
            if ((fragment instanceof BackPressHandler) && ((BackPressHandler) fragment).onBackPressed()) {
                return;
            }
            int backStackCount = navHostFragment.getChildFragmentManager().getBackStackEntryCount();
            // The nav host's own back stack goes first.
            if (backStackCount > 0) {
                navHostFragment.getNavController().navigateUp();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set the default night mode and re-apply it to every live delegate
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // The layout is set as content first, and the views it placed under android.R.id.content
        // are then bound with the generated mapper.
        int layoutId = getLayoutId();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        setContentView(layoutId);
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        int childCount = viewGroup.getChildCount() + 0;
        MergedDataBinderMapper mergedDataBinderMapper = new MergedDataBinderMapper();
        mergedDataBinderMapper.addMapper(mapper);
        ViewDataBinding viewDataBinding;
        // One top-level view uses the single-view binder; when the layout adds several top-level
        // views, all of them are passed as an array.
        if (childCount == 1) {
            viewDataBinding = mergedDataBinderMapper.getDataBinder(null, viewGroup.getChildAt(childCount - 1), layoutId);
        } else {
            View[] viewArr = new View[childCount];
            for (int i = 0; i < childCount; i++) {
                viewArr[i] = viewGroup.getChildAt(i + 0);
            }
            viewDataBinding = mergedDataBinderMapper.getDataBinder(null, viewArr, layoutId);
        }
        this.binding = viewDataBinding;
        // The binding's root is set as the content view again, so what is shown is the hierarchy
        // the binding refers to.
        setContentView(viewDataBinding.getRoot());
    }

    /**
     * The toolbar's up arrow follows the same path as the back button; returning true marks the
     * event handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Layout resource that onCreate inflates and binds; it must be one the generated data binding
     * mapper knows.
     */
    public abstract int getLayoutId();

    /**
     * The error dialog's confirm: the screen cannot go on, so it closes.
     */
    public void onDialogAction() {
        finish();
    }


}
