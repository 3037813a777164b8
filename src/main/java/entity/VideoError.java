package entity;

/**
 * One row of the VideoError table: a video whose conversion failed, left out of the video list.
 */
public class VideoError {
   public long mediaStoreId;
   public int errorCode;
}
