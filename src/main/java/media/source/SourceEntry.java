package media.source;

/**
 * One entry of a media source list that a player builds from its items.
 */
public final class SourceEntry {
   public final Object mediaSource;
   public final Object uid;

   public SourceEntry(Object mediaSource, Object uid) {
      this.mediaSource = mediaSource;
      this.uid = uid;
   }
}
