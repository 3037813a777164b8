/*
 * Maps a tap on a popup row to the screen callback by indexing items with the tapped position,
 * then closes the popup.
 */
package app.converter.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.List;

import app.conversion.EncoderOption;

/**
 * An option menu's choice: the chosen option goes to the screen's callback, then the menu closes.
 */
public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
   public final ConvertSingleCallback callback;
   public final List items;
   public final ListPopupWindow popup;

   public DropdownItemClickListener(ConvertSingleCallback callback, List items, ListPopupWindow popup) {
      this.callback = callback;
      this.items = items;
      this.popup = popup;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // items must hold EncoderOption values in the same order as the popup's rows, or the get or
      // the cast throws.
      callback.onValueSelected((EncoderOption) items.get(position));
      popup.dismiss();
   }
}
