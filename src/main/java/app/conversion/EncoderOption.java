/*
 * Base type for encoder choices. It pairs a menu label with an ffmpeg argument fragment and, for
 * numeric options, the number the option was built from.
 */
package app.conversion;

public class EncoderOption {
    public final long value;
    public String label;
    public String ffmpegArgs;

    /**
     * Label-based options keep value at 0.
     */
    public EncoderOption(String label, String ffmpegArgs) {
        this.label = label;
        this.ffmpegArgs = ffmpegArgs;
        value = 0L;
    }

    /**
     * Numeric options start with an empty label and empty arguments, and subclasses fill both in
     * after calling super.
     */
    public EncoderOption(long value) {
        this.label = "";
        this.ffmpegArgs = "";
        this.value = value;
    }

    /** The label, as the option menus show it. */
    @Override
    public String toString() {
        return label;
    }
}
