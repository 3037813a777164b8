/*
 * Serves the video picker fragment as both tab labeller and permission-result handler. Tabs get
 * their titles from string resources, and a permission result toggles the floating button and asks
 * the host activity for a media scan.
 */
package app.converter.ui;

import androidx.fragment.app.Fragment;

import app.ui.binding.TabbedPagerBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.SelectVideoFragment;
import ui.base.BaseActivity;

import java.util.Map;

public final class SelectVideoCallbacks implements androidx.activity.result.ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy {
    public final SelectVideoFragment fragment;

    public SelectVideoCallbacks(SelectVideoFragment selectVideoFragment) {
        this.fragment = selectVideoFragment;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Fragment fragment = this.fragment;
        // Position 0 gets the first label, and every other position gets the second.
        if (position == 0) {
            tab.setText(fragment.getString(2132017180));
        } else {
            tab.setText(fragment.getString(2132017310));
        }
    }

    @Override // androidx.activity.result.b_2
    public final void onActivityResult(Object obj) {
        Map map = (Map) obj;
        SelectVideoFragment selectVideoFragment = this.fragment;
        Boolean bool = Boolean.TRUE;
        // Full video access hides the button (8 is View.GONE); otherwise, user-selected access
        // alone shows it (0 is View.VISIBLE). If neither is true, including when a key is absent
        // and get returns null, the visibility stays as it was.
        if (bool.equals(map.get("android.permission.READ_MEDIA_VIDEO"))) {
            ((TabbedPagerBinding) selectVideoFragment.binding).fab.setVisibility(8);
        } else if (bool.equals(map.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"))) {
            ((TabbedPagerBinding) selectVideoFragment.binding).fab.setVisibility(0);
        }
        // The scan is requested whatever was granted, but only when the host is a BaseActivity.
        if (!(selectVideoFragment.getActivity() instanceof BaseActivity)) {
            return;
        }
        ((BaseActivity) selectVideoFragment.getActivity()).requestMediaScan();
    }
}
