/*
 * Callbacks for the audio edit screen, chosen by kind. As a CompleteListener, kind 0 sets
 * eventChannel to true, and any other kind deletes the current audio record by id through a
 * DaoAction of kind 1 on the AudioConvertDao. As a SuccessListener, a non-null AudioConvert is
 * saved through the audio repository.
 */
package app.callbacks;

import base.BaseViewModel;
import base.CompleteListener;
import base.SuccessListener;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.EditAudioViewModel;
import app.database.dao.AudioConvertDao;
import dao.DaoAction;
import model.AudioConvert;
import app.converter.ui.SwitchCallback;

public final class EditAudioCallback implements CompleteListener, SuccessListener {

    public final int kind;

    public final EditAudioViewModel model;

    public EditAudioCallback(EditAudioViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                Boolean value = Boolean.TRUE;
                BaseViewModel.setValue(this.model.eventChannel, value);
                return;
            default:
                // The DaoAction takes ids as strings, so the long id goes in as a one-element
                // array; e.g. id 42 becomes {"42"}.
                String[] ids = new String[1];
                EditAudioViewModel viewModel = this.model;
                long audioId = ((AudioConvert) viewModel.positionLive.getValue()).id;
                AudioConvertDao audioConvertDao = (AudioConvertDao) viewModel.audioRepository.dao;
                ids[0] = String.valueOf(audioId);
                DaoAction daoTask = new DaoAction(1, audioConvertDao, ids);
                viewModel.subscribe(daoTask, new SwitchCallback(1));
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        AudioConvert audioConvert = (AudioConvert) obj;
        EditAudioViewModel model = this.model;
        if (audioConvert != null) {
            model.subscribe(model.audioRepository.save(audioConvert), new SwitchCallback(1));
        } else {
            // A null result saves nothing; getClass() only throws if the model itself is null.
            model.getClass();
        }
    }
}
