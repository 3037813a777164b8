package app.converter.ui;

import android.os.Bundle;
import android.view.View;

import app.dialogs.CutAudioDialog;
import app.ui.binding.CutAudioBaseBinding;

import androidx.media3.exoplayer.ExoPlayer;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.CutAudioFragment;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel;

import modes.CutMode;

/**
 * The cutter screen's buttons. kind: 0 save (asks the name, CutAudioDialog), 1 pause the
 * preview, 2 play or pause the preview, 3 back and 5 forward 5 s on the waveform's player,
 * 4 mute or unmute the preview, 6 switch between keeping (TRIM) and removing (CUT) the selection,
 * 7 play or pause the waveform's player, 8 play the preview, 9 close the screen, 10 stop the
 * preview and rewind it.
 */
public final class FragmentClickListener implements View.OnClickListener {
   public final CutAudioFragment fragment;
   public final int kind;

   public FragmentClickListener(CutAudioFragment fragment, int kind) {
      this.fragment = fragment;
      this.kind = kind;
   }

   @Override
   public final void onClick(View view) {
      CutAudioFragment fragment = this.fragment;
      CutAudioViewModel viewModel = fragment.viewModel;
      switch (kind) {
         case 0:
            CutAudioDialog dialog = new CutAudioDialog();
            Bundle arguments = new Bundle();
            arguments.putString("KEY_FORMAT_AUDIO", fragment.outputFormat);
            arguments.putString("KEY_NAME_AUDIO", fragment.outputName);
            dialog.setArguments(arguments);
            dialog.host = new DispatchingCallback(fragment, 0);
            dialog.showWithTag(fragment.getChildFragmentManager());
            return;
         case 1:
            fragment.pausePlayback();
            return;
         case 2:
            if (fragment.player != null && fragment.player.i()) {
               fragment.pausePlayback();
            } else {
               startPreview(fragment);
            }
            return;
         case 3:
            viewModel.seekBy(-5000);
            return;
         case 4:
            if (fragment.player != null && fragment.player.d != null) {
               // The preview's volume is the fade level; muting stops the fades as well.
               boolean mute = !view.isSelected();
               view.setSelected(mute);
               fragment.timer.cancel();
               fragment.fadeVolume = mute ? 0.0F : 1.0F;
               ((ExoPlayer) fragment.player.d).setVolume(fragment.fadeVolume);
            }
            return;
         case 5:
            viewModel.seekBy(5000);
            return;
         case 6:
            CutMode mode = viewModel.modeLive.getValue() == CutMode.TRIM ? CutMode.CUT : CutMode.TRIM;
            viewModel.modeLive.setValue(mode);
            viewModel.isPlayEnabled.set(mode == CutMode.TRIM);
            if (viewModel.mediaPlayer != null) {
               viewModel.updateSelectionLength();
            }
            return;
         case 7:
            if (Boolean.TRUE.equals(viewModel.isPlaying.get())) {
               viewModel.pause();
            } else {
               viewModel.play();
            }
            return;
         case 8:
            if (fragment.player != null && !fragment.player.i()) {
               startPreview(fragment);
            }
            return;
         case 9:
            fragment.navigateUp();
            return;
         default:
            fragment.resetPlayback();
      }
   }

   /**
    * Plays the preview from the start of what is kept when it stands outside it, fading in over
    * the fade-in slider's time (at once when it is 0).
    */
   public static void startPreview(CutAudioFragment fragment) {
      if (fragment.player == null || fragment.player.d == null) {
         return;
      }
      ExoPlayer player = (ExoPlayer) fragment.player.d;
      long position = player.getCurrentPosition();
      if (fragment.mode == CutMode.TRIM && (position < fragment.trimStart || position >= fragment.trimEnd)) {
         fragment.player.m(fragment.trimStart);
      }
      CutAudioBaseBinding binding = (CutAudioBaseBinding) fragment.binding;
      fragment.timer.cancel();
      float fadeIn = binding.startSlider.getValue();
      if (fadeIn > 0.0F) {
         fragment.fadeVolume = 0.0F;
         player.setVolume(0.0F);
         fragment.startFade(fadeIn, 1.0F);
      } else {
         fragment.fadeVolume = 1.0F;
         player.setVolume(1.0F);
      }
      fragment.player.d();
      binding.shareIcon.setSelected(true);
      fragment.keepScreenOn();
   }
}
