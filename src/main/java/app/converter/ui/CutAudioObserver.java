package app.converter.ui;

import androidx.lifecycle.Observer;

import app.ui.binding.CutAudioBaseBinding;

import com.bumptech.glide.c_2;
import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.CutAudioFragment;

import model.AudioConvert;
import modes.CutMode;

/**
 * The cutter screen's observers of its view model. kind: 0 the loaded audio (eventStart), 1 the
 * selection length (durationLive), 2 the start and 3 the end of the selection in ms, 4 the mode,
 * 5 the end of a save (eventPlay: true saved, false failed).
 */
public final class CutAudioObserver implements Observer {
   public final CutAudioFragment fragment;
   public final int kind;

   public CutAudioObserver(CutAudioFragment fragment, int kind) {
      this.fragment = fragment;
      this.kind = kind;
   }

   @Override
   public final void onChanged(Object value) {
      CutAudioFragment fragment = this.fragment;
      CutAudioBaseBinding binding = (CutAudioBaseBinding) fragment.binding;
      switch (kind) {
         case 0:
            // The cut keeps the source's format and suggests its name; the preview player loads
            // the file without playing it.
            AudioConvert audio = (AudioConvert) value;
            if (audio == null) {
               return;
            }
            String path = audio.path;
            fragment.outputFormat = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
            fragment.outputName = audio.title;
            fragment.maxDuration = audio.duration;
            fragment.timeFormat = audio.duration >= 3600000L ? "HH:mm:ss" : "mm:ss";
            fragment.updateRange(fragment.maxDuration);
            if (fragment.player != null) {
               fragment.player.h(path, false);
            }
            return;
         case 1:
            // The length of what is kept: the seek bar covers it and the label shows it.
            int length = value == null ? 0 : (Integer) value;
            binding.seekBar.setMax(length);
            binding.endTime.setText(c_2.h(length, fragment.timeFormat));
            return;
         case 2:
            fragment.trimStart = value == null ? 0 : (Integer) value;
            return;
         case 3:
            fragment.trimEnd = value == null ? 0 : (Integer) value;
            return;
         case 4:
            fragment.mode = (CutMode) value;
            fragment.resetPlayback();
            return;
         default:
            Boolean saved = (Boolean) value;
            if (saved == null) {
               return;
            }
            fragment.dismissProgress();
            fragment.showToast(fragment.getString(saved ? R.string.title_audio_saved : R.string.error));
            fragment.viewModel.eventPlay.setValue(null);
      }
   }
}
