package app.converter.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

import app.dialogs.CutAudioDialog;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.ConvertSingleFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.FolderFragment;

/**
 * TextWatcher whose work is set by kind. 0: the output name typed on the convert screen goes into the settings.
 * 1: filters the folder list. 2: searches the video list. 3: a two-way binding's text change (the binding's
 * InverseBindingListener). 4: clears the save dialog's name error.
 */
public final class TextChangeListener implements TextWatcher {
   public final Object target;
   public final int kind;

   public TextChangeListener(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      switch (kind) {
         case 0:
            ConvertSingleFragment fragment = (ConvertSingleFragment) target;
            if (fragment.conversionViewModel.converterSource != null) {
               fragment.conversionViewModel.converterSource.fileName = s.toString();
            }
            break;
         case 1:
            ((FolderFragment) target).adapter.filter(s.toString());
            break;
         case 2:
            SelectVideoFragment2 selectFragment = (SelectVideoFragment2) target;
            selectFragment.searchKey = s.toString();
            selectFragment.onSearchTextChanged(s.toString());
            break;
         case 3:
            ((InverseBindingListener) target).onChange();
            break;
         default:
            // Typing clears the name error and enables saving again.
            ((CutAudioDialog) target).showError("");
      }
   }

   @Override
   public final void afterTextChanged(Editable s) {
   }
}
