/*
 * AAC option for the conversion settings, with the label "AAC" and the argument "-c:a aac ". It
 * lists bitrate options through getChannels and trims the inherited sample-rate list when the
 * bitrate is low.
 */
package codec;

import app.conversion.BitrateOption;
import app.conversion.EncoderOption;
import app.conversion.SampleRateOption;

import java.util.ArrayList;
import java.util.List;

public final class AacCodec extends AudioCodec {
    /**
     * This field is static, so every AacCodec shares it. Each constructor call puts a new
     * Mono/Stereo list here, so a list obtained earlier from getChannelLayouts is no longer the
     * one the class holds.
     */
    public static ArrayList channelLayouts = new ArrayList<>();

    @Override
    public final ArrayList getChannels(long sampleRate, String channels) {
        ArrayList out = new ArrayList<>();
        // The 32K bitrate is offered only when the sample rate is below the 88.2K option's value;
        // otherwise the list starts at 64K. The channels argument is not read.
        if (sampleRate < SampleRateOption.SAMPLE_RATE_88_2K.value) {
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
    public final ArrayList getSampleRates(long bitrate) {
        ArrayList out = super.getSampleRates(bitrate);
        // At or below the 32K bitrate, the top three rates are removed from the head one at a
        // time. Each check reads index 0, so they must run in the order 96000, 88200, 64000. With
        // the full list, the result then starts at 48000.
        if (bitrate <= BitrateOption.BITRATE_32K.value) {
            if (((EncoderOption) out.get(0)).value == 96000) {
                out.remove(0);
            }
            if (((EncoderOption) out.get(0)).value == 88200) {
                out.remove(0);
            }
            if (((EncoderOption) out.get(0)).value == 64000) {
                out.remove(0);
            }
        }
        return out;
    }

    @Override
    public final List getChannelLayouts() {
        return channelLayouts;
    }

    public AacCodec() {
        super("AAC", "-c:a aac ");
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
        // The rates are listed highest first, and getSampleRates relies on that order when it
        // removes entries from the head.
        return new long[] {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000};
    }
}
