package ui.base;

/**
 * A screen that handles Back itself first; true when it did.
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
