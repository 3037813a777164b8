/*
 * Handles popup entries for the audio the edit view model holds, chosen by kind, and dismisses the
 * popup in every branch. Kind 0 needs the system write-settings permission. With it, an AudioTask
 * of type 4 built from the repository and the current audio's path is submitted with a
 * SwitchCallback; without it, a PermissionDialog asks for WRITE_SETTINGS. Kinds 1 and 2 and the
 * default open a RenameDialog, an EditAudioFragment and an AudioInfoDialog, each created with no
 * arguments.
 */
package app.converter.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.callbacks.AudioTask;
import app.dialogs.AudioInfoDialog;
import app.dialogs.EditAudioFragment;
import app.dialogs.PermissionDialog;
import app.dialogs.RenameDialog;
import model.AudioConvert;
import repository.AppComponent;
import app.tasks.RunnableTask;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudiosFragment;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.EditAudioViewModel;

public final class AudioPopupClickListener implements View.OnClickListener {
    public final int kind;
    public final AudiosFragment fragment;
    public final PopupWindow popup;
    public AudioPopupClickListener(AudiosFragment fragment, PopupWindow popup, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.popup = popup;
    }


    @Override
    public final void onClick(View index) {
        switch (kind) {
            case 0:
                AudiosFragment fr = this.fragment;
                // Settings.System.canWrite is checked on every click, so a permission granted
                // after an earlier refusal takes effect on the next tap.
                if (android.provider.Settings.System.canWrite(fr.requireContext())) {
                    EditAudioViewModel viewModel = fr.editAudioViewModel;
                    LiveData audio = viewModel.positionLive;
                    // With no current audio nothing is submitted, and the popup still closes
                    // below.
                    if (audio.getValue() != null) {
                        AppComponent repo = viewModel.audioRepository;
                        AudioConvert audioItem = (AudioConvert) audio.getValue();
                        AudioTask audioClear = new AudioTask(4, repo, audioItem.path);
                        viewModel.subscribe(new RunnableTask(audioClear, 0), new SwitchCallback(1));
                    }
                } else {
                    FragmentManager fragment = fr.getParentFragmentManager();
                    PermissionDialog permissionDialog = new PermissionDialog();
                    Bundle bundle = new Bundle();
                    // The dialog learns which permission to request from its arguments, under the
                    // PERMISSION_REQUEST key.
                    bundle.putString("PERMISSION_REQUEST", "android.permission.WRITE_SETTINGS");
                    permissionDialog.setArguments(bundle);
                    permissionDialog.showWithTag(fragment);
                }
                this.popup.dismiss();
                break;
            case 1:
                Fragment renameFragment = this.fragment;
                new RenameDialog().showWithTag(renameFragment.getParentFragmentManager());
                this.popup.dismiss();
                break;
            case 2:
                Fragment editAudioFragment = this.fragment;
                new EditAudioFragment().showWithTag(editAudioFragment.getParentFragmentManager());
                this.popup.dismiss();
                break;
            default:
                Fragment audioInfoFragment = this.fragment;
                new AudioInfoDialog().showWithTag(audioInfoFragment.getParentFragmentManager());
                this.popup.dismiss();
                break;
        }
    }
}
