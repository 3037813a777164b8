/*
 * Holds state for converting one video: progress, size and duration fields for data binding,
 * progress and status LiveData, a conversion event channel, and a ConversionQueue whose listener
 * is a ConversionUpdater tied to this view model and the app container. recordVideoError stores a
 * VideoError row for a MediaStore id. Because SelectVideoViewModel's queries exclude videos that
 * have such a row, recording an error removes that video from those lists.
 */
package com.daltano.mp3videoconverter.videotomp3converter.viewmodel;

import listeners.ConversionUpdater;

import app.converter.ui.SwitchCallback;

import core.AppContainer;
import core.EventChannel;

import app.tasks.RunnableTask;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import repository.AppComponent;

import java.util.ArrayList;

import base.BaseViewModel;

import app.conversion.MediaInfoBuilder;
import app.conversion.ConversionSettings;

import app.database.dao.VideoErrorDao;
import dao.DaoAction;

import entity.VideoError;

import app.convert.ConversionQueue;

public class SingleVideoConversionViewModel extends BaseViewModel {

    public final AppContainer appContainer;
    public AppComponent database;
    public MediaInfoBuilder fileStore;
    public AppComponent cacheRepository;
    public final EventChannel conversionEvents;
    public final MutableLiveData progressLive;
    public final MutableLiveData statusLive;
    public final EventChannel eventRef;
    public final MutableLiveData progressRef;
    public final MutableLiveData statusRef;

    public ConversionSettings converterSource;
    public final ConversionQueue conversionJob;
    /** The input checks' messages (string ids) for the convert screen. */
    public final MutableLiveData message = new MutableLiveData();
    public final ObservableField progressField;
    public final ObservableField sizeField;
    public final ObservableField durationField;

    public long startTimeMs = 0L;

    public long bytesCount = 0;
    public long durationMs = 0L;




    /**
     * bytesCount and durationMs are field initializers, so they are already 0 when the size and
     * duration fields receive them.
     */
    public SingleVideoConversionViewModel(AppContainer appContainer) {
        this.appContainer = appContainer;
        conversionEvents = new EventChannel();
        progressLive = new MutableLiveData();
        statusLive = new MutableLiveData();
        eventRef = conversionEvents;
        progressRef = progressLive;
        statusRef = statusLive;
        progressField = new ObservableField();
        progressField.set(0L);
        sizeField = new ObservableField();
        sizeField.set(bytesCount);
        durationField = new ObservableField();
        durationField.set(durationMs);

        // The queue begins with session id −1, an empty item list, index 0 and last progress 0.
        // Its listener is attached only after that setup.
        ConversionQueue queue = new ConversionQueue(4);
        queue.sessionId = -1L;
        queue.items = new ArrayList();
        queue.currentIndex = 0;
        queue.lastProgress = 0;
        conversionJob = queue;
        conversionJob.listener = new ConversionUpdater(1, this, appContainer);
    }

    /**
     * errorType is stored as the row's errorCode. database.dependency must be a VideoErrorDao. The
     * insert runs as a DaoAction inside a RunnableTask, subscribed with SwitchCallback(1).
     */
    public final void recordVideoError(int errorType, long mediaStoreId) {
        VideoError model = new VideoError();
        model.mediaStoreId = mediaStoreId;
        model.errorCode = errorType;
        VideoErrorDao dao = (VideoErrorDao) database.dependency;
        DaoAction task = new DaoAction(2, dao, model);
        this.subscribe(new RunnableTask(task, 1), new SwitchCallback(1));
    }
}
