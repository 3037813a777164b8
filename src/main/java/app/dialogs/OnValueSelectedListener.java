/*
 * Receives the new value from an OptionDialog when confirmation changed it.
 */
package app.dialogs;

public interface OnValueSelectedListener {
    void onSelected(int value);
}
