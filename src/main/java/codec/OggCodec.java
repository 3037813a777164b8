/*
 * Vorbis option with the argument "-vn -acodec libvorbis ". Its bitrates and sample rates limit
 * each other: the 32K sample rate drops the top bitrate, Stereo drops the lowest, and bitrates of
 * 192K or more drop the 32000 rate.
 */
package codec;

import app.conversion.BitrateOption;
import app.conversion.EncoderOption;
import app.conversion.SampleRateOption;

import java.util.ArrayList;
import java.util.List;

public final class OggCodec extends AudioCodec {
    /**
     * This field is static and shared by all instances, and every constructor call replaces it
     * with a new Mono/Stereo list.
     */
    public static ArrayList channelLayouts = new ArrayList<>();

    @Override
    public final ArrayList getChannels(long rate, String channels) {
        ArrayList out = new ArrayList<>();
        out.add(BitrateOption.BITRATE_32K);
        out.add(BitrateOption.BITRATE_64K);
        out.add(BitrateOption.BITRATE_96K);
        out.add(BitrateOption.BITRATE_128K);
        out.add(BitrateOption.BITRATE_192K);
        // At the 32K sample rate, the last entry (192K) is removed.
        if (rate == SampleRateOption.SAMPLE_RATE_32K.value) {
            out.remove(out.size()-1);
        }
        // Stereo (compared ignoring case) removes the first entry, 32K. For example, Stereo at the
        // 32K rate leaves 64K, 96K and 128K. A null channels value throws.
        if(channels.equalsIgnoreCase("Stereo")) {
            out.remove(0);
        }
        return out;
    }

    @Override
    public final List getChannelLayouts() {
        return channelLayouts;
    }

    @Override
    public final ArrayList getSampleRates(long bitrate) {
        ArrayList out = super.getSampleRates(bitrate);
        // From the 192K bitrate up, the tail is removed if it is 32000. Because the rates are
        // highest first, that leaves 48000 and 44100.
        if(bitrate >= BitrateOption.BITRATE_192K.value) {
            if (((EncoderOption) out.get(out.size()-1)).value == 32000) {
                out.remove(out.size()-1);
            }
        }
        return out;
    }
    public OggCodec() {
        super("OGG", "-vn -acodec libvorbis ");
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
        // Only three rates, highest first; the tail check in getSampleRates depends on 32000 being
        // last.
        return new long[] {48000, 44100, 32000};
    }
}
