package datastore;

import androidx.datastore.core.CorruptionException;

/**
 * What a data store does when its file cannot be read: returns the data to write in its place
 * (datastore-core keeps its own handler interface internal).
 */
public interface CorruptionHandler<T> {
   T handleCorruption(CorruptionException exception);
}
