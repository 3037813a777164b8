package app.dialogs;

/**
 * What a MessageDialog's confirm button does.
 */
public interface DialogCallback {
   void onAction();
}
