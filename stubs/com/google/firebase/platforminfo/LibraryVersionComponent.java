// Stand-in for Firebase's LibraryVersionComponent (not used here): only the extractor that reads a version from a context.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
   public interface VersionExtractor<T> {
      String extract(T context);
   }
}
