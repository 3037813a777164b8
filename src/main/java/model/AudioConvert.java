package model;

import androidx.databinding.ObservableField;

/**
 * One row of the AudioConvert table: a converted audio file and its tags. Field names are the
 * column names.
 */
public class AudioConvert {
   public long id;
   public String title;
   public String path;
   public long duration;
   public long createDate;
   public long lastUpdatedAt;
   public long size;
   public long bitrate;
   public long sampleRate;
   public String fileStyle;
   public String uriCover;
   public String artist;
   public String album;
   public String track;
   public String genre;
   public String channel;
   public String year;

   /** Not stored: whether the row is selected in the audio list. */
   public final ObservableField<Boolean> selected = new ObservableField<>(Boolean.FALSE);
}
