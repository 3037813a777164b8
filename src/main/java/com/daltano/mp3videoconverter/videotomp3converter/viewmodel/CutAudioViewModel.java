/*
 * Backs an audio cut screen with a MediaPlayer assigned from outside, start and end points in
 * milliseconds, and the length of the selection, each published as LiveData. adjustStart and
 * adjustEnd move one point and clamp it against the other point and the track bounds, then
 * updateSelectionLength recomputes the length for the current mode: TRIM counts the span between
 * the points, and any other mode counts the track minus that span. play and pause post and remove
 * one ProgressTicker on a main-looper handler. seekBy hands resuming to a CutSeekListener.
 */
package com.daltano.mp3videoconverter.videotomp3converter.viewmodel;

import core.EventChannel;

import actions.ProgressTicker;

import modes.CutMode;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.CutSeekListener;

import repository.AppComponent;

import base.BaseViewModel;

public class CutAudioViewModel extends BaseViewModel {
    /**
     * Every method checks it for null except the non-TRIM branch of updateSelectionLength, which
     * needs it set.
     */
    public MediaPlayer mediaPlayer;
    public final ObservableField isPlaying;
    public final ObservableField isPlayEnabled;


    public final EventChannel eventStart;
    public final EventChannel eventEnd;
    public final EventChannel eventPlay;
    /**
     * Bound to the main looper, so the ticker runs on the UI thread whichever thread calls play.
     */
    public final Handler handler;
    public final MutableLiveData playingLive;
    public final MutableLiveData startLive;
    public final MutableLiveData endLive;
    public final MutableLiveData durationLive;
    public final MutableLiveData modeLive;
    /**
     * The Ref fields are the same objects as the fields above, not copies.
     */
    public final EventChannel eventStartRef;
    public final EventChannel eventEndRef;
    public final EventChannel eventPlayRef;
    public final MutableLiveData playingRef;
    public final MutableLiveData startRef;
    public final MutableLiveData endRef;
    public final MutableLiveData durationRef;
    public final MutableLiveData modeRef;
    public final ProgressTicker progressTicker;
    public AppComponent audioRepository;
    public float startFraction;
    public float endFraction;

    public CutAudioViewModel() {
        // Observables
        this.isPlaying = new ObservableField(false);
        this.isPlayEnabled = new ObservableField(true);
        // Events
        this.eventStart = new EventChannel();
        this.eventEnd = new EventChannel();
        this.eventPlay = new EventChannel();
        // LiveData
        this.playingLive = new MutableLiveData();
        // Start, end and length begin at 0, so the adjust methods find values from the first call.
        // playingLive begins with none.
        this.startLive = new MutableLiveData((int) 0);
        this.endLive = new MutableLiveData((int) 0);
        this.durationLive = new MutableLiveData((int) 0);
        this.modeLive = new MutableLiveData((CutMode) CutMode.TRIM);
        // Handler
        this.handler = new Handler(Looper.getMainLooper());
        // Exposed references
        this.eventStartRef = this.eventStart;
        this.eventEndRef = this.eventEnd;
        this.eventPlayRef = this.eventPlay;
        this.playingRef = this.playingLive;
        this.startRef = this.startLive;
        this.endRef = this.endLive;
        this.durationRef = this.durationLive;
        this.modeRef = this.modeLive;
        // Runnable
        progressTicker = new ProgressTicker(this, 0);
    }

    public final void pause() {
        if (this.mediaPlayer != null) {
            MediaPlayer player;
            player = this.mediaPlayer;
            if (player.isPlaying()) {
                player = this.mediaPlayer;
                player.pause();
                this.isPlaying.set(false);
                // Removing the pending ticker stops progress updates while paused.
                this.handler.removeCallbacks(progressTicker);
            }
        }
    }

    /**
     * Starts the player from where it stands, marks it playing and starts the progress ticker.
     * Does nothing without a player or while it plays.
     */
    public final void play() {
        if (this.mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.start();
            this.isPlaying.set(true);
            // post queues the ticker once; any repeat runs depend on ProgressTicker.
            this.handler.post(progressTicker);
        }
    }

