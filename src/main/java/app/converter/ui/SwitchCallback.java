/*
 * A single class that implements several unrelated one-method callback interfaces; the int passed
 * in chooses the behavior inside methods that serve more than one case. Those methods cover
 * transition notifications, activity results, version extraction, player and analytics listener
 * events, remote config continuations and ID3 frame matching. Corner size clamping, length
 * counting, the Crashlytics report transform and onComplete ignore kind and behave the same for
 * every instance. The kind must suit the interface an instance is used through, because each
 * method casts its argument.
 */
package app.converter.ui;

import android.content.Context;
import android.os.Environment;
import android.text.Editable;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.File;

import analytics.AnalyticsEventInfo;
import analytics.AnalyticsEventListener;
import constants.Directories;
import androidx.media3.exoplayer.ExoTimeoutException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.common.Player;
import base.CompleteListener;

public final class SwitchCallback implements ActivityResultCallback, CompleteListener, androidx.transition.TransitionNotification, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, SuccessContinuation, ListenerSet.Event {
    /**
     * Chooses the branch in the kind-dependent methods; a value with no case in a method takes
     * that method's default branch.
     */
    public final int kind;

    public SwitchCallback(int kind) {
        this.kind = kind;
    }

    /**
     * The event info and exception are not stored; this constructor only fixes kind at 27.
     */
    public SwitchCallback(AnalyticsEventInfo eventInfo, Exception exception) {
        this.kind = 27;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void notifyListener(androidx.transition.Transition.TransitionListener listener, androidx.transition.Transition transition, boolean reverse) {
        // Kinds 5 to 8 map to start, end, cancel and pause in that order; every other kind sends
        // resume.
        switch (this.kind) {
            case 5:
                listener.onTransitionStart(transition);
                return;
            case 6:
                listener.onTransitionEnd(transition);
                return;
            case 7:
                listener.onTransitionCancel(transition);
                return;
            case 8:
                listener.onTransitionPause(transition);
                return;
            default:
                listener.onTransitionResume(transition);
                return;
        }
    }

    @Override
    public CornerSize apply(CornerSize cornerSize) {
        // Absolute sizes are wrapped through ClampedCornerSize.createFromCornerSize; any other
        // corner size is returned unchanged.
        return cornerSize instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize) : cornerSize;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        Boolean bool = (Boolean)obj;
        // Kind 0 ignores the result. Any other kind, when the result is true, creates the public
        // directory named by Directories.PUBLIC_DIRECTORY if it does not exist yet, without
        // checking what mkdirs returns. A false result does nothing.
        switch (kind) {
            case 0:
                return;
            default:
                if (bool.booleanValue()) {
                    File directory = Environment.getExternalStoragePublicDirectory(Directories.PUBLIC_DIRECTORY);
                    if (!directory.exists()) {
                        directory.mkdirs();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public String extract(Object obj) {
        int kind = this.kind;
        Context context = (Context)obj;
        // Kinds 12 to 14 and the default each pass the Context to a different
        // FirebaseCommonRegistrar helper.
        switch (kind) {
            case 12:
                return FirebaseCommonRegistrar.c(context);
            case 13:
                return FirebaseCommonRegistrar.b(context);
            case 14:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            // Kind 20 sends the listener a playback error built by createForUnexpected from a
            // release-timeout exception, with 1003 as passed.
            case 20:
                Player.Listener playerEventListener = (Player.Listener)obj;
                ExoTimeoutException timeoutException = new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE);
                playerEventListener.onPlayerError(ExoPlaybackException.createForUnexpected(timeoutException, 1003));
                return;
            case 21:
                ((Player.Listener)obj).onRenderedFirstFrame();
                return;
            // For kind 23 and up, as for any other unlisted kind, the only effect is the getClass
            // call on the listener.
            case 23:
                ((AnalyticsEventListener)obj).getClass();
                return;
            case 24:
                ((AnalyticsEventListener)obj).getClass();
                return;
            case 25:
                ((AnalyticsEventListener)obj).getClass();
                return;
            case 26:
                ((AnalyticsEventListener)obj).getClass();
                return;
            case 27:
                ((AnalyticsEventListener)obj).getClass();
                return;
            case 28:
                ((AnalyticsEventListener)obj).getClass();
                return;
            default:
                ((AnalyticsEventListener)obj).getClass();
                return;
        }
    }

    // Matches the "COMM" and "MLLT" frame ids; version 2 uses the three-character forms.
    public boolean matchesId3Header(int version, int id0, int id1, int id2, int id3) {
        switch (this.kind) {
            case 2:
                return false;
            default:
                // E.g. version 3 with 77, 76, 76, 84 matches, and version 3 with 77, 76, 76, 0
                // does not, while version 2 with the same four values does; kind 2 never matches.
                return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                        || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
        }
    }

    @Override
    public int countLength(Editable editable) {
        // A null editable counts as length 0; otherwise every character counts, for every kind.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public Task then(Object object) {
        // Kinds 17 and 18 and the default each forward to a different FirebaseRemoteConfig helper.
        // Kind 17 expects a ConfigContainer and the other kinds expect a FetchResponse.
        switch (this.kind) {
            case 17:
                return FirebaseRemoteConfig.c((ConfigContainer)object);
            case 18:
                return FirebaseRemoteConfig.e((ConfigFetchHandler.FetchResponse)object);
            default:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse)object);
        }
    }

    @Override
    public Object apply(Object obj) {
        // For every kind the report is passed to DataTransportCrashlyticsReportSender.a and its
        // result returned.
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport)obj);
    }
}
