/*
 * Stands in for the platform's committed-content object on older systems: it returns the values it
 * was built with. There is no platform object to return and no permission to ask for, so
 * getInputContentInfo gives null and requestPermission does nothing.
 */
package compat;

import android.content.ClipDescription;
import android.net.Uri;

import app.input.ContentInfoSource;

/**
 * Committed content below API 25: the values alone, with no permission to request.
 */
public final class ContentHolder implements ContentInfoSource {
   public final Uri contentUri;
   public final int flags;
   public final ClipDescription description;
   public final Uri linkUri;

   public ContentHolder(Uri contentUri, int flags, ClipDescription description, Uri linkUri) {
      this.contentUri = contentUri;
      this.flags = flags;
      this.description = description;
      this.linkUri = linkUri;
   }

   @Override
   public Uri getContentUri() {
      return contentUri;
   }

   @Override
   public ClipDescription getDescription() {
      return description;
   }

   @Override
   public Uri getLinkUri() {
      return linkUri;
   }

   @Override
   public Object getInputContentInfo() {
      // Callers must handle null here, because no platform InputContentInfo exists below API 25.
      return null;
   }

   @Override
   public void requestPermission() {
   }
}