    /**
     * Moves playback by ms relative to the current position, and ms may be negative. A playing
     * player is paused first. The listener set after seekTo is told whether it was playing, so it
     * can decide about resuming. A new listener replaces the previous one on each call.
     */
    public final void seekBy(int ms) {
        MediaPlayer player;
        if (mediaPlayer != null) {
            player = this.mediaPlayer;
            boolean wasPlaying = player.isPlaying();
            if (wasPlaying) {
                player = this.mediaPlayer;
                player.pause();
            }
            player = this.mediaPlayer;
            int target = player.getCurrentPosition() + ms;
            player.seekTo(target);
            player = this.mediaPlayer;
            player.setOnSeekCompleteListener(new CutSeekListener(this, wasPlaying));
        }
    }

    /**
     * Example with start 3000, end 8000 and duration 10000: +5000 gives 13000, which is at least
     * the duration, so end becomes 10000. −6000 gives 2000, below start, so end becomes 3000. With
     * no player the duration cap is skipped, and a missing start or end resets end to 0.
     */
    public final void adjustEnd(int ms) {
        MutableLiveData liveData;
        MediaPlayer player;
        int target;
        if (startLive.getValue() != null && endLive.getValue() != null) {
            liveData = endLive;
            target = ((Number) liveData.getValue()).intValue();
            player = this.mediaPlayer;
            if (player != null && target + ms >= player.getDuration()) {
                player = this.mediaPlayer;
                target = player.getDuration();
            } else {
                target += ms;
                liveData = startLive;
                if (target < ((Number) liveData.getValue()).intValue()) {
                    liveData = startLive;
                    target = ((Number) liveData.getValue()).intValue();
                }
            }
        } else {
            target = 0;
        }

        liveData = endLive;
        BaseViewModel.setValue(liveData, target);
        // The length is recomputed after every change, so durationLive follows both points.
        updateSelectionLength();
    }

    /**
     * Missing points count as 0. Example with start 2000, end 7000 and duration 10000: TRIM gives
     * 7000 − 2000 = 5000, and the other mode gives 10000 + 2000 − 7000 = 5000. Any negative
     * result, such as start after end in TRIM, is published as 0.
     */
    public final void updateSelectionLength() {
        MutableLiveData liveData = startLive;
        int s;
        int e;
        int duration;
        int len;
        if (liveData.getValue() != null) {
            Object startValue = this.startLive.getValue();
            s = (Integer) startValue;
        } else {
            s = 0;
        }

        liveData = endLive;
        if (liveData.getValue() != null) {
            Object endValue = this.endLive.getValue();
            e = (Integer) endValue;
        } else {
            e = 0;
        }

        int length;
        clamp: {
            liveData = modeLive;
            if (liveData.getValue() == CutMode.TRIM) {
                length = e - s;
            } else {
                MediaPlayer player = this.mediaPlayer;
                duration = player.getDuration();
                length = duration + s - e;
            }

            len = length;
            if (length >= 0) {
                length = len;
                // Breaking out of the labeled block skips the reset to 0 for a non-negative
                // length.
                break clamp;
            }

            length = 0;
        }

        len = length;
        MutableLiveData durationData = this.durationLive;
        BaseViewModel.setValue(durationData, len);
    }

    /**
     * Example with start 2000 and end 7000: +6000 gives 8000, which reaches end, so start becomes
     * 7000. −3000 gives −1000, which is at most 0, so start becomes 0. A missing start or end
     * resets start to 0.
     */
    public final void adjustStart(int ms) {
        int target;
        MutableLiveData liveData;
        if (startLive.getValue() != null && endLive.getValue() != null) {
            liveData = startLive;
            target = ((Number) liveData.getValue()).intValue();
            target += ms;
            liveData = endLive;
            if (target >= ((Number) liveData.getValue()).intValue()) {
                liveData = endLive;
                target = ((Number) liveData.getValue()).intValue();
            } else if (target <= 0) {
                target = 0;
            }
        } else {
            target = 0;
        }

        liveData = startLive;
        BaseViewModel.setValue(liveData, target);
        updateSelectionLength();
    }

}
