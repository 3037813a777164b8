/*
 * Observer used by EditAudioFragment. Code 0 takes an AudioConvert and copies its path, id and tag
 * fields into the fragment and its form. Any other code takes a Boolean and dismisses the fragment
 * when it is true.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import ui.base.BaseBindingDialogFragment;

import model.AudioConvert;

public final class ValueObserver implements Observer {
   public final int action;
   public final EditAudioFragment fragment;

   public ValueObserver(EditAudioFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.action) {
         case 0:
            AudioConvert audio = (AudioConvert) value;
            EditAudioFragment editFragment = this.fragment;
            // The path goes into the field named artist, which saveInfo later hands to
            // SaveTagsTask.
            editFragment.artist = audio.path;
            editFragment.audioId = audio.id;
            editFragment.fillFields(audio.title, audio.artist, audio.album, audio.genre, audio.year, audio.track, audio.uriCover);
            break;
         default:
            // The value must be non-null, since unboxing it in the if would otherwise throw.
            Boolean finished = (Boolean) value;
            BaseBindingDialogFragment dialog = this.fragment;
            if (finished) {
               dialog.dismiss();
            }
      }

   }
}
