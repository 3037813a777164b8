/*
 * Success callback for the video picker, split by kind. Kind 2 handles one video's selection
 * change, and kind 0 posts the received list to sortOrder. Any other kind drops pending work on
 * the handler and posts a DelayedUpdate 100 ms later.
 */
package app.callbacks;

import android.os.Handler;

import base.BaseViewModel;
import base.SuccessListener;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel;
import runnables.DelayedUpdate;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.os.Looper;

import app.conversion.MediaInfoBuilder;
import model.ConfigProvider;

public final class SelectVideoCallback implements SuccessListener {
    public final int kind;
    public final SelectVideoViewModel model;

    public SelectVideoCallback(SelectVideoViewModel selectVideoViewModel, int kind) {
        this.kind = kind;
        this.model = selectVideoViewModel;
    }

    public final void onSuccess(Object obj) {
        int kind = this.kind;
        // Kind 2 is checked first because its result is a single ConfigProvider, not the List that
        // the other kinds cast to.
        if (kind == 2) {
            onSelectionChanged((ConfigProvider) obj);
            return;
        }
        List list = (List) obj;
        SelectVideoViewModel selectVideoViewModel = this.model;
        switch (kind) {
            case 0:
                BaseViewModel.postValue(selectVideoViewModel.sortOrder, list);
                return;
            default:
                Handler handler = selectVideoViewModel.handler;
                // Clearing the handler first means a burst of results leaves only the last list
                // applied; e.g. results at 0 ms and 60 ms give one update at 160 ms.
                handler.removeCallbacksAndMessages((Object) null);
                handler.postDelayed(new DelayedUpdate(1, selectVideoViewModel, list), 100);
        }
    }

    /**
     * Kind 2: a video was ticked or unticked. The selection map (id to MediaInfoBuilder) is copied
     * with the video added or removed, and set at once on the main thread (posted from others).
     */
    private void onSelectionChanged(ConfigProvider video) {
        Map previous = (Map) this.model.dialogEvents.getValue();
        // Copying leaves the map already held by dialogEvents unchanged. LinkedHashMap keeps
        // videos in the order they were first picked.
        LinkedHashMap selection = previous != null ? new LinkedHashMap(previous) : new LinkedHashMap();
        if (video.isSelected()) {
            selection.put(video.mediaStoreId, new MediaInfoBuilder(video));
        } else {
            selection.remove(video.mediaStoreId);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BaseViewModel.setValue(this.model.dialogEvents, selection);
        } else {
            BaseViewModel.postValue(this.model.dialogEvents, selection);
        }
    }
}
