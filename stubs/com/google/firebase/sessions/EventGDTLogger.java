// Stand-in for Firebase Sessions' EventGDTLogger (not used here): only the event encoding; nothing is sent anywhere.
package com.google.firebase.sessions;

import java.nio.charset.StandardCharsets;

public final class EventGDTLogger {
   /** The logger's encode step: the event as UTF-8 bytes. */
   public static byte[] a(EventGDTLogger logger, SessionEvent event) {
      return event.encoded.getBytes(StandardCharsets.UTF_8);
   }
}
