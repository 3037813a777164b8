/*
 * Opus option with the argument "-c:a libopus ". Its bitrates run from 32K to 256K with no 320K
 * entry, and it has one sample rate.
 */
package codec;

import app.conversion.BitrateOption;
import app.conversion.EncoderOption;

import java.util.ArrayList;
import java.util.List;

public final class OpusCodec extends AudioCodec {
    /**
     * This field is static and shared by all instances, and every constructor call replaces it
     * with a new Mono/Stereo list.
     */
    public static ArrayList channelLayouts = new ArrayList<>();

    @Override
    public final ArrayList getChannels(long rate, String channels) {
        ArrayList out = new ArrayList<>();
        // These six bitrates ignore both arguments; this is the only codec here whose list stops
        // at 256K.
        out.add(BitrateOption.BITRATE_32K);
        out.add(BitrateOption.BITRATE_64K);
        out.add(BitrateOption.BITRATE_96K);
        out.add(BitrateOption.BITRATE_128K);
        out.add(BitrateOption.BITRATE_192K);
        out.add(BitrateOption.BITRATE_256K);
        return out;
    }

    @Override
    public final List getChannelLayouts() {
        return channelLayouts;
    }

    public OpusCodec() {
        super("OPUS", "-c:a libopus ");
        channelLayouts = new ArrayList();
        channelLayouts.add(new EncoderOption("Mono", "-ac 1 "));
        channelLayouts.add(new EncoderOption("Stereo", "-ac 2 "));
    }
    @Override
    public final boolean supportsHighRate() {
        return true;
    }

    @Override
    public final long[] getSupportedRates() {
        // With only 48000, getSampleRates always yields one entry, and nearestRate returns it for
        // any target.
        return new long[] {48000};
    }
}
