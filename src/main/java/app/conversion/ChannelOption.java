/*
 * Provides mono and stereo channel options, folding any label into one of two fixed labels with
 * the matching ffmpeg channel-count argument.
 */
package app.conversion;

public final class ChannelOption extends EncoderOption {

    public static final ChannelOption MONO = new ChannelOption("Mono");

    static {
        new ChannelOption("Stereo");
    }

    public ChannelOption(String label) {
        super(label, "-ac 1 ");
        // Any label other than a case-insensitive "Mono" becomes Stereo with "-ac 2 ".
        if (label.equalsIgnoreCase("Mono")) {
            this.label = "Mono";
            this.ffmpegArgs = "-ac 1 ";
        } else {
            this.label = "Stereo";
            this.ffmpegArgs = "-ac 2 ";
        }
    }
}
