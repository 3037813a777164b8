/*
 * Handles three popup entries for one AudioConvert, chosen by kind, and each ends by dismissing
 * the popup. Kind 0 navigates to the cut screen with the audio's id. Kind 1 asks for confirmation
 * in a MessageDialog whose callback is an AudioConfirmListener of kind 1. Other kinds open a
 * PlayerFragment for the audio.
 */
package app.converter.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import app.dialogs.MessageDialog;
import app.dialogs.PlayerFragment;
import model.AudioConvert;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudiosFragment;

public final class AudioOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final AudiosFragment fragment;
    public final AudioConvert audio;
    public final PopupWindow popup;
    public AudioOptionClickListener(AudiosFragment fragment, AudioConvert audio, PopupWindow popup, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.audio = audio;
        this.popup = popup;
    }

    @Override
    public final void onClick(View index) {
        switch (kind) {
            case 0:
                AudiosFragment fragment = this.fragment;
                AudioConvert audio = this.audio;
                fragment.navigateTo(new CutAudioFragmentArgs2(audio.id));
                this.popup.dismiss();
                break;
            case 1:
                fragment = this.fragment;
                audio = this.audio;
                // The question shows b_2.D of the path in square brackets. On confirmation, the
                // kind-1 listener acts on the edit view model's current audio, not on this.audio.
                MessageDialog messageDialog = MessageDialog.newInstance(fragment.getString(2132017367) + " [" + android.support.v4.media.session.b_2.D(audio.path) + "]?", fragment.getString(2132017225), true, new AudioConfirmListener(fragment, 1));
                messageDialog.showWithTag(fragment.getParentFragmentManager());
                this.popup.dismiss();
                this.popup.dismiss();
                break;
            default:
                Fragment fr = this.fragment;
                AudioConvert audio2 = this.audio;
                long id = audio2.id;
                PlayerFragment fragmentPlayer = new PlayerFragment();
                Bundle bundle = new Bundle();
                // The id travels in the fragment's arguments Bundle, which Android keeps when the
                // dialog fragment is recreated.
                bundle.putLong("KEY_AUDIO_ID", id);
                fragmentPlayer.setArguments(bundle);
                fragmentPlayer.showWithTag(fr.getParentFragmentManager());
                this.popup.dismiss();
                break;
        }
    }
}
