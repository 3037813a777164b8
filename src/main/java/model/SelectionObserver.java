package model;

import androidx.databinding.Observable;

import app.callbacks.SelectVideoCallback;

/**
 * Watches a video's selection: a selected video joins the view model's selection map (id to its
 * MediaInfoBuilder), an unselected one leaves it, and the new map is set on dialogEvents.
 */
public final class SelectionObserver extends Observable.OnPropertyChangedCallback {
   public final ConfigProvider video;
   public final SelectVideoCallback callback;

   public SelectionObserver(ConfigProvider video, SelectVideoCallback callback) {
      this.video = video;
      this.callback = callback;
   }

   @Override
   public void onPropertyChanged(Observable sender, int propertyId) {
      // SelectVideoCallback kind 2 updates the map.
      callback.onSuccess(video);
   }
}
