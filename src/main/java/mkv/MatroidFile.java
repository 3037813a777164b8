/*
 * Holds the shared, mutable state of one Matroska parse and the few helpers every element handler
 * needs. Handlers fill the segment, timing, cue and seek fields as elements arrive, set
 * currentTrack while a TrackEntry is open, and keep the block fields for the block whose samples
 * are being emitted. assertInTrackEntry and assertInCues reject an element found outside its
 * parent. scaleTimecodeToUs needs timecodeScale to be set first. A sample's bytes go out through
 * writeSampleData before commitSampleToOutput gives its metadata.
 */
package mkv;

import android.util.SparseArray;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.LongArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import java.io.IOException;

/**
 * The state of a Matroska parse that the element handlers read and write: the segment, cues and
 * seek entries, the track entry being read, and the block whose samples are being written.
 */
public final class MatroidFile {
   public final SparseArray<Track> tracks = new SparseArray<>();
   /**
    * Starts at four bytes and grows in readScratch; its limit is the count of bytes already read
    * into it, and readScratch only ever appends after that limit.
    */
   public final ParsableByteArray headerScratch = new ParsableByteArray(4);
   public final ParsableByteArray scratch = new ParsableByteArray(4);
   public final ParsableByteArray blockAdditionalData = new ParsableByteArray();
   public final VarintReader varintReader = new VarintReader();
   public ExtractorOutput extractorOutput;
   /**
    * Null outside a TrackEntry; assertInTrackEntry throws for a track element seen then.
    */
   public Track currentTrack;
   /**
    * -1 means not yet known, the same sentinel that seekEntryPosition and cuesContentPosition use.
    */
   public long segmentContentPosition = -1L;
   public long segmentContentSize = -1L;
   /**
    * Stays C.TIME_UNSET until the segment sets it, and scaleTimecodeToUs throws until then.
    */
   public long timecodeScale = C.TIME_UNSET;
   public long durationUs = C.TIME_UNSET;
   public int seekEntryId = -1;
   public long seekEntryPosition = -1L;
   public boolean seekForCuesEnabled = true;
   public boolean seekForCues;
   public boolean sentSeekMap;
   public long cuesContentPosition = -1L;
   /**
    * Both cue lists are non-null only while a Cues element is being read, which assertInCues
    * checks.
    */
   public LongArray cueTimesUs;
   public LongArray cueClusterPositions;
   public boolean seenClusterPositionForCurrentCuePoint;
   public long clusterTimecodeUs = C.TIME_UNSET;
   public int blockState;
   public long blockTimeUs;
   public long blockDurationUs;
   public int blockSampleIndex;
   public int blockSampleCount;
   public int[] blockSampleSizes;
   public int blockTrackNumber;
   public int blockTrackNumberLength;
   public int blockFlags;
   public int blockAdditionalId;
   public boolean blockHasReferenceBlock;
   public long blockGroupDiscardPaddingNs;

   public void assertInTrackEntry(int id) throws ParserException {
      if (currentTrack == null) {
         throw ParserException.createForMalformedContainer("Element " + id + " must be in a TrackEntry", null);
      }
   }

   public void assertInCues(int id) throws ParserException {
      if (cueTimesUs == null || cueClusterPositions == null) {
         throw ParserException.createForMalformedContainer("Element " + id + " must be in a Cues", null);
      }
   }

   /** Reads into headerScratch until it holds requiredLength bytes. */
   public void readScratch(ExtractorInput input, int requiredLength) throws IOException {
      // Bytes already held are never read again: with limit 2 and requiredLength 4, only bytes 2
      // and 3 are read and the limit becomes 4.
      if (headerScratch.limit() >= requiredLength) {
         return;
      }
      if (headerScratch.capacity() < requiredLength) {
         // Doubling when that is enough keeps repeated growth rare: with capacity 4 and 6 bytes
         // needed, the new capacity is 8.
         headerScratch.ensureCapacity(Math.max(headerScratch.capacity() * 2, requiredLength));
      }
      input.readFully(headerScratch.getData(), headerScratch.limit(), requiredLength - headerScratch.limit());
      headerScratch.setLimit(requiredLength);
   }

   /**
    * Timecodes count ticks of timecodeScale nanoseconds, so the product divided by 1000 is in
    * microseconds: with a scale of 1000000 (1 ms), timecode 42 becomes 42000 µs.
    */
   public long scaleTimecodeToUs(long unscaledTimecode) throws ParserException {
      if (timecodeScale == C.TIME_UNSET) {
         throw ParserException.createForMalformedContainer("Can't scale timecode prior to timecodeScale being set.", null);
      }
      return Util.scaleLargeTimestamp(unscaledTimecode, timecodeScale, 1000);
   }

   /** Writes one sample (stripped header bytes first) to the track's output; returns its size. */
   public int writeSampleData(ExtractorInput input, Track track, int size, boolean isBlockGroup) throws IOException {
      int written = 0;
      // Stripped header bytes are written again in front of each sample, so the track output sees
      // the full sample; they count toward the returned size.
      if (track.sampleStrippedBytes != null) {
         ParsableByteArray stripped = new ParsableByteArray(track.sampleStrippedBytes);
         track.output.sampleData(stripped, stripped.limit());
         written += stripped.limit();
      }
      int remaining = size;
      // sampleData may take fewer bytes than asked, so the loop repeats until all size bytes have
      // moved from input to the output.
      while (remaining > 0) {
         int read = track.output.sampleData(input, remaining, false);
         remaining -= read;
      }
      // For example, 3 stripped bytes and a 100-byte sample return 103.
      return written + size;
   }

   /**
    * Commits the bytes already written by writeSampleData as one sample, attaching the track's
    * crypto data.
    */
   public void commitSampleToOutput(Track track, long timeUs, int flags, int size, int offset) {
      track.output.sampleMetadata(timeUs, flags, size, offset, track.cryptoData);
   }
}
