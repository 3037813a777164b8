package app.converter.ui;

import app.callbacks.ActionTask;
import app.callbacks.AudioLoadCallback;
import app.callbacks.EditAudioCallback;
import app.dialogs.DialogCallback;
import model.AudioConvert;
import app.ops.BatchOperation;
import app.tasks.RunnableTask;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudiosFragment;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.AudioViewModel;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.EditAudioViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

/**
 * Dialog confirmations. Kind 0 runs a batch on the selected set and leaves selection mode. Kind 1
 * acts on the current edit audio. Any other kind runs a batch on the selected items whose path
 * check fails.
 */
public final class AudioConfirmListener implements DialogCallback {
    public final int kind;
    public final AudiosFragment fragment;
    public AudioConfirmListener(AudiosFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        switch (kind) {
            case 0:
                AudioViewModel audioVM = this.fragment.audioViewModel;
                HashSet<AudioConvert> audios = audioVM.selectedIds;
                // The array is sized to the set, so update fills every slot exactly once.
                String[] index = new String[audios.size()];
                update(audios, index);
                audioVM.subscribe(new BatchOperation(index, 2), new AudioLoadCallback(audioVM, 2));
                // Selection mode ends right after the batch is dispatched, without waiting for its
                // result.
                this.fragment.setSelectionMode(false);
                break;
            case 1:
                EditAudioViewModel viewModel = this.fragment.editAudioViewModel;
                if (viewModel.positionLive.getValue() !=null) {
                    ActionTask audio = new ActionTask(viewModel, 0);
                    viewModel.subscribe(new RunnableTask(audio, 0), new EditAudioCallback(viewModel, 1));
                }
                break;
            default:
                AudioViewModel trackingViewModel = this.fragment.audioViewModel;
                ArrayList<String> identifiers = new ArrayList<>();
                ArrayList<AudioConvert> items = (ArrayList<AudioConvert>) trackingViewModel.selectedItems;
                for (AudioConvert audio : items) {
                    // Only items failing the path check are collected, with ids turned into text,
                    // e.g. id 42 becomes "42".
                    if (!android.support.v4.media.session.b_2.l(audio.path)) {
                        identifiers.add(String.valueOf(audio.id));
                    }
                }
                String[] array = new String[0];
                // toArray with a zero-length array returns a new array of the right size. An empty
                // list gives an empty array, and the batch is still dispatched.
                array=identifiers.toArray(array);
                array = (String[]) Objects.requireNonNull(array, "item is null");
                trackingViewModel.subscribe(new BatchOperation(array, 2), new AudioLoadCallback(trackingViewModel, 2));
                break;
        }
    }

    /**
     * Writes ids in the set's iteration order. The caller must size the array to sets.size(), or
     * this throws ArrayIndexOutOfBoundsException.
     */
    public void update(HashSet<AudioConvert> sets, String[] index) {
        int i = 0;
        for (AudioConvert audio : sets) {
            android.support.v4.media.session.b_2.y(android.support.v4.media.session.b_2.D(audio.path));
            index[i] = String.valueOf(audio.id);
            i++;
        }
    }
}
