// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.LogRedirectionStrategy (not served); sessions keep their logs either way.
package com.arthenica.ffmpegkit;

public enum LogRedirectionStrategy {
   PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED
}
