package app.convert;

import app.conversion.MediaInfoBuilder;

public interface ConversionListener {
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
