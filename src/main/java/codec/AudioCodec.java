package codec;

import app.conversion.EncoderOption;
import app.conversion.SampleRateOption;

import java.util.ArrayList;
import java.util.List;

public abstract class AudioCodec extends EncoderOption {
    public final ArrayList rateCache = new ArrayList();

    public abstract ArrayList getChannels(long sampleRate, String channels);

    public abstract List getChannelLayouts();

    public abstract boolean supportsHighRate();

    public abstract long[] getSupportedRates();

    public AudioCodec(String label, String command) {
        super(label, command);
    }

    /**
     * Sorts a copy of the options by value (the codecs list theirs highest first) and returns the largest one not above target. A
     * target at or below the first value, or a list of one, gives the first option. An empty list
     * throws. Example: values 8000, 16000, 32000 and target 20000 give 16000.
     */
    public static EncoderOption nearestRate(List options, long target) {
        options = new ArrayList(options);
        options.sort(java.util.Comparator.comparingLong(option -> ((EncoderOption) option).value));
        if (target > ((EncoderOption) options.get(0)).value && options.size() != 1) {
            if (target >= ((EncoderOption) options.get(options.size()-1)).value) {
                return (EncoderOption) options.get(options.size() - 1);
            }
            for (int i = 1; i < options.size(); i++) {
                if (((EncoderOption) options.get(i - 1)).value <= target && ((EncoderOption) options.get(i)).value > target) {
                    return (EncoderOption) options.get(i -1);
                }
            }
            return null;
        } else {
            return (EncoderOption) options.get(0);
        }
    }

    // Built once from getSupportedRates() and reused on later calls.
    public ArrayList getSampleRates(long bitrate) {
        // Returns a copy of the cache, so an entry a caller removes stays in the cache.
        ArrayList rateCache = this.rateCache;
        if (rateCache.isEmpty()) {
            for (long rate : getSupportedRates()) {
                rateCache.add(new SampleRateOption(rate));
            }
        }
        return new ArrayList(rateCache);
    }
}
