/*
 * Hosts the screen for converted audios. After the base onCreate, it sets nav_my_convert_audios as
 * the nav host's graph and passes the toolbar binding's toolbar to setupToolbar.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.activity;

import android.os.Bundle;

import com.daltano.mp3videoconverter.videotomp3converter.R;

import app.converter.ui.HiltActivityBase;
import app.ui.binding.ToolbarBinding;

/**
 * The converted audios: list and cut (graph nav_my_convert_audios).
 */
public final class MyConvertAudiosActivity extends HiltActivityBase {
   public MyConvertAudiosActivity() {
      super(2);
   }

   @Override
   public final int getLayoutId() {
      return 2131558431;
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // setGraph navigates straight to the graph's start destination.
      getNavHostFragment().getNavController().setGraph(R.navigation.nav_my_convert_audios);
      // The cast needs the layout's binding to be a ToolbarBinding, or it throws
      // ClassCastException.
      setupToolbar(((ToolbarBinding) binding).toolbar);
   }
}
