package adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.mp3videoconverter.videotomp3converter.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SelectVideoAdapter;
import app.converter.ui.ActionFolderToDetailDirections;
import app.ui.binding.CheckItemBinding;
import app.ui.binding.ItemSummaryBinding;
import model.ConfigProvider;
import model.FolderEntry;
import ui.base.BaseListAdapter;
import ui.base.BindingViewHolder;
import ui.base.DiffCallback;
import ui.base.BaseBindingFragment;

/**
 * Two lists under one adapter. On the folder list (FolderFragment) a row is a FolderEntry and a
 * click opens that folder's videos; on a folder's screen (an ItemActionListener) a row is a video
 * that ticks on click and opens from its icon.
 */
public final class FolderAdapter extends BaseListAdapter {
   public final BaseBindingFragment fragment;

   public FolderAdapter(BaseBindingFragment fragment) {
      super(new DiffCallback(fragment instanceof ItemActionListener ? 3 : 0));
      this.fragment = fragment;
   }

   public boolean isVideoList() {
      return fragment instanceof ItemActionListener;
   }

   @Override
   public int getItemLayoutId() {
      return isVideoList() ? R.layout.item_video : R.layout.item_folder;
   }

   public void setItems(List list) {
      submitList(list);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Object binding = ((BindingViewHolder) holder).binding;
      if (isVideoList()) {
         ItemActionListener listener = (ItemActionListener) fragment;
         SelectVideoAdapter.bindVideo((CheckItemBinding) binding, (ConfigProvider) getItem(position), listener::onItemClick, listener::onItemSelected);
         return;
      }
      ItemSummaryBinding summary = (ItemSummaryBinding) binding;
      FolderEntry folder = (FolderEntry) getItem(position);
      summary.item = folder;
      summary.invalidateAll();
      summary.executePendingBindings();
      summary.getRoot().setOnClickListener(v -> fragment.navigateTo(new ActionFolderToDetailDirections(folder.path)));
   }

   /** Shows the rows whose name holds the query (any case); true when none does. */
   public boolean filter(String query) {
      List filtered;
      if (isVideoList()) {
         filtered = SelectVideoAdapter.filterVideos(items, query);
      } else {
         String key = query.toLowerCase();
         filtered = new ArrayList();
         for (Object item : items) {
            FolderEntry folder = (FolderEntry) item;
            if (folder.name != null && folder.name.toLowerCase().contains(key)) {
               filtered.add(folder);
            }
         }
      }
      asyncDiffer.submitList(filtered, null);
      return filtered.isEmpty();
   }
}
