/*
 * A media3 renderer that reads metadata samples from the stream, decodes them and flattens any
 * nested metadata the decoder factory supports. It delivers each result to a MetadataOutput once
 * playback reaches the result's time. render keeps at most one pending Metadata, stored in
 * renderer time relative to streamOffsetUs. With a Handler, delivery goes through handleMessage on
 * that Handler's looper; without one, it is a direct call. onStreamChanged replaces the decoder
 * and re-bases any pending item to the new offset, while a position reset or disabling drops it.
 */
package app.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.media3.exoplayer.RendererCapabilities;

import androidx.media3.exoplayer.FormatHolder;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.ArrayList;

import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
    /**
     * The only message code that handleMessage accepts.
     */
    private static final int MSG_INVOKE_RENDERER = 0;

    public final MetadataDecoderFactory decoderFactory;
    public final MetadataOutput output;
    public final Handler handler;
    public final MetadataInputBuffer buffer;
    /**
     * Taken from each new input format and applied to every buffer before it is decoded.
     */
    public long subsampleOffsetUs;
    public MetadataDecoder decoder;
    public boolean inputStreamEnded;
    public boolean outputStreamEnded;
    /**
     * Decoded metadata waiting for playback to reach its renderer time; null when nothing is
     * pending.
     */
    public Metadata pendingMetadata;
    /**
     * Holds C.TIME_UNSET until the first stream change and again after disabling.
     */
    public long streamOffsetUs;

    public MetadataRenderer(MetadataOutput output, Looper looper) {
        // Track type 5 is C.TRACK_TYPE_METADATA.
        super(5);
        MetadataDecoderFactory registry = MetadataDecoderFactory.DEFAULT;

        this.output = output;
        // Without a looper there is no handler, so render publishes directly on the playback
        // thread.
        handler = looper == null ? null : new Handler(looper, this);

        decoderFactory = registry;
        buffer = new MetadataInputBuffer();
        streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public final int supportsFormat(Format format) {
        // Supported formats report 4 (FORMAT_HANDLED) when unencrypted and 2
        // (FORMAT_UNSUPPORTED_DRM) otherwise; unsupported formats report 0
        // (FORMAT_UNSUPPORTED_TYPE).
        return decoderFactory.supportsFormat(format)
            ? RendererCapabilities.create(format.cryptoType == 0 ? 4 : 2, 0, 0, 0)
            : RendererCapabilities.create(0, 0, 0, 0);
    }

    /**
     * Both times must be set. Example: an offset of 1_000_000 and a sample time of 1_500_000 give
     * 500_000.
     */
    public final long toRendererTime(long presentationTimeUs) {
        Assertions.checkState(presentationTimeUs != -9223372036854775807L);
        Assertions.checkState(streamOffsetUs != -9223372036854775807L);
        return presentationTimeUs - streamOffsetUs;
    }

    // Unwraps nested metadata that the registry can decode; other entries are collected as they are.
    public final void decodeMetadata(Metadata metadata, ArrayList entriesSoFar) {
        for (int i = 0; i < metadata.length(); i++) {
            Format entryFormat = metadata.get(i).getWrappedMetadataFormat();
            if (entryFormat != null && decoderFactory.supportsFormat(entryFormat)) {
                MetadataDecoder entryDecoder = decoderFactory.createDecoder(entryFormat);
                byte[] entryData = metadata.get(i).getWrappedMetadataBytes();
                // Throws if the wrapped bytes are null.
                entryData.getClass();
                MetadataInputBuffer buffer = this.buffer;
                // Clears and refills the shared input buffer; render has already decoded its own
                // sample from that buffer before calling this method.
                buffer.clear();
                buffer.ensureSpaceForWrite(entryData.length);
                buffer.data.put(entryData);
                buffer.flip();
                Metadata nestedMetadata = entryDecoder.decode(buffer);
                if (nestedMetadata != null) {
                    // Recursion flattens entries that are wrapped more than once into the same
                    // list, in their original order.
                    decodeMetadata(nestedMetadata, entriesSoFar);
                }
            } else {
                entriesSoFar.add(metadata.get(i));
            }
        }
    }

    /**
     * Hands the metadata to the output, the player's, which folds it into the player's media
     * metadata and tells its listeners.
     */
    public final void publishMetadata(Metadata metadata) {
        MetadataOutput metadataOutput = output;
        metadataOutput.onMetadata(metadata);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what != MSG_INVOKE_RENDERER) {
            // Any other message code is rejected.
            throw new IllegalStateException();
        }
        publishMetadata((Metadata) msg.obj);
        return true;
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final boolean isEnded() {
        // True only once input has reached end of stream and no pending item remains.
        return outputStreamEnded;
    }

    @Override
    public final boolean isReady() {
        // Always reports ready, so this renderer never holds up playback.
        return true;
    }

    @Override
    public final void onDisabled() {
        // With the offset unset, toRendererTime fails until the next stream change.
        pendingMetadata = null;
        decoder = null;
        streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        // After a seek, the pending item belongs to the old position, so it is dropped and both
        // end flags reset to allow reading again.
        pendingMetadata = null;
        inputStreamEnded = false;
        outputStreamEnded = false;
    }

    @Override
    public final void onStreamChanged(Format[] formats, long startPositionUs, long A_offsetUs, MediaSource.MediaPeriodId mediaPeriodId) {
        // Only the first format selects the decoder.
        Format format = formats[0];
        decoder = decoderFactory.createDecoder(format);

        Metadata pendingMetadata = this.pendingMetadata;
        if (pendingMetadata == null) {
            streamOffsetUs = A_offsetUs;
            return;
        }

        // Stream time is the old offset plus the pending renderer time, and subtracting the new
        // offset re-bases it. Example: offset 0, pending 2_000_000 and new offset 1_500_000 give
        // 500_000.
        long newTimeUs = streamOffsetUs + pendingMetadata.presentationTimeUs - A_offsetUs;
        if (newTimeUs != pendingMetadata.presentationTimeUs) {
            pendingMetadata = pendingMetadata.copyWithPresentationTimeUs(newTimeUs);
        }
        this.pendingMetadata = pendingMetadata;
        streamOffsetUs = A_offsetUs;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        Metadata metadata;
        boolean didProcess = true;
        // Loops after each publish, so several items that are already due can be read and
        // delivered in one call.
        while (didProcess) {
            // Reads only when nothing is pending, which keeps at most one decoded item.
            if (!inputStreamEnded && pendingMetadata == null) {
                MetadataInputBuffer inputBuffer = buffer;
                inputBuffer.clear();
                FormatHolder formatHolder = getFormatHolder();
                formatHolder.clear();

                int result = readSource(formatHolder, inputBuffer, 0);
                // -4 is C.RESULT_BUFFER_READ and -5 is C.RESULT_FORMAT_READ.
                if (result == -4) {
                    if (inputBuffer.isEndOfStream()) {
                        inputStreamEnded = true;
                    } else if (inputBuffer.timeUs >= getLastResetPositionUs()) {
                        inputBuffer.subsampleOffsetUs = subsampleOffsetUs;
                        inputBuffer.flip();
                        MetadataDecoder decoder = this.decoder;
                        int i = Util.SDK_INT;
                        metadata = decoder.decode(inputBuffer);
                        if (metadata != null) {
                            ArrayList<Metadata.Entry> entriesSoFar = new ArrayList<>(metadata.length());
                            decodeMetadata(metadata, entriesSoFar);
                            // A result with no entries after flattening creates no pending item.
                            if (!entriesSoFar.isEmpty()) {
                                pendingMetadata = new Metadata(toRendererTime(inputBuffer.timeUs), (Metadata.Entry[]) entriesSoFar.toArray(new Metadata.Entry[0]));
                            }
                        }
                    }
                } else if (result == -5) {
                    Format format = (Format) formatHolder.format;
                    format.getClass();
                    subsampleOffsetUs = format.subsampleOffsetUs;
                }
            }

            metadata = pendingMetadata;
            // Publishes once positionUs, converted to the same renderer time, reaches the item's
            // time.
            if (metadata != null && metadata.presentationTimeUs <= toRendererTime(positionUs)) {
                Metadata valueToPublish = pendingMetadata;
                Handler handler = this.handler;
                if (handler != null) {
                    handler.obtainMessage(MSG_INVOKE_RENDERER, valueToPublish).sendToTarget();
                } else {
                    publishMetadata(valueToPublish);
                }
                pendingMetadata = null;
                didProcess = true;
            } else {
                didProcess = false;
            }

            // Output ends only after the last pending item has been sent.
            if (inputStreamEnded && pendingMetadata == null) {
                outputStreamEnded = true;
            }
        }
    }
}
