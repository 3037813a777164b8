package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.mp3videoconverter.videotomp3converter.R;

import app.conversion.MediaInfoBuilder;
import app.ui.binding.ConversionItemBindingImpl;
import ui.base.BaseListAdapter;
import ui.base.BindingViewHolder;
import ui.base.DiffCallback;

/**
 * The videos of a multiple conversion, one row each (item_convert_multiple_video) showing the item's state and
 * progress as the queue runs.
 */
public final class VideoAdapter extends BaseListAdapter {
   public static final int DEFAULT_MODE = 0;

   public final int mode;
   public boolean selectable;
   /** The screen that owns the list. */
   public Object callback;
   /** Set once the queue runs: the rows then only follow their items. */
   public boolean converting;

   public VideoAdapter(int mode) {
      super(new DiffCallback(2));
      this.mode = mode;
   }

   @Override
   public final int getItemLayoutId() {
      return R.layout.item_convert_multiple_video;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ConversionItemBindingImpl binding = (ConversionItemBindingImpl) ((BindingViewHolder) holder).binding;
      binding.viewModel = (MediaInfoBuilder) getItem(position);
      binding.invalidateAll();
      binding.executePendingBindings();
   }
}
