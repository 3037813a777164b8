/*
 * One class serving several callback interfaces, each method reading target, first and second in
 * its own way. As an FFmpeg completion callback it turns a finished cut into a new saved audio
 * record or deletes the output file. As a cancel listener it runs a runnable or cancels a
 * transition. As a critical section it schedules an event, and as a success listener it forwards a
 * ConfigContainer. As a Continuation, kind 2 goes to FirebaseRemoteConfig and any other kind to
 * ConfigRealtimeHttpClient.
 */
package app.callbacks;

import androidx.core.os.CancellationSignal;
import androidx.transition.Transition;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel;

import base.BaseViewModel;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import repository.AppComponent;
import model.AudioConvert;

import java.io.File;

public final class MultiCallback implements FFmpegSessionCompleteCallback, CancellationSignal.OnCancelListener, Continuation, OnSuccessListener, SynchronizationGuard.CriticalSection {

    public final int kind;

    public final Object target;

    public final Object first;

    public final Object second;

    /**
     * The fields are untyped and each method casts them to what it expects, so pairing a
     * constructor with the wrong interface method fails with ClassCastException.
     */
    public MultiCallback(Object target, int kind, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Cancel-only form: the null target makes onCancel cancel the transition and then run
     * completeRunnable.
     */
    public MultiCallback(Transition transition, Runnable completeRunnable) {
        this.kind = 1;
        this.target = null;
        this.first = transition;
        this.second = completeRunnable;
    }

    @Override
    public final void onComplete(FFmpegSession task) {
        CutAudioViewModel model = (CutAudioViewModel) this.target;
        final int i = 0;
        androidx.lifecycle.MutableLiveData endLiveData;
        // A new record is saved only when the command returned zero and a duration above zero is
        // known (an empty range makes an unreadable file). Any other outcome sets eventPlay to false.
        if (task.returnCode.value == 0 && (endLiveData = model.durationRef).getValue() != null && (Integer) endLiveData.getValue() > 0) {
            final AppComponent repository = model.audioRepository;
            // The Integer from durationRef, already known to be above zero, is widened to long for
            // the duration field.
            long durationMs = (long) ((Integer) endLiveData.getValue()).intValue();
            AudioConvert audio = (AudioConvert) this.first;
            audio.getClass();
            // The fresh record copies format and tag fields from the source audio. Size, title and
            // path come from the output file, and both timestamps come from the current time.
            final AudioConvert newAudio = new AudioConvert();
            newAudio.id = i;
            newAudio.duration = durationMs;
            newAudio.createDate = System.currentTimeMillis();
            newAudio.lastUpdatedAt = System.currentTimeMillis();
            newAudio.fileStyle = audio.fileStyle;
            newAudio.artist = audio.artist;
            newAudio.album = audio.album;
            newAudio.genre = audio.genre;
            newAudio.track = audio.track;
            newAudio.year = audio.year;
            newAudio.bitrate = audio.bitrate;
            newAudio.channel = audio.channel;
            newAudio.sampleRate = audio.sampleRate;
            File outFile = (File) this.second;
            newAudio.size = outFile.length();
            newAudio.title = outFile.getName();
            newAudio.path = outFile.getAbsolutePath();
            // strip the extension from the file name
            if (newAudio.title.contains(audio.fileStyle.toLowerCase())) {
                // Example: fileStyle "MP3" and title "song.mp3" give the lowercase "mp3" at index
                // 5. The minus one also drops the dot, so substring(0, 4) yields "song". Only the
                // last occurrence is cut.
                newAudio.title = newAudio.title.substring(0, newAudio.title.lastIndexOf(audio.fileStyle.toLowerCase()) - 1);
            }
            model.subscribe(repository.save(newAudio), new CutAudioLoadCallback(model));
        } else {
            Boolean value = Boolean.FALSE;
            // The failed cut's file (made empty before the run) goes, so its name is free again.
            ((File) this.second).delete();
            BaseViewModel.postValue(model.eventPlay, value);
        }
        // Reached after either branch, whether or not the cut succeeded.
        FFmpegKitConfig.b();
    }

    @Override
    public final void onCancel() {
        Runnable runnable = (Runnable) this.target;
        if (runnable == null) {
            androidx.transition.TransitionCanceller.cancel((Transition) this.first);
            ((Runnable) this.second).run();
        } else {
            runnable.run();
        }
    }

    /**
     * The scheduler, context and event come from target, first and second; the error callback
     * passed in ignores any error.
     */
    @Override
    public final Object execute() {
        ((DefaultScheduler) this.target).schedule((TransportContext) this.first, (EventInternal) this.second, error -> { }); return null;
    }

    public final void onSuccess(Object obj) {
        RolloutsStateSubscriber subscriber = (RolloutsStateSubscriber) this.second;
        // Hands the handler, the task from first, the subscriber from second and the received
        // container to a static helper on the handler class.
        RolloutsStateSubscriptionsHandler.a((RolloutsStateSubscriptionsHandler) this.target, (Task) this.first, subscriber, (ConfigContainer) obj);
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 2:
                // Both helpers get the target, the two stored tasks and the task just finished.
                return FirebaseRemoteConfig.h((FirebaseRemoteConfig) this.target, (Task) this.first, (Task) this.second, task);
            default:
                return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.target, (Task) this.first, (Task) this.second, task);
        }
    }
}
