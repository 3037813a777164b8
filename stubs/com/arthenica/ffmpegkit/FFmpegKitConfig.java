// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.FFmpegKitConfig (not served): runs Debian's ffmpeg and ffprobe as processes.
package com.arthenica.ffmpegkit;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Global state of the sessions. Member names are the ones the app's code calls.
 */
public class FFmpegKitConfig {

   /** Runs the asynchronous sessions, ten at a time. */
   public static final ExecutorService f = Executors.newFixedThreadPool(10, runnable -> {
      Thread thread = new Thread(runnable, "ffmpeg-kit");
      thread.setDaemon(true);
      return thread;
   });

   /** Global statistics callback: receives every ffmpeg run's progress, or nothing while null. */
   public static volatile FFmpegSessionCompleteCallback g;

   /** Log redirection strategy handed to new sessions. */
   public static LogRedirectionStrategy j = LogRedirectionStrategy.PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED;

   public static final Object sessionHistoryLock = new Object();

   /** The last ten sessions created, oldest first. */
   public static final List<Session> sessionHistoryList = new ArrayList<>();

   private static final Map<Long, Process> runningFFmpeg = new ConcurrentHashMap<>();

   private static final Set<Long> cancelled = ConcurrentHashMap.newKeySet();

   static void addSession(AbstractSession session) {
      synchronized (sessionHistoryLock) {
         sessionHistoryList.add(session);
         if (sessionHistoryList.size() > 10) {
            sessionHistoryList.remove(0);
         }
      }
   }

   /** Clears the session history. */
   public static void b() {
      synchronized (sessionHistoryLock) {
         sessionHistoryList.clear();
      }
   }

   /** Logs are appended while they are read, so none are ever in transit. */
   public static int messagesInTransmit(long sessionId) {
      return 0;
   }

   public static String argumentsToString(String[] arguments) {
      return arguments == null ? "null" : String.join(" ", arguments);
   }

   /**
    * Ends the running ffmpeg process of the session, or of every session when the id is 0. The
    * session then returns 255 and its complete callback is called.
    */
   public static void nativeFFmpegCancel(long sessionId) {
      for (Map.Entry<Long, Process> entry : runningFFmpeg.entrySet()) {
         if (sessionId == 0 || entry.getKey() == sessionId) {
            cancelled.add(entry.getKey());
            // Process.destroy() would also close the streams still being read; only the signal is sent.
            entry.getValue().toHandle().destroy();
            try {
               entry.getValue().waitFor(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
               Thread.currentThread().interrupt();
            }
         }
      }
   }

   /** Runs ffprobe; its output goes to the session's logs. Returns the exit code. */
   public static int nativeFFprobeExecute(long sessionId, String[] arguments) {
      return execute(sessionId, "/usr/bin/ffprobe", arguments);
   }

   /**
    * Runs ffmpeg, passing each block of its progress output to the statistics callback; its
    * messages go to the session's logs. Returns the exit code, 255 when cancelled, 1 when it
    * cannot start.
    */
   static int nativeFFmpegExecute(long sessionId, String[] arguments) {
      return execute(sessionId, "/usr/bin/ffmpeg", arguments);
   }

   private static int execute(long sessionId, String program, String[] arguments) {
      AbstractSession session = findSession(sessionId);
      StringBuffer logs = session != null ? session.logs : new StringBuffer();
      boolean ffmpeg = program.endsWith("/ffmpeg");
      List<String> command = new ArrayList<>(List.of(program));
      if (ffmpeg) {
         command.addAll(List.of("-hide_banner", "-nostdin", "-nostats", "-progress", "pipe:1", "-stats_period", "0.2"));
      }
      command.addAll(Arrays.asList(arguments));
      try {
         Process process = new ProcessBuilder(command).redirectErrorStream(!ffmpeg).start();
         Thread errors = null;
         if (ffmpeg) {
            runningFFmpeg.put(sessionId, process);
            errors = new Thread(() -> readLines(new BufferedReader(new InputStreamReader(process.getErrorStream())), logs, -1));
            errors.start();
         }
         readLines(new BufferedReader(new InputStreamReader(process.getInputStream())), logs, ffmpeg ? sessionId : -1);
         int returnCode = process.waitFor();
         if (errors != null) {
            errors.join();
         }
         return cancelled.remove(sessionId) ? 255 : returnCode;
      } catch (IOException | InterruptedException e) {
         logs.append(Log.getStackTraceString(e));
         return 1;
      } finally {
         runningFFmpeg.remove(sessionId);
      }
   }

   /** Appends the lines to the logs or, for an ffmpeg session id, reads them as progress blocks. */
   private static void readLines(BufferedReader reader, StringBuffer logs, long progressSessionId) {
      Map<String, String> block = new HashMap<>();
      try (reader) {
         String line;
         while ((line = reader.readLine()) != null) {
            if (progressSessionId < 0) {
               logs.append(line).append('\n');
               continue;
            }
            int equals = line.indexOf('=');
            if (equals < 0) {
               continue;
            }
            block.put(line.substring(0, equals), line.substring(equals + 1).trim());
            FFmpegSessionCompleteCallback callback = g;
            if (line.startsWith("progress=") && callback != null) {
               try {
                  callback.onStatistics(new Statistics(progressSessionId, number(block.get("out_time_us")) / 1000,
                     (long) number(block.get("total_size")), number(block.get("bitrate")), number(block.get("speed"))));
               } catch (RuntimeException e) {
                  Log.w("ffmpeg-kit", "Exception in statistics callback.", e);
               }
            }
         }
      } catch (IOException e) {
         logs.append(Log.getStackTraceString(e));
      }
   }

   /** "128.0kbits/s" gives 128.0, "1.5x" 1.5, "N/A" or a missing value 0. */
   private static double number(String value) {
      try {
         return Double.parseDouble(value.replaceAll("[^0-9.-]", ""));
      } catch (RuntimeException e) {
         return 0;
      }
   }

   private static AbstractSession findSession(long sessionId) {
      synchronized (sessionHistoryLock) {
         for (Session session : sessionHistoryList) {
            if (((AbstractSession) session).sessionId == sessionId) {
               return (AbstractSession) session;
            }
         }
      }
      return null;
   }
}
