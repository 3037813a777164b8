package app.adapter;

import model.ConfigProvider;

/** A video row's clicks: the row ticks or unticks the video, its open icon previews it. */
public interface VideoItemListener {
   void onItemClick(ConfigProvider item);

   void onItemOpen(ConfigProvider item);
}
