/*
 * Handles the loaded audio item for the cut screen. On success it publishes the item as the start
 * event, then subscribes two jobs on the model: AudioTask mode 0 prepares a MediaPlayer for the
 * item's path, and CallableTask mode 0 loads the same file and passes its result to eventEnd. On
 * completion it sets eventPlay to true.
 */
package app.callbacks;

import app.converter.ui.DispatchingCallback;
import app.converter.ui.SwitchCallback;
import model.AudioConvert;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel;

import base.CompleteListener;
import ui.base.LiveDataUtils;
import base.SuccessListener;

public final class CutAudioLoadCallback implements SuccessListener, CompleteListener {
    public final CutAudioViewModel model;

    @Override
    public void onComplete() {
        CutAudioViewModel model = this.model;
        Boolean value = true;
        LiveDataUtils.setValue(model.eventPlay, value);
    }

    @Override
    public void onSuccess(Object obj) {
        AudioConvert audio = (AudioConvert) obj;
        CutAudioViewModel model = this.model;
        LiveDataUtils.setValue(model.eventStart, audio);
        AudioTask task = new AudioTask(0, model, audio.path);
        SwitchCallback callback = new SwitchCallback(1);
        model.subscribe(task, callback);

        CallableTask loadTask = new CallableTask(0, model, audio.path);
        DispatchingCallback loadCallback = new DispatchingCallback(model.eventEnd, 4);
        model.subscribe(loadTask, loadCallback);
    }

    public CutAudioLoadCallback(CutAudioViewModel cutAudioViewModel) {
        super();
        this.model = cutAudioViewModel;
    }
}
