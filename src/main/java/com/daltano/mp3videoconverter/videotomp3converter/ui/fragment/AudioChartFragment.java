/*
 * Shows a scrollable, zoomable waveform with start and end markers for picking a cut range, and
 * keeps the scroll offset and the selection in pixels of the current zoom. Waveform touches,
 * flings and marker drags update these fields and call animateScroll, which moves the offset,
 * pushes the values into the WaveformView and places the markers; waveformDraw posts more work
 * after each draw while the offset still moves. Released markers and key steps reach the
 * parent-scoped CutAudioViewModel in milliseconds. The rest wires Hilt: a lazily built component
 * manager, a wrapped context and a one-time injection.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import app.converter.ui.AudioChartClickListener;
import callbacks.AudioChartEntryPoint;
import app.converter.ui.AudioChartObserver;
import app.converter.ui.AudioChartRunnable;

import waveform.WaveformListener;
import waveform.WaveformPanelListener;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup.MarginLayoutParams;
import androidx.lifecycle.ViewModelProvider;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel;
import com.semantive.waveformandroid.waveform.view.MarkerView;
import com.semantive.waveformandroid.waveform.view.WaveformView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;


import ui.base.BaseBindingFragment;

import app.ui.binding.WaveformBaseBinding;

public class AudioChartFragment extends BaseBindingFragment implements WaveformListener,
        WaveformPanelListener ,GeneratedComponentManager {
  /**
   * Made once by initializeComponentContext, then handed out by getContext in place of the raw
   * host context.
   */
  public ContextWrapper componentContext;
  public boolean disableGetContextFix;
  /**
   * Volatile because generatedComponent checks it outside the lock before creating the manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Makes the entry-point lookup run once, even though both onAttach overloads reach it.
   */
  public boolean injected = false;

  /**
   * Scoped to the parent fragment, so it is shared with that fragment and outlives this view.
   */
  public CutAudioViewModel cutAudioViewModel;
  public final Handler uiHandler = new Handler(Looper.getMainLooper());
  /**
   * True while the marker image is shown. animateScroll only sets alpha 0 or posts a reshow when
   * the state flips, not on every frame.
   */
  public boolean startHandleVisible, endHandleVisible;

  /**
   * Set from a touch start to its end. While it is true, animateScroll neither flings nor eases,
   * and setTargetOffset is ignored.
   */
  public boolean isDragging;
  /**
   * Pixels scrolled off the left edge, kept between 0 and totalLength - viewportWidth / 2.
   * targetOffset is the offset that easing moves toward.
   */
  public int scrollOffset = 0;
  public int targetOffset;
  /**
   * Signed fling speed. Each animateScroll step moves velocity / 30 pixels and brings the speed 80
   * closer to zero.
   */
  public int flingVelocity;
  /**
   * Set from waveform.o at index u after each zoom. It bounds scrolling, marker positions and
   * clampToLength.
   */
  public int totalLength;
  public float zoomLevel;

  /**
   * Marker positions in pixels at the current zoom; they are converted to ms only when a marker is
   * released.
   */
  public int selectionStart;
  public int selectionEnd;
  /**
   * Extra offsets applied when animateScroll places the start and end markers.
   */
  public int leftMargin;
  public int rightMargin;

  public int pendingWidth;
  public int pendingOffset;
  public int unusedCounter;
  public boolean unusedFlag;
  /**
   * Refreshed from the waveform's measured width after every draw, and 0 until the first draw.
   */
  public int viewportWidth;

  @Override
  public final int getLayoutId() {
    return 2131558474;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requireParentFragment throws when this fragment is not nested inside another one.
    cutAudioViewModel = new ViewModelProvider(requireParentFragment()).get(CutAudioViewModel.class);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((WaveformBaseBinding) binding).startMarker.setListener(this);
    ((WaveformBaseBinding) binding).endMarker.setListener(this);
    ((WaveformBaseBinding) binding).waveform.setListener(this);

    // With density 2.0 the label text size becomes 24 px, and the same density is handed to the
    // view before it redraws.
    DisplayMetrics metrics = new DisplayMetrics();
    requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    WaveformView waveformView = ((WaveformBaseBinding) binding).waveform;
    float density = metrics.density;
    waveformView.D = density;
    waveformView.i.setTextSize((int)(12 * density));
    waveformView.invalidate();

    // The selection starts out spanning the whole length, with both handles counted as shown.
    // totalLength is whatever the last zoom left, or 0 before any zoom.
    selectionStart = 0;
    selectionEnd = totalLength;
    startHandleVisible = true;
    endHandleVisible = true;

    ((WaveformBaseBinding) binding).startMarker.post(new AudioChartRunnable(this, 3));
    ((WaveformBaseBinding) binding).endMarker.post(new AudioChartRunnable(this, 4));

    // These observers are tied to the view's lifecycle, so they stop at onDestroyView while the
    // shared view model lives on.
    cutAudioViewModel.eventEnd.observe(getViewLifecycleOwner(), new AudioChartObserver(this, 0));
    cutAudioViewModel.endLive.observe(getViewLifecycleOwner(), new AudioChartObserver(this, 1));
    cutAudioViewModel.startLive.observe(getViewLifecycleOwner(), new AudioChartObserver(this, 2));
    cutAudioViewModel.playingLive.observe(getViewLifecycleOwner(), new AudioChartObserver(this, 3));
    cutAudioViewModel.modeLive.observe(getViewLifecycleOwner(), new AudioChartObserver(this, 4));

    ((WaveformBaseBinding) binding).leftIcon.setOnClickListener(new AudioChartClickListener(this, 0));
    ((WaveformBaseBinding) binding).rightIcon.setOnClickListener(new AudioChartClickListener(this, 1));
  }

  // Advances the fling or eases toward the target offset, then redraws the waveform and moves the handles
  public final synchronized void animateScroll() {
    // A fling runs only while no finger is down. A velocity of 3000 moves 100 px and drops to
    // 2920; at a magnitude of 80 or less it moves once more and stops.
    if (!isDragging && flingVelocity != 0) {
      int velocityDelta = flingVelocity / 30;

      if (flingVelocity > 80) {
        flingVelocity -= 80;
      } else if (flingVelocity < -80) {
        flingVelocity += 80;
      } else {
        flingVelocity = 0;
      }
      scrollOffset += velocityDelta;

      // Scrolling stops once the end of the waveform reaches the middle of the view. With
      // totalLength 2000 and viewport 800, the limit is 1600.
      if (scrollOffset + viewportWidth / 2 > totalLength) {
        scrollOffset = totalLength - viewportWidth / 2;
        flingVelocity = 0;
      }

      if (scrollOffset < 0) {
        scrollOffset = 0;
        flingVelocity = 0;
      }

      // The target follows the fling, so easing does not pull the view back once the fling ends.
      targetOffset = scrollOffset;
    } else if (!isDragging) {
      // Easing covers a tenth of the gap per step, and 1 px once that tenth truncates to 1 or the
      // gap is 10 or less. A gap of 95 moves 9, and a gap of -7 moves -1.
      int diff = targetOffset - scrollOffset;
      if (diff > 10) {
        diff /= 10;
      } else if (diff > 0) {
        diff = 1;
      } else if (diff < -10) {
        diff /= 10;
      } else if (diff < 0) {
        diff = -1;
      }
      scrollOffset += diff;
    }

    // The view receives the current selection and offset before invalidate, so the redraw uses
    // them.
    WaveformView waveform = ((WaveformBaseBinding) binding).waveform;
    waveform.z = selectionStart;
    waveform.A = selectionEnd;
    waveform.y = scrollOffset;
    ((WaveformBaseBinding) binding).waveform.invalidate();

    int startMargin = ((MarginLayoutParams) ((WaveformBaseBinding) binding).waveform.getLayoutParams()).getMarginStart();
    int endMargin = ((MarginLayoutParams) ((WaveformBaseBinding) binding).waveform.getLayoutParams()).getMarginEnd();
    // With selectionStart 500, scrollOffset 300, leftMargin 0 and a start margin of 16, the start
    // handle goes to x 216.
    int startPos = selectionStart - scrollOffset - leftMargin + startMargin;

    // A handle counts as visible while its right edge is at x 0 or to the right. Once it is fully
    // past the left edge it gets alpha 0 once and is parked at x 0; when it comes back,
    // AudioChartRunnable 1 or 2 is posted instead of acting inline.
    if (startPos + ((WaveformBaseBinding) binding).startMarker.getWidth() >= 0) {
      if (!startHandleVisible) {
        uiHandler.postDelayed(new AudioChartRunnable(this, 1), 0);
      }
    } else {
      if (startHandleVisible) {
        ((WaveformBaseBinding) binding).startMarker.setImageAlpha(0);
        startHandleVisible = false;
      }
      startPos = 0;
    }

    // The handle's width is subtracted so that its right edge, not its left, lines up with
    // selectionEnd.
    int endPos = selectionEnd - scrollOffset - ((WaveformBaseBinding) binding).endMarker.getWidth() + rightMargin + endMargin;
    if (endPos + ((WaveformBaseBinding) binding).endMarker.getWidth() >= 0) {
      if (!endHandleVisible) {
        uiHandler.postDelayed(new AudioChartRunnable(this, 2), 0);
      }
    } else {
      if (endHandleVisible) {
        ((WaveformBaseBinding) binding).endMarker.setImageAlpha(0);
        endHandleVisible = false;
      }
      endPos = 0;
    }

    ((WaveformBaseBinding) binding).startMarker.animate().x(startPos).setDuration(0).start();
    ((WaveformBaseBinding) binding).endMarker.animate().x(endPos).setDuration(0).start();
  }

  /**
   * The enabled states use the same tests as zoomIn and zoomOut: leftIcon is enabled while u is
   * below v - 1, and rightIcon while u is above 0.
   */
  public final void updateZoomButtons() {
    ((WaveformBaseBinding) binding).leftIcon.setEnabled(((WaveformBaseBinding) binding).waveform.u < ((WaveformBaseBinding) binding).waveform.v - 1);
    ((WaveformBaseBinding) binding).rightIcon.setEnabled(((WaveformBaseBinding) binding).waveform.u > 0);
  }

  public final void zoomIn() {
    // With entries 1000 and 2000 at u - 1 and u, the scale is 2, so selection pixels double (z 300
    // becomes 600). The offset is then recomputed and kept at 0 or more.
    if (((WaveformBaseBinding) binding).waveform.u < ((WaveformBaseBinding) binding).waveform.v - 1) {
      WaveformView waveform = ((WaveformBaseBinding) binding).waveform;
      int[] zoomLevels = waveform.o;
      waveform.u += 1;
      float scale = (float)zoomLevels[waveform.u] / (float)zoomLevels[waveform.u - 1];
      int centerPos = waveform.y + (int)(waveform.getMeasuredWidth() / scale);
      waveform.z = (int)(scale * waveform.z);
      waveform.A = (int)(scale * waveform.A);
      waveform.y = (int)(scale * centerPos) - (int)(waveform.getMeasuredWidth() / scale);
      if (waveform.y < 0) waveform.y = 0;
      waveform.invalidate();
    }
    // These lines run even when no zoom step happened, re-reading the selection, length and offset
    // from the view. Because scrollOffset is set equal to targetOffset, nothing eases afterwards.
    selectionStart = ((WaveformBaseBinding) binding).waveform.getStart();
    selectionEnd = ((WaveformBaseBinding) binding).waveform.getEnd();

    totalLength = ((WaveformBaseBinding) binding).waveform.o[((WaveformBaseBinding) binding).waveform.u];
    targetOffset = ((WaveformBaseBinding) binding).waveform.getOffset();
    scrollOffset = targetOffset;

    updateZoomButtons();
    animateScroll();
  }

  public final void zoomOut() {
    if (((WaveformBaseBinding) binding).waveform.u > 0) {
      WaveformView waveform = ((WaveformBaseBinding) binding).waveform;
      int[] zoomLevels = waveform.o;
      waveform.u -= 1;
      // This is the inverse step: with scale 2 every position halves (z 600 becomes 300), and the
      // offset again cannot go below 0.
      float scale = (float)zoomLevels[waveform.u + 1] / (float)zoomLevels[waveform.u];
      waveform.z = (int)(waveform.z / scale);
      waveform.A = (int)(waveform.A / scale);
      int rightPos = (int)(waveform.y + waveform.getMeasuredWidth() / scale);
      waveform.y = (int)(rightPos / scale) - (int)(waveform.getMeasuredWidth() / scale);
      if (waveform.y < 0) waveform.y = 0;
      waveform.invalidate();
    }
    selectionStart = ((WaveformBaseBinding) binding).waveform.getStart();
    selectionEnd = ((WaveformBaseBinding) binding).waveform.getEnd();
    totalLength = ((WaveformBaseBinding) binding).waveform.o[((WaveformBaseBinding) binding).waveform.u];
    targetOffset = ((WaveformBaseBinding) binding).waveform.getOffset();
    scrollOffset = targetOffset;

    updateZoomButtons();
    animateScroll();
  }

  public final void setTargetOffset(int offset) {
    // Ignored during a drag. Otherwise the target is clamped the same way as a fling: totalLength
    // 2000, viewport 800 and offset 1900 give 1600, and a negative result becomes 0.
    if (isDragging) return;

    targetOffset = offset;

    if (targetOffset + viewportWidth / 2 > totalLength) {
      targetOffset = totalLength - viewportWidth / 2;
    }
    if (targetOffset < 0) {
      targetOffset = 0;
    }
  }

  public final int clampToLength(int value) {
    // For example, -5 gives 0, and with totalLength 2000, 2500 gives 2000.
    if (value < 0) return 0;
    return Math.min(value, totalLength);
  }

  /** Where the current touch began (view or screen px) and the offset or marker position then. */
  public float touchStartX;
  public int touchStartPos;

  @Override
  public final void waveformTouchStart(float x) {
    // A touch halts any fling and records where the finger and the scroll offset started.
    isDragging = true;
    flingVelocity = 0;
    touchStartX = x;
    touchStartPos = scrollOffset;
  }

  /** Dragging moves the waveform under the finger, within the same bounds as the fling. */
  @Override
  public final void waveformTouchMove(float x) {
    // Moving the finger left scrolls right: from offset 400, dragging x from 500 to 300 gives 600.
    scrollOffset = touchStartPos + (int) (touchStartX - x);
    if (scrollOffset + viewportWidth / 2 > totalLength) {
      scrollOffset = totalLength - viewportWidth / 2;
    }
    if (scrollOffset < 0) {
      scrollOffset = 0;
    }
    targetOffset = scrollOffset;
    animateScroll();
  }

  @Override
  public final void waveformTouchEnd() {
    isDragging = false;
    // The target is pinned to where the drag stopped, so easing does not jump back to an older
    // target.
    targetOffset = scrollOffset;
    animateScroll();
  }

  /** A fling to the left (negative velocity) scrolls on to the right, slowing down in animateScroll. */
  @Override
  public final void waveformFling(float velocityX) {
    isDragging = false;
    targetOffset = scrollOffset;
    // A velocityX of -3000 becomes 3000 here, which is 100 px per animateScroll step at first.
    flingVelocity = (int) -velocityX;
    uiHandler.post(new AudioChartRunnable(this, 0));
  }

  /** After each drawing: keeps the viewport width and goes on animating while the offset moves. */
  @Override
  public final void waveformDraw() {
    viewportWidth = ((WaveformBaseBinding) binding).waveform.getMeasuredWidth();
    // Posting only while a fling or easing is pending ends the draw-and-post loop once the offset
    // settles.
    if (!isDragging && (flingVelocity != 0 || targetOffset != scrollOffset)) {
      uiHandler.post(new AudioChartRunnable(this, 0));
    }
  }

  @Override
  public final void markerTouchStart(MarkerView marker, float rawX) {
    isDragging = true;
    touchStartX = rawX;
    // The drag starts from the selection edge that belongs to the touched marker.
    touchStartPos = marker == ((WaveformBaseBinding) binding).startMarker ? selectionStart : selectionEnd;
  }

  /** Moves the dragged marker's end of the selection, never past the other end. */
  @Override
  public final void markerTouchMove(MarkerView marker, float rawX) {
    // With selectionEnd 800, dragging the start marker to 900 leaves it at 800, so the range never
    // inverts.
    int position = clampToLength(touchStartPos + (int) (rawX - touchStartX));
    if (marker == ((WaveformBaseBinding) binding).startMarker) {
      selectionStart = Math.min(position, selectionEnd);
    } else {
      selectionEnd = Math.max(position, selectionStart);
    }
    animateScroll();
  }

  /** The new selection goes to the view model in ms: startLive, endLive and the selection length. */
  @Override
  public final void markerTouchEnd(MarkerView marker) {
    isDragging = false;
    WaveformView waveform = ((WaveformBaseBinding) binding).waveform;
    if (marker == ((WaveformBaseBinding) binding).startMarker) {
      // Only the released marker's value is set, converted from pixels by the view. The length
      // update follows in either case.
      cutAudioViewModel.startLive.setValue(waveform.pixelsToMillisecs(selectionStart));
    } else {
      cutAudioViewModel.endLive.setValue(waveform.pixelsToMillisecs(selectionEnd));
    }
    cutAudioViewModel.updateSelectionLength();
  }

  /** A focused marker is scrolled into the middle of the view. */
  @Override
  public final void markerFocus(MarkerView marker) {
    int position = marker == ((WaveformBaseBinding) binding).startMarker ? selectionStart : selectionEnd;
    // With selectionEnd 1500 and viewport 800, the target becomes 1100. setTargetOffset clamps it
    // and does nothing during a drag.
    setTargetOffset(position - viewportWidth / 2);
    uiHandler.post(new AudioChartRunnable(this, 0));
  }

  /** The left key moves the marker back by steps pixels' worth of ms. */
  @Override
  public final void markerLeft(MarkerView marker, int steps) {
    moveMarker(marker, -((WaveformBaseBinding) binding).waveform.pixelsToMillisecs(steps));
  }

  @Override
  public final void markerRight(MarkerView marker, int steps) {
    moveMarker(marker, ((WaveformBaseBinding) binding).waveform.pixelsToMillisecs(steps));
  }

  public final void moveMarker(MarkerView marker, int ms) {
    if (marker == ((WaveformBaseBinding) binding).startMarker) {
      // Key moves change the view model only; selectionStart and selectionEnd are not touched
      // here.
      cutAudioViewModel.adjustStart(ms);
    } else {
      cutAudioViewModel.adjustEnd(ms);
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // The parent-scoped view model outlives this view, so pause() is called when the view goes
    // away.
    cutAudioViewModel.pause();
  }

  // Lazily creates the Hilt component manager
  @Override
  public final Object generatedComponent() {
    // The volatile read skips the lock once the manager exists. The second check inside the lock
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attachment super.getContext() is null, and unless the flag is set this method returns
    // null rather than a wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, so view models requested from this fragment can be
    // injected.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AudioChartEntryPoint) generatedComponent()).getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a context wrapped for this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    // The wrapper and the flag are made only once, from the context that is current at the first
    // call.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails when the fragment is attached again to a different activity than the one its wrapper
    // holds.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AudioChartEntryPoint) generatedComponent()).getClass();
    }
  }
}
