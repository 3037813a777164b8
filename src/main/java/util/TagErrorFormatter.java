package util;

/**
 * Builds the message of the app mapper's error for a layout root whose tag is not the one its
 * binding expects: the message followed by the tag that was found.
 */
public final class TagErrorFormatter {
    private TagErrorFormatter() {
    }

    public static String format(Object tag, String message) {
        return message + tag;
    }
}
