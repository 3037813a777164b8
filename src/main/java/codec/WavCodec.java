/*
 * PCM WAV option with the argument "-c:a pcm_s16le ". It always offers bitrates from 32K to 320K,
 * and its sample rates run from 64000 down to 8000.
 */
package codec;

import app.conversion.BitrateOption;
import app.conversion.EncoderOption;

import java.util.ArrayList;
import java.util.List;

public final class WavCodec extends AudioCodec {
    /**
     * This field is static and shared by all instances, and every constructor call replaces it
     * with a new Mono/Stereo list.
     */
    public static ArrayList channelLayouts = new ArrayList<>();

    @Override
    public final ArrayList getChannels(long sampleRate, String channels) {
        ArrayList out = new ArrayList<>();
        // Seven fixed bitrates; neither argument changes the result.
        out.add(BitrateOption.BITRATE_32K);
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

    public WavCodec() {
        super("WAV", "-c:a pcm_s16le ");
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
        // Highest first with 64000 at the top, so a target of 96000 given to nearestRate resolves
        // to 64000.
        return new long[] {64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000};
    }
}
