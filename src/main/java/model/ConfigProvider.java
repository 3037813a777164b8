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
   /** The output name the user chose on the convert screen ("name.ext"); null until then. */
   public String fileName;

   /** Not stored: whether the video is ticked in the list (the list binding and the selection map observe it). */
   public final androidx.databinding.ObservableField<Boolean> selection = new androidx.databinding.ObservableField<>(Boolean.FALSE);

   public ConfigProvider() {
   }

   public boolean isSelected() {
      return Boolean.TRUE.equals(selection.get());
   }

   public void setSelected(boolean selected) {
      selection.set(selected);
   }

   /** The list row's second line: duration and size ("01:05 - 2.3 MB"). */
   public String subtitle() {
      return com.bumptech.glide.c_2.h(duration, duration >= 3600000L ? "HH:mm:ss" : "mm:ss") + " - " + android.support.v4.media.session.b_2.D(size);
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

   /** The output file name for this extension: the chosen name, else the video's name, with its extension replaced ("clip.mp3"). */
   public String getOutputName(String extension) {
      String base = fileName != null ? fileName : name != null ? name : new java.io.File(path).getName();
      int dot = base.lastIndexOf('.');
      return (dot > 0 ? base.substring(0, dot) : base) + "." + extension.toLowerCase();
   }

   /** The output name without its extension ("clip"), as each item of a multiple conversion is named. */
   public String fileNameFor(String extension) {
      String output = getOutputName(extension);
      return output.substring(0, output.lastIndexOf('.'));
   }

   /** The video's own tags as the conversion writes them: a title, b artist, c album, d track, e genre, f cover, g year. */
   public androidx.appcompat.widget.s1_2 getTags() {
      androidx.appcompat.widget.s1_2 tags = new androidx.appcompat.widget.s1_2();
      tags.a = title != null ? title : "";
      tags.b = artist != null ? artist : "";
      tags.c = album != null ? album : "";
      tags.d = "";
      tags.e = genre != null ? genre : "";
      tags.f = "";
      tags.g = year > 0 ? String.valueOf(year) : "";
      return tags;
   }

   /** Default settings for converting this whole video to its own name. */
   public app.conversion.ConversionSettings getSettings() {
      app.conversion.ConversionSettings settings = new app.conversion.ConversionSettings();
      String output = getOutputName(settings.codec.label);
      settings.fileName = output.substring(0, output.lastIndexOf('.'));
      settings.duration = duration;
      settings.tags = getTags();
      return settings;
   }
}
