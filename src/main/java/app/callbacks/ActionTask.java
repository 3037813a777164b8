/*
 * Background action whose kind picks the work. Kind 0 reads the path of the edit view model's
 * current audio and passes it through two b_2 calls. Any other kind calls onComplete on its target
 * as a CompleteListener.
 */
package app.callbacks;

import android.support.v4.media.session.b_2;

import async.BackgroundAction;
import base.CompleteListener;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.EditAudioViewModel;
import model.AudioConvert;

public final class ActionTask implements BackgroundAction {
    public final int kind;
    public final Object target;

    public ActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                EditAudioViewModel model = (EditAudioViewModel) this.target;
                // positionLive must already hold an AudioConvert; a null value makes the path read
                // throw.
                String path = ((AudioConvert) model.positionLive.getValue()).path;
                b_2.y(b_2.D(path));
                break;
            default:
                ((CompleteListener) this.target).onComplete();
        }
    }
}
