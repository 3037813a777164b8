/*
 * Holds everything known about one track entry: its codec, video geometry and colour, audio
 * format, flags and language, plus the TrackOutput its samples go to. Fields are written one at a
 * time as the entry's elements are read. MatroidFile reads sampleStrippedBytes, cryptoData and
 * output when it writes samples.
 */
package mkv;

import androidx.media3.extractor.TrackOutput;

/**
 * One track entry of a Matroska file, as its elements are read; the parser fills the defaults
 * when the entry starts.
 */
public final class Track {
   public String codecId;
   public int number;
   public int type;
   public int defaultSampleDurationNs;
   public int maxBlockAdditionId;
   public int blockAddIdType;
   public boolean hasContentEncryption;
   /**
    * Bytes that writeSampleData puts back at the start of every sample; null when there are none.
    */
   public byte[] sampleStrippedBytes;
   /**
    * Passed with each sample's metadata in commitSampleToOutput.
    */
   public TrackOutput.CryptoData cryptoData;
   public byte[] codecPrivate;
   public byte[] dolbyVisionConfigBytes;
   public int width;
   public int height;
   public int bitsPerChannel;
   public int displayWidth;
   public int displayHeight;
   public int displayUnit;
   public int projectionType;
   public float projectionPoseYaw;
   public float projectionPosePitch;
   public float projectionPoseRoll;
   public byte[] projectionData;
   public int stereoMode;
   public boolean hasColorInfo;
   public int colorSpace;
   public int colorTransfer;
   public int colorRange;
   public int maxContentLuminance;
   public int maxFrameAverageLuminance;
   public float primaryRChromaticityX;
   public float primaryRChromaticityY;
   public float primaryGChromaticityX;
   public float primaryGChromaticityY;
   public float primaryBChromaticityX;
   public float primaryBChromaticityY;
   public float whitePointChromaticityX;
   public float whitePointChromaticityY;
   public float maxMasteringLuminance;
   public float minMasteringLuminance;
   public int channelCount;
   public int audioBitDepth;
   public int sampleRate;
   public long codecDelayNs;
   public long seekPreRollNs;
   public boolean flagForced;
   public boolean flagDefault;
   public String language;
   /**
    * Receives this track's sample bytes and sample metadata.
    */
   public TrackOutput output;
}
