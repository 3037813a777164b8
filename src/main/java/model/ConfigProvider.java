package model;

/**
 * One row of the VideoLocal table: a device video found by the MediaStore scan. Field names are
 * the column names.
 */
public class ConfigProvider {
   public long mediaStoreId;
   public String path;
   public String name;
   public String relativePath;
   public String title;
   public String artist;
   public String album;
   public String genre;
   // Filled by the probe of the video's audio stream; empty until then.
   public String audioChannel = "";
   public String audioCodec = "";
   public int year;
   public long duration;
   public long dateModified;
   public long size;
   public long audioBitrate;
   public long audioSampleRate;

   public ConfigProvider() {
   }

   public ConfigProvider(long mediaStoreId, String path, String name, String relativePath, String title, String artist, String album, String genre, int year, int duration, long dateModified, long size) {
      this.mediaStoreId = mediaStoreId;
      this.path = path;
      this.name = name;
      this.relativePath = relativePath;
      this.title = title;
      this.artist = artist;
      this.album = album;
      this.genre = genre;
      this.year = year;
      this.duration = duration;
      this.dateModified = dateModified;
      this.size = size;
   }
}
