package com.daltano.mp3videoconverter.videotomp3converter.ui.activity;

import android.os.Bundle;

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
      setupToolbar(((ToolbarContainerBinding) binding).toolbar);
   }
}
