/*
 * Listens to a single-video conversion. onComplete posts SUCCESS to the view model's status.
 * onSuccess takes the media info produced and, when b_2.l accepts its path, subscribes an
 * AudioTask of kind 2 wrapped in a RunnableTask; otherwise it posts the unable-to-convert message.
 */
package app.callbacks;

import android.support.v4.media.session.b_2;

import base.BaseViewModel;
import base.CompleteListener;
import base.SuccessListener;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;
import app.convert.ConversionState;
import model.ConfigProvider;
import app.tasks.RunnableTask;
import app.converter.ui.SwitchCallback;

public final class ConversionCallback implements SuccessListener, CompleteListener {

    public final SingleVideoConversionViewModel model;

    public ConversionCallback(SingleVideoConversionViewModel singleVideoConversionViewModel) {
        this.model = singleVideoConversionViewModel;
    }

    @Override
    public final void onComplete() {
        BaseViewModel.postValue(this.model.statusLive, ConversionState.SUCCESS);
    }

    @Override
    public final void onSuccess(Object obj) {
        ConfigProvider mediaInfo = (ConfigProvider) obj;
        SingleVideoConversionViewModel model = this.model;
        // getClass() has no use beyond its implicit null check: a null model throws here rather
        // than later.
        model.getClass();
        if (b_2.l(mediaInfo.path)) {
            AudioTask task = new AudioTask(2, model, mediaInfo);
            model.subscribe(new RunnableTask(task, 0), new SwitchCallback(1));
        } else {
            BaseViewModel.postValue(model.message, com.daltano.mp3videoconverter.videotomp3converter.R.string.msg_unable_convert);
        }
    }
}
