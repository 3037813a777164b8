package media.extractor;

/**
 * Turns a seek time into the stream's own target value (for FLAC, a sample number), as a binary
 * search seeker compares against (media3 keeps its converter interface protected).
 */
public interface TimestampConverter {
   long clampPosition(long timeUs);
}
