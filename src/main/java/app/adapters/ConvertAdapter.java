/*
 * Shows the output formats as radio rows and keeps exactly one checked by index. A click checks
 * its row, rebinds all rows and, when a fragment is attached, makes the format the session's codec
 * and posts it to statusRef.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.ConvertMultipleVideoFragment;

import app.conversion.EncoderOption;
import app.ui.binding.RadioItemBinding;
import base.BaseViewModel;
import ui.base.BaseListAdapter;
import ui.base.BindingViewHolder;
import ui.base.DiffCallback;

/**
 * The output formats of a multiple conversion as a grid of radio buttons (item_format_multiple_video_convert);
 * the checked one is the session's codec.
 */
public final class ConvertAdapter extends BaseListAdapter {
   /**
    * Defaults to 0, so the first format shows checked before any click.
    */
   public int selectedIndex;
   public ConvertMultipleVideoFragment callback;

   public ConvertAdapter() {
      super(new DiffCallback(0));
   }

   @Override
   public final int getItemLayoutId() {
      return R.layout.item_format_multiple_video_convert;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      RadioItemBinding binding = (RadioItemBinding) ((BindingViewHolder) holder).binding;
      EncoderOption option = (EncoderOption) getItem(position);
      binding.radioButton.setText(option.label);
      binding.radioButton.setChecked(position == selectedIndex);
      // The position is read at click time, since the bind-time position can be stale after the
      // list changes.
      binding.radioButton.setOnClickListener(view -> select(holder.getBindingAdapterPosition()));
   }

   /** Checks the option and makes it the session's codec. */
   public final void select(int position) {
      EncoderOption option = (EncoderOption) getItem(position);
      if (option == null) {
         return;
      }
      selectedIndex = position;
      // Rebinds every row so the row checked before is drawn unchecked.
      notifyDataSetChanged();
      // With no fragment attached only the checked row changes; the session keeps its codec.
      if (callback != null) {
         callback.conversionViewModel.session.codec = option;
         BaseViewModel.setValue(callback.conversionViewModel.statusRef, option);
      }
   }
}
