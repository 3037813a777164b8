/*
 * Defines sample-rate presets from 8 kHz to 96 kHz. Each one carries a label in hertz with grouped
 * digits and an ffmpeg "-ar" argument. Only the 32, 48 and 88.2 kHz presets are kept as constants.
 */
package app.conversion;

import java.util.Locale;

public final class SampleRateOption extends EncoderOption {

    public static final SampleRateOption SAMPLE_RATE_32K;

    public static final SampleRateOption SAMPLE_RATE_48K;

    public static final SampleRateOption SAMPLE_RATE_88_2K;

    static {
        new SampleRateOption(8_000L);
        new SampleRateOption(11_025L);
        new SampleRateOption(12_000L);
        new SampleRateOption(16_000L);
        new SampleRateOption(22_000L);
        new SampleRateOption(24_000L);
        SAMPLE_RATE_32K = new SampleRateOption(32_000L);
        new SampleRateOption(44_100L);
        SAMPLE_RATE_48K = new SampleRateOption(48_000L);
        new SampleRateOption(64_000L);
        SAMPLE_RATE_88_2K = new SampleRateOption(88_200L);
        new SampleRateOption(96_000L);
    }

    public SampleRateOption(long sampleRate) {
        super(sampleRate);
        // Example: 44_100 gives "44,100Hz" in an English locale, and "-ar 44100 " as the argument,
        // because string concatenation never adds grouping.
        label = String.format(Locale.getDefault(), "%,dHz", sampleRate);
        ffmpegArgs = "-ar " + sampleRate + " ";
    }
}
