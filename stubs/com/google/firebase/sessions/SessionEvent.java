// Stand-in for Firebase Sessions' SessionEvent (not used here): one session event as its encoded text.
package com.google.firebase.sessions;

public final class SessionEvent {
   public final String encoded;

   public SessionEvent(String encoded) {
      this.encoded = encoded;
   }
}
