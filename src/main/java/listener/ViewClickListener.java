package listener;

import androidx.databinding.InverseBindingListener;

import app.ui.binding.EditorBinding;

/**
 * Two-way binding callback whose role is set by kind. 18: the convert screen's name box changed, so its text
 * goes back into the bound settings' fileName.
 */
public final class ViewClickListener implements InverseBindingListener {
   public final Object target;
   public final int kind;

   public ViewClickListener(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void onChange() {
      EditorBinding binding = (EditorBinding) target;
      if (binding.state != null && binding.inputField.getText() != null) {
         binding.state.fileName = binding.inputField.getText().toString();
      }
   }
}
