// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.StreamInformation (not served): one stream of ffprobe's JSON output.
package com.arthenica.ffmpegkit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class StreamInformation {

   private final JsonObject properties;

   StreamInformation(JsonObject properties) {
      this.properties = properties;
   }

   /** The property as text ("codec_type", "bit_rate", ...), or null when the stream has none. */
   public String getProperty(String key) {
      JsonElement value = properties.get(key);
      return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
   }
}
