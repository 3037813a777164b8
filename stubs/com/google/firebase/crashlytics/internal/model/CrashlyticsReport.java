// Stand-in for Firebase Crashlytics' CrashlyticsReport (not used here): a report as the text it would be sent as.
package com.google.firebase.crashlytics.internal.model;

public final class CrashlyticsReport {
   public final String json;

   public CrashlyticsReport(String json) {
      this.json = json;
   }
}
