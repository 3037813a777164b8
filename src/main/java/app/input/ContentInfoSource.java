package app.input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content an input method commits: its uri, description and link, with the read permission it
 * may need.
 */
public interface ContentInfoSource {
   Uri getContentUri();

   ClipDescription getDescription();

   Uri getLinkUri();

   Object getInputContentInfo();

   void requestPermission();
}
