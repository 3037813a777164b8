package app.callbacks;

import android.os.Handler;

import base.BaseViewModel;
import base.SuccessListener;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel;
import runnables.DelayedUpdate;

import java.util.List;

public final class SelectVideoCallback implements SuccessListener {
    public final int kind;
    public final SelectVideoViewModel model;

    public SelectVideoCallback(SelectVideoViewModel selectVideoViewModel, int kind) {
        this.kind = kind;
        this.model = selectVideoViewModel;
    }

    public final void onSuccess(Object obj) {
        int kind = this.kind;
        List list = (List) obj;
        SelectVideoViewModel selectVideoViewModel = this.model;
        switch (kind) {
            case 0:
                // Kind 0 posts the list at once. Other kinds post it after a delay.
                BaseViewModel.postValue(selectVideoViewModel.sortOrder, list);
                return;
            default:
                Handler handler = selectVideoViewModel.handler;
                // Removing every pending post on this handler means a list that arrives within 100
                // ms replaces the earlier one, so only the latest is delivered.
                handler.removeCallbacksAndMessages((Object) null);
                handler.postDelayed(new DelayedUpdate(1, selectVideoViewModel, list), 100);
        }
    }
}
