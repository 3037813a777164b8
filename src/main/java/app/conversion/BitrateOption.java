/*
 * Defines fixed constant-bitrate presets. Each one keeps its bit rate as the value, and derives
 * from it both a menu label in kilobits per second and the ffmpeg audio-bitrate argument.
 */
package app.conversion;

import java.util.Locale;

public final class BitrateOption extends EncoderOption {
    public static final BitrateOption BITRATE_32K;
    public static final BitrateOption BITRATE_64K;
    public static final BitrateOption BITRATE_96K;
    public static final BitrateOption BITRATE_128K;
    public static final BitrateOption BITRATE_192K;
    public static final BitrateOption BITRATE_256K;
    public static final BitrateOption BITRATE_320K;

    static {
        BITRATE_32K = new BitrateOption(32_000L);
        BITRATE_64K = new BitrateOption(64_000L);
        BITRATE_96K = new BitrateOption(96_000L);
        BITRATE_128K = new BitrateOption(128_000L);
        BITRATE_192K = new BitrateOption(192_000L);
        BITRATE_256K = new BitrateOption(256_000L);
        BITRATE_320K = new BitrateOption(320_000L);
    }

    public BitrateOption(long bitrate) {
        super(bitrate);
        // Example: 128_000 gives the label "128kbs (CBR)" and the argument "-b:a 128k ". The
        // argument is formatted in the UK locale so its digits stay ASCII whatever the device
        // locale is.
        label = String.format(Locale.getDefault(), "%dkbs (CBR)", (int) bitrate / 1000);
        ffmpegArgs = String.format(Locale.UK, "-b:a %dk ", (int) bitrate / 1000);
    }
}
