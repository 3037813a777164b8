package app.convert;

import app.conversion.MediaInfoBuilder;

/**
 * What a ConversionQueue reports. Implementers override exactly these three names.
 */
public interface ConversionListener {
    /**
     * Called when an item has been converted (its state already SUCCESS, progress 100).
     */
    void onItemStarted(MediaInfoBuilder item);
    /**
     * Called only when a single-item queue rejects its input; larger queues just skip the item.
     */
    void onFailure();
    /**
     * Called once, after the last item, whatever each item's outcome.
     */
    void onComplete2();
}
