package util;

/**
 * Receives the new state when a host's multi-window or picture-in-picture mode changes
 * (androidx.core's Consumer of the mode-changed info).
 */
public interface OnMultiWindowModeChangedListener<T> extends androidx.core.util.Consumer<T> {
}
