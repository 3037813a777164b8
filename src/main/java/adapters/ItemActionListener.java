package adapters;

import model.ConfigProvider;

/** A folder's video row: the row ticks or unticks the video, its open icon previews it. */
public interface ItemActionListener {
   void onItemClick(ConfigProvider item);

   void onItemSelected(ConfigProvider item);
}
