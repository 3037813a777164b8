/*
 * Holds the mutable choices for one conversion: encoder options that default to the MP3 codec, 128
 * kbps, mono and 48 kHz, plus trim, speed, size and tag fields. It also derives the output path
 * from fileName and the codec label.
 */
package app.conversion;

import androidx.appcompat.widget.s1_2;

import codec.Mp3Codec;

public final class ConversionSettings {

    public EncoderOption codec = new Mp3Codec();
    public EncoderOption bitrate = BitrateOption.BITRATE_128K;
    public EncoderOption channels = ChannelOption.MONO;
    public EncoderOption sampleRate = SampleRateOption.SAMPLE_RATE_48K;

    public long startTime = 0L;
    public long duration = 0L;
    public float speed = 1.0f;
    public long fileSize = 0L;
    public long totalBitrate = 0L;

    public String fileName = "";

    public s1_2 tags = new s1_2();

    /**
     * Shallow copy: the option objects are shared. duration, fileName and tags are not copied, so
     * they keep the new instance's defaults.
     */
    public ConversionSettings copy() {
        ConversionSettings copy = new ConversionSettings();

        copy.codec = codec;
        copy.bitrate = bitrate;
        copy.channels = channels;
        copy.sampleRate = sampleRate;
        copy.startTime = startTime;
        copy.fileSize = fileSize;
        copy.speed = speed;
        copy.totalBitrate = totalBitrate;

        return copy;
    }

    public String getOutputPath() {
        // Calls toLowerCase on codec.label, so the label must be non-null.
        return android.support.v4.media.session.b_2.H(fileName, codec.label.toLowerCase());
    }
}
