package app.convert;

/**
 * Item states; the queue sets CONVERTING, then SUCCESS or FAIL.
 */
public enum ConversionState {
    NONE,
    START,
    CONVERTING,
    SUCCESS,
    FAIL
}
