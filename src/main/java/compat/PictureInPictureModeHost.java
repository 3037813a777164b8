/*
 * Contract for registering and removing picture-in-picture mode listeners, typed with the same
 * listener interface used for multi-window changes.
 */
package compat;

import util.OnMultiWindowModeChangedListener;

public interface PictureInPictureModeHost {
    void addOnPictureInPictureModeChangedListener(OnMultiWindowModeChangedListener onPictureInPictureModeChangedListener);

    void removeOnPictureInPictureModeChangedListener(OnMultiWindowModeChangedListener onPictureInPictureModeChangedListener);
}
