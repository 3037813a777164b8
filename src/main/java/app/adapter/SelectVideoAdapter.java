package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.mp3videoconverter.videotomp3converter.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.CheckItemBinding;
import model.ConfigProvider;
import ui.base.BaseListAdapter;
import ui.base.BindingViewHolder;
import ui.base.DiffCallback;

/**
 * The "all videos" list: one checkable row per video; the row toggles it, the icon opens it.
 */
public final class SelectVideoAdapter extends BaseListAdapter {
   public final VideoItemListener listener;

   public SelectVideoAdapter(VideoItemListener listener) {
      super(new DiffCallback(3));
      this.listener = listener;
   }

   @Override
   public int getItemLayoutId() {
      return R.layout.item_video;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindVideo((CheckItemBinding) ((BindingViewHolder) holder).binding, (ConfigProvider) getItem(position), listener::onItemClick, listener::onItemOpen);
   }

   /** Binds a video row: row and check box toggle (then show the actual state), the icon opens. */
   public static void bindVideo(CheckItemBinding binding, ConfigProvider video, java.util.function.Consumer<ConfigProvider> click, java.util.function.Consumer<ConfigProvider> open) {
      binding.model = video;
      binding.invalidateAll();
      binding.executePendingBindings();
      binding.container.setOnClickListener(v -> click.accept(video));
      binding.checkBox.setOnClickListener(v -> {
         click.accept(video);
         binding.checkBox.setChecked(video.isSelected());
      });
      binding.iconView.setOnClickListener(v -> open.accept(video));
   }

   /**
    * Shows the videos whose title or name holds the query (any case); true when none does.
    */
   public boolean filter(String query) {
      List filtered = filterVideos(items, query);
      asyncDiffer.submitList(filtered, null);
      return filtered.isEmpty();
   }

   public static List filterVideos(List videos, String query) {
      String key = query.toLowerCase();
      List result = new ArrayList();
      for (Object item : videos) {
         ConfigProvider video = (ConfigProvider) item;
         String title = video.title != null ? video.title : video.name;
         if ((title != null && title.toLowerCase().contains(key)) || (video.name != null && video.name.toLowerCase().contains(key))) {
            result.add(video);
         }
      }
      return result;
   }
}
