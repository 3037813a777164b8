/*
 * Wraps the platform's InputContentInfo, which exists from API 25 on. Each getter reads from it,
 * getInputContentInfo returns the wrapped object itself, and requestPermission asks the platform
 * for access to the content URI, which should happen before that content is read.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import app.input.ContentInfoSource;

/**
 * Committed content backed by the platform's InputContentInfo (API 25 and above).
 */
public final class PlatformContentInfo implements ContentInfoSource {
   public final InputContentInfo info;

   public PlatformContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
      // The InputContentInfo class exists only from API 25, so this constructor must not run on
      // older systems.
      this.info = new InputContentInfo(contentUri, description, linkUri);
   }

   @Override
   public Uri getContentUri() {
      return info.getContentUri();
   }

   @Override
   public ClipDescription getDescription() {
      return info.getDescription();
   }

   @Override
   public Uri getLinkUri() {
      return info.getLinkUri();
   }

   @Override
   public Object getInputContentInfo() {
      return info;
   }

   @Override
   public void requestPermission() {
      info.requestPermission();
   }
}
