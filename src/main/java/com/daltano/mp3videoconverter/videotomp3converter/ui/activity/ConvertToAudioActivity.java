/*
 * Hosts the convert flow. After the base onCreate, it sets nav_convert_to_audio as the nav host's
 * graph and passes the app bar binding's toolbar to setupToolbar.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.activity;

import android.os.Bundle;

import com.daltano.mp3videoconverter.videotomp3converter.R;

import app.converter.ui.HiltActivityBase;
import app.ui.binding.AppBarBinding;

/**
 * The convert flow: pick videos, set up and run the conversion (graph nav_convert_to_audio).
 */
public final class ConvertToAudioActivity extends HiltActivityBase {
   public ConvertToAudioActivity() {
      super(1);
   }

   @Override
   public final int getLayoutId() {
      return 2131558428;
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // setGraph also navigates to the graph's start destination.
      getNavHostFragment().getNavController().setGraph(R.navigation.nav_convert_to_audio);
      // The cast requires that the layout's binding be an AppBarBinding; any other binding throws
      // ClassCastException.
      setupToolbar(((AppBarBinding) binding).toolbar);
   }
}
