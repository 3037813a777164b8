/*
 * Contract for components that let listeners subscribe to and unsubscribe from multi-window mode
 * changes.
 */
package compat;

import util.OnMultiWindowModeChangedListener;

public interface MultiWindowModeHost {
    void addOnMultiWindowModeChangedListener(OnMultiWindowModeChangedListener onMultiWindowModeChangedListener);

    void removeOnMultiWindowModeChangedListener(OnMultiWindowModeChangedListener onMultiWindowModeChangedListener);
}
