/*
 * One adapter implements many single-method callback interfaces from media, data transport, task,
 * Firebase and view libraries, and forwards each call to its target. The target is cast to
 * whatever type the called method needs. In methods that serve several uses, the kind chosen at
 * construction picks the branch. A mismatch between target, kind and the method called shows up as
 * a ClassCastException at call time. Both fields are final, so the branch each method takes is
 * fixed for the life of the instance.
 */
package app.converter.ui;

import android.content.ClipData;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.FolderDetailFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.PreviewVideoFragment;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import app.callbacks.SelectionTask;
import androidx.core.view.ContentInfoCompat;
import androidx.lifecycle.MutableLiveData;
import app.dialogs.DialogCallback;
import app.input.ContentInfoSource;
import app.tasks.RunnableTask;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.extractor.FlacStreamMetadata;
import media.extractor.TimestampConverter;
import media.playback.MetadataOutput;
import media.source.SourceEntry;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Consumer;
import ui.base.BaseActivity;
import ui.base.BaseBindingFragment;
import base.SuccessListener;
import androidx.media3.common.Metadata;

import java.util.concurrent.CountDownLatch;

public final class DispatchingCallback implements DialogCallback, SuccessListener, TimestampConverter, Consumer, SynchronizationGuard.CriticalSection, AccessibilityViewCommand,
        CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, SuccessContinuation, Transformer, ListenerSet.Event {
    /**
     * The object each callback acts on. Its required type depends on the method called and, where
     * a method branches, on kind.
     */
    public final Object target;

    /**
     * Chooses the branch in onAction, execute, handle, invoke, then(Task) and onSuccess. Any value
     * outside a method's listed cases falls to that method's default.
     */
    public final int kind;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Appends each received entry to the target ImmutableList.Builder, so the built list keeps the
     * order in which entries arrived.
     */
    @Override
    public void accept(Object o) {
        ((ImmutableList.Builder) target).add((SourceEntry) o);
    }

    /**
     * Hands the logger target and the session event to a static helper on EventGDTLogger and
     * returns its result.
     */
    @Override
    public Object apply(Object o) {
        return EventGDTLogger.a(((EventGDTLogger) target), (SessionEvent) o);
    }

    @Override
    public long clampPosition(long timeUs) {
        // Converts a time in microseconds to a sample index inside the stream.
        FlacStreamMetadata metadata = (FlacStreamMetadata) target;
        // For example, a 44100 Hz stream at 2,000,000 µs gives 2,000,000 × 44100 / 1,000,000 =
        // 88,200. A negative time clamps to 0, and a time past the end clamps to totalSamples − 1.
        // Multiplying before dividing keeps precision that dividing first would drop.
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public void onAction() {
        // Kinds 1 and 3 both subscribe a selection task in mode 1 on their fragment's view model,
        // with a SwitchCallback in mode 1; they differ only in the fragment type. Kind 2 releases
        // the preview video.
        switch(kind) {
            case 1:
                ((FolderDetailFragment) target).viewModel.subscribe(
                        new RunnableTask(new SelectionTask(((FolderDetailFragment) target).viewModel, 1), 0), new SwitchCallback(1));
                break;
            case 2:
                ((PreviewVideoFragment) target).releaseVideo();
                break;
            case 3:
                ((SelectVideoFragment2) target).viewModel.subscribe(
                        new RunnableTask(new SelectionTask(((SelectVideoFragment2) target).viewModel, 1), 0), new SwitchCallback(1));
                break;
            default:
                // In the default branch the target must be a BaseBindingFragment. Nothing happens
                // while it is detached or hosted by an activity that is not a BaseActivity.
                Fragment fragment = (BaseBindingFragment) target;
                if (fragment.getActivity() != null && fragment.getActivity() instanceof BaseActivity) {
                    ((BaseActivity) fragment.getActivity()).onDialogAction();
                }
                break;
        }
    }

    /**
     * Passes content committed by an input method to the target view as ContentInfoCompat. It
     * returns true only when performReceiveContent returns null, which means the view took all of
     * the content.
     */
    public boolean commitContent(MediaDispatcher contentInfo, int flags, Bundle otherBundle) {
        Bundle bundle;
        // Flag bit 1 is the request to grant read permission on the content. From API 25 the
        // permission is requested first, and the platform's input content info is added to the
        // extras.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoSource) contentInfo.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request ends the commit with false before anything reaches
                // the view.
                return false;
            }
            Parcelable inputContentInfo = (Parcelable) ((ContentInfoSource) contentInfo.target).getInputContentInfo();
            if (otherBundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied, so adding the content info leaves the caller's
                // extras unchanged.
                bundle = new Bundle(otherBundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        } else {
            // Without the flag, or below API 25, the caller's extras pass through as given,
            // possibly null.
            bundle = otherBundle;
        }
        ContentInfoSource impl = (ContentInfoSource) contentInfo.target;
        ClipData clipData = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        
        ContentInfoCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD. Below API 31 the same builder is
            // used, with the clip and source set again explicitly.
            builder = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            ContentInfoCompat.Builder legacyBuilder = new ContentInfoCompat.Builder(clipData, 2);
            legacyBuilder.setClip(clipData);
            legacyBuilder.setSource(2);
            builder = legacyBuilder;
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(bundle);
        return androidx.core.view.ViewCompat.performReceiveContent((View) target, builder.build()) == null;
    }

    @Override
    public Object execute() {
        // Each branch acts on the store or scheduler target. Kinds 10 and 11 return the store's
        // result. Kind 12 resets the uploader's client metrics and returns null. Any other kind
        // ensures contexts are scheduled and returns null.
        switch (kind) {
            case 10:
                return ((EventStore) target).cleanUp();
            case 11:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            case 12:
                return resetClientMetrics((Uploader) target);
            default:
                ((WorkInitializer) target).ensureContextsScheduled(); return null;
        }
    }

    @Override
    public void handle(Provider provider) {
        // Kind 16 gives the provider to the native component proxy. Any other kind treats the
        // target as the remote config listener.
        switch (kind) {
            case 16: CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy)target, provider); return;
            default: RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener)target, provider); return;
        }
    }

    @Override
    public void invoke(Object o) {
        // Each kind passes its stored value to the listener o supplied by the ListenerSet. Kind 26
        // instead reads the media metadata from the player at dispatch time. Any kind not listed
        // reports the target as a player error.
        switch(kind) {
            case 23: ((Player.Listener) o).onMediaMetadataChanged((MediaMetadata) target); break;
            case 24: ((Player.Listener) o).onVideoSizeChanged((VideoSize) target); break;
            case 25: ((Player.Listener) o).onCues((CueGroup) target); break;
            case 26: ((Player.Listener) o).onMediaMetadataChanged(((MetadataOutput)target).player.getMediaMetadata()); break;
            case 27: ((Player.Listener) o).onMetadata((Metadata) target); break;
            default: ((Player.Listener) o).onPlayerError((PlaybackException) target); break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Kind 4 sets its LiveData to the value (the decoded sound file); any other kind sets it to the loaded audio.
        switch(kind) {
            case 4:
                ((androidx.lifecycle.MutableLiveData) target).setValue(o);
                break;
            default:
                ((MutableLiveData) target).setValue(o);
                break;
        }
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        // Action 16 is AccessibilityNodeInfo.ACTION_CLICK, so this command clicks the drag handle;
        // the view and arguments are not used.
        return ((BottomSheetDragHandleView) target).performAccessibilityAction(16, null);
    }

    @Override
    public void run(Canvas actualCanvas) {
        // Hands the canvas to the child drawing below, with the target taken as the maskable
        // layout.
        drawChildren((MaskableFrameLayout) target, actualCanvas);
    }

    @Override
    public Task then(Object o) {
        // Delegates to a static helper with the fetch response target and the incoming config
        // container.
        return ConfigFetchHandler.b(((ConfigFetchHandler.FetchResponse)target), ((ConfigContainer) o));
    }

    @Override
    public Object then(Task task) {
        // Kind 18 passes the task to the session reporting coordinator and kind 19 to the latch
        // helper; any other kind combines the target task with the incoming one.
        switch(kind) {
            case 18:
                return SessionReportingCoordinator.b((SessionReportingCoordinator)target, task);
            case 19:
                return Utils.b((CountDownLatch)target, task);
            default:
                return FirebaseRemoteConfig.d(((Task<?>)target), task);
        }
    }

    /** Uploader's reset of the client health metrics once they are logged; its store is private there. */
    private static Object resetClientMetrics(Uploader uploader) {
        try {
            // Reads the uploader's private clientHealthMetricsStore by reflection. A missing field
            // or denied access is rethrown as IllegalStateException.
            java.lang.reflect.Field field = Uploader.class.getDeclaredField("clientHealthMetricsStore");
            field.setAccessible(true);
            ((ClientHealthMetricsStore) field.get(uploader)).resetClientMetrics();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    /** The layout's own child drawing (ViewGroup.dispatchDraw), run inside its mask clip. */
    private static void drawChildren(MaskableFrameLayout layout, Canvas canvas) {
        // Visible children are drawn in index order, so later children paint over earlier ones;
        // invisible and gone children are skipped.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                // Each child draws in its own coordinates: the canvas moves to the child's
                // position minus the layout's scroll, and restoreToCount undoes the move before
                // the next child.
                int save = canvas.save();
                canvas.translate(child.getLeft() - layout.getScrollX(), child.getTop() - layout.getScrollY());
                child.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
    }
}
