/*
 * Keeps the converting dialog's progress bar in step with model.progress. Field changes and
 * invalidation set bits in dirtyFlags under the binding's lock. executeBindings takes and clears
 * those bits, registers the observable field again and pushes its value to the bar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.custom.NumberProgressBar;

import app.conversion.MediaInfoBuilder;

/**
 * Binding of dialog_progress_converting: the bar follows the converting item's progress (model.progress).
 * Dirty bits: 1 the progress changed, 2 the model was set, 4 everything (first pass).
 */
public final class DialogProgressConvertingBinding extends ProgressBinding {

   private static final SparseIntArray idToIndex = new SparseIntArray();

   static {
      // The values are slots in the array that mapBindings fills; slot 0 is the root view, so the
      // array has 3 entries.
      idToIndex.put(R.id.progress_bar, 1);
      idToIndex.put(R.id.percent_view, 2);
   }

   public long dirtyFlags;

   public DialogProgressConvertingBinding(View view) {
      this(view, mapBindings(null, view, 3, null, idToIndex));
   }

   private DialogProgressConvertingBinding(View view, Object[] bindings) {
      super(view, (AppCompatTextView) bindings[2], (NumberProgressBar) bindings[1]);
      ((View) bindings[0]).setTag(null);
      setRootTag(view);
      invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return dirtyFlags != 0;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0, the progress field registered in executeBindings, sets bit 1;
      // returning true makes the binding request a rebind.
      if (localFieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   @Override
   protected final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      MediaInfoBuilder item = model;
      // Mask 7 covers all three bits, so any pending change, such as a new model or the first
      // pass, reads the progress again.
      if ((flags & 7L) != 0) {
         ObservableField progressField = item != null ? item.progress : null;
         updateRegistration(0, progressField);
         Integer progress = progressField != null ? (Integer) progressField.get() : null;
         // A missing model, field or value shows 0 rather than failing.
         progressBar.setProgress(progress != null ? progress : 0);
      }
   }
}
