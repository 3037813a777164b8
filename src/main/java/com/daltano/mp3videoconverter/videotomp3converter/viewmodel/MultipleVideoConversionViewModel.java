/*
 * Holds state for converting several videos at once. The conversion settings are read from the
 * container's settings provider when the view model is built, and progress and status LiveData,
 * event channels, a repository and a ConversionQueue sit alongside them.
 */
package com.daltano.mp3videoconverter.videotomp3converter.viewmodel;

import core.AppContainer;
import core.EventChannel;

import androidx.lifecycle.MutableLiveData;

import repository.AppComponent;

import base.BaseViewModel;

import app.conversion.ConversionSettings;

import app.convert.ConversionQueue;

public class MultipleVideoConversionViewModel extends BaseViewModel {

    public AppContainer container;

    public MultipleVideoConversionViewModel(AppContainer container) {
        this.container = container;
        session = container.settingsProvider().get();
        // Field initializers run before the constructor body, so statusRef already aliases
        // statusLive here and receives the settings' codec.
        BaseViewModel.setValue(this.statusRef, session.codec);
    }

    public final ConversionSettings session;

    public AppComponent repository;
    public ConversionQueue converter;
    public final MutableLiveData progressLive = new MutableLiveData();
    public final MutableLiveData statusLive = new MutableLiveData();
    public final EventChannel eventChannel = new EventChannel();
    /** The convert click's messages (string ids). */
    public final EventChannel messageEvents = new EventChannel();
    public final MutableLiveData progressRef = this.progressLive;
    public final MutableLiveData statusRef = this.statusLive;
    public final EventChannel eventRef = this.eventChannel;
}
