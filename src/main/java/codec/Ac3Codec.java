/*
 * AC3 option with the argument "-c:a ac3 ". It offers three sample rates, reports no high-rate
 * support, and adds 32K to the bitrate list only in some cases.
 */
package codec;

import app.conversion.BitrateOption;
import app.conversion.EncoderOption;
import app.conversion.SampleRateOption;

import java.util.ArrayList;
import java.util.List;

public final class Ac3Codec extends AudioCodec {
    /**
     * This field is static and shared by all instances, and each constructor call replaces it with
     * a new Mono/Stereo list.
     */
    public static ArrayList channelLayouts = new ArrayList<>();

    @Override
    public final ArrayList getChannels(long sampleRate, String channels) {
        ArrayList out = new ArrayList<>();

        // The 32K bitrate is offered for any layout other than Stereo (compared ignoring case), or
        // for Stereo at the 32K sample rate. A null channels value throws here.
        if(!channels.equalsIgnoreCase("Stereo") || sampleRate == SampleRateOption.SAMPLE_RATE_32K.value) {
            out.add(BitrateOption.BITRATE_32K);
        }
        out.add(BitrateOption.BITRATE_64K);
        out.add(BitrateOption.BITRATE_96K);
        out.add(BitrateOption.BITRATE_128K);
        out.add(BitrateOption.BITRATE_192K);
        out.add(BitrateOption.BITRATE_256K);
        out.add(BitrateOption.BITRATE_320K);
        return out;
    }

    @Override
    public final List getChannelLayouts() {
        return channelLayouts;
    }

    public Ac3Codec() {
        super("AC3", "-c:a ac3 ");
        channelLayouts = new ArrayList();
        channelLayouts.add(new EncoderOption("Mono", "-ac 1 "));
        channelLayouts.add(new EncoderOption("Stereo", "-ac 2 "));
    }
    @Override
    public final boolean supportsHighRate() {
        return false;
    }

    @Override
    public final long[] getSupportedRates() {
        // These are only three rates, highest first, so the nearest lookup cannot go above 48000.
        return new long[] {48000, 44100, 32000};
    }
}
