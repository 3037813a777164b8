// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.MediaInformation (not served): the streams of ffprobe's JSON output.
package com.arthenica.ffmpegkit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class MediaInformation {

   public final List<StreamInformation> streams = new ArrayList<>();

   MediaInformation(String json) {
      JsonArray array = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("streams");
      if (array != null) {
         for (JsonElement stream : array) {
            streams.add(new StreamInformation(stream.getAsJsonObject()));
         }
      }
   }
}
