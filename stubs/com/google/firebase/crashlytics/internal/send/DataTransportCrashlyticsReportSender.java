// Stand-in for Firebase Crashlytics' DataTransportCrashlyticsReportSender (not used here): only the report-to-bytes
// transform; nothing is sent anywhere.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.StandardCharsets;

public final class DataTransportCrashlyticsReportSender {
   private DataTransportCrashlyticsReportSender() {
   }

   /** The report transform: the report's JSON as UTF-8 bytes. */
   public static byte[] a(CrashlyticsReport report) {
      return report.json.getBytes(StandardCharsets.UTF_8);
   }
}
