/*
 * Hosts the settings screen on BaseActivity. After the base onCreate, it sets nav_setting as the
 * nav host's graph and passes the container binding's toolbar to setupToolbar.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.activity;

import android.os.Bundle;

import com.daltano.mp3videoconverter.videotomp3converter.R;

import app.ui.binding.ToolbarContainerBinding;
import ui.base.BaseActivity;

/**
 * The settings screen (graph nav_setting).
 */
public final class SettingActivity extends BaseActivity {
   @Override
   public final int getLayoutId() {
      return 2131558432;
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      getNavHostFragment().getNavController().setGraph(R.navigation.nav_setting);
      // The cast requires a ToolbarContainerBinding, so the layout must produce one.
      setupToolbar(((ToolbarContainerBinding) binding).toolbar);
   }
}
