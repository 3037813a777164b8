/*
 * Loads one audio record by id from the repository and publishes it through positionLive, with
 * positionRef and eventRef as aliases for the UI. audioRepository must be assigned before
 * loadPosition runs.
 */
package com.daltano.mp3videoconverter.videotomp3converter.viewmodel;

import app.converter.ui.DispatchingCallback;

import core.EventChannel;

import stream.DataStream;

import androidx.lifecycle.MutableLiveData;

import repository.AppComponent;

import base.BaseViewModel;

public class EditAudioViewModel extends BaseViewModel {
    public AppComponent audioRepository;

    public EditAudioViewModel() {
        this.positionLive = new MutableLiveData();
        this.eventChannel = new EventChannel();
        this.positionRef = this.positionLive;
        this.eventRef = this.eventChannel;
    }

    public final MutableLiveData positionLive;
    public final EventChannel eventChannel;
    public final MutableLiveData positionRef;
    public final EventChannel eventRef;

    /**
     * The repository's stream is subscribed through BaseViewModel. Its result reaches a
     * DispatchingCallback holding positionLive and the number 5.
     */
    public final void loadPosition(long id) {
        DataStream result = audioRepository.getById(id);
        this.subscribe(
                result,
                new DispatchingCallback(
                        this.positionLive,
                        5
                )
        );
    }
}
