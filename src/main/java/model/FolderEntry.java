package model;

/**
 * A folder of the video list: its path under the storage root, its last segment and its number
 * of videos.
 */
public class FolderEntry {
   public String path;
   public String name;
   public int count;
}
