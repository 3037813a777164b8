// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.Session (not served): the type of the session history's entries.
package com.arthenica.ffmpegkit;

public interface Session {
}
