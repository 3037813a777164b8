/*
 * Supplies the video lists for the selection screen. loadVideosSorted picks one of six Room
 * queries by sort code, and each query returns only VideoLocal rows with no VideoError row for the
 * same mediaStoreId. The resulting stream gets both table names and is subscribed with
 * SelectVideoCallback. runQuery instead defers a FilterSortTask built from a pattern and a sort
 * code. The Ref fields alias the channels and LiveData the UI observes.
 */
package com.daltano.mp3videoconverter.videotomp3converter.viewmodel;

import core.EventChannel;

import app.callbacks.SelectVideoCallback;
import app.callbacks.FilterSortTask;

import concurrent.DeferredTask;

import stream.DataStream;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import repository.AppComponent;

import base.BaseViewModel;

import app.database.dao.MediaQueryTask;
import app.database.dao.MediaDao;

import androidx.room.RoomSQLiteQuery;

import rx.RxQueries;

import app.converter.ui.SwitchCallback;

public class SelectVideoViewModel extends BaseViewModel {
    /**
     * Its dao must be a MediaDao, since both loadVideosSorted and SelectVideoFragment cast it.
     */
    public AppComponent database;
    public final MutableLiveData videoList = new MutableLiveData();
    public final EventChannel errorEvents = new EventChannel();
    public final EventChannel navigationEvents = new EventChannel();
    /** Messages for the video lists (a String each); the lists reload and a folder's list shows it. */
    public final EventChannel statusEvents = new EventChannel();
    public final EventChannel dialogEvents;
    public final MutableLiveData sortOrder;
    public final MutableLiveData videoListRef;
    public final EventChannel errorEventsRef;
    public final EventChannel dialogEventsRef;
    public final MutableLiveData sortOrderRef;
    public final EventChannel navigationEventsRef;
    public final Handler handler;

    public final void loadVideosSorted(
            int sortOrder
    ) {
        DataStream source = null;
        // Sort codes: 1 is date ascending, 2 date descending, 5 duration ascending, 6 duration
        // descending, 3 name ascending, and any other code, including 0 and 4, name descending.
        if (sortOrder == 1) {
            MediaDao dao = (MediaDao) database.dao;
            // The LEFT JOIN with VideoError.mediaStoreId IS NULL keeps only videos that have no
            // error row, and DISTINCT drops repeated rows.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT VideoLocal.* FROM VideoLocal LEFT JOIN VideoError ON VideoLocal.mediaStoreId = VideoError.mediaStoreId WHERE VideoError.mediaStoreId IS NULL order by dateModified asc", 0);
            String[] tables = new String[]{"VideoLocal", "VideoError"};
            source = RxQueries.createStream(
                    dao.database,
                    tables,
                    new MediaQueryTask(dao, query, 3)
            );
        } else if (sortOrder == 2) {
            MediaDao dao = (MediaDao) database.dao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select DISTINCT VideoLocal.* from videolocal LEFT JOIN VideoError ON VideoLocal.mediaStoreId = VideoError.mediaStoreId WHERE VideoError.mediaStoreId IS NULL order by dateModified desc", 0);
            // SQLite table names ignore case, so "videolocal" here names the same table as
            // "VideoLocal".
            String[] tables = new String[]{"videolocal", "VideoError"};
            source = RxQueries.createStream(
                    dao.database,
                    tables,
                    new MediaQueryTask(dao, query, 4)
            );
        } else if (sortOrder == 5) {
            MediaDao dao = (MediaDao) database.dao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select DISTINCT VideoLocal.* from videolocal LEFT JOIN VideoError ON VideoLocal.mediaStoreId = VideoError.mediaStoreId WHERE VideoError.mediaStoreId IS NULL order by duration asc", 0);
            String[] tables = new String[]{"videolocal", "VideoError"};
            source = RxQueries.createStream(
                    dao.database,
                    tables,
                    new MediaQueryTask(dao, query, 5)
            );
        } else if (sortOrder == 6) {
            MediaDao dao = (MediaDao) database.dao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select DISTINCT VideoLocal.* from videolocal LEFT JOIN VideoError ON VideoLocal.mediaStoreId = VideoError.mediaStoreId WHERE VideoError.mediaStoreId IS NULL order by duration desc", 0);
            String[] tables = new String[]{"videolocal", "VideoError"};
            source = RxQueries.createStream(
                    dao.database,
                    tables,
                    new MediaQueryTask(dao, query, 6)
            );
        } else if (sortOrder == 3) {
            MediaDao dao = (MediaDao) database.dao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select DISTINCT VideoLocal.* from videolocal LEFT JOIN VideoError ON VideoLocal.mediaStoreId = VideoError.mediaStoreId WHERE VideoError.mediaStoreId IS NULL order by name asc", 0);
            String[] tables = new String[]{"videolocal", "VideoError"};
            source = RxQueries.createStream(
                    dao.database,
                    tables,
                    new MediaQueryTask(dao, query, 7)
            );
        } else {
            // The fallback branch, reached by every code not matched above.
            MediaDao dao = (MediaDao) database.dao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select DISTINCT VideoLocal.* from videolocal LEFT JOIN VideoError ON VideoLocal.mediaStoreId = VideoError.mediaStoreId WHERE VideoError.mediaStoreId IS NULL order by name desc", 0);
            String[] tables = new String[]{"videolocal", "VideoError"};
            source = RxQueries.createStream(
                    dao.database,
                    tables,
                    new MediaQueryTask(dao, query, 0)
            );
        }

        // Each call opens a new subscription, whichever branch built the source.
        this.subscribe(
                source,
                new SelectVideoCallback(this, 1)
        );
    }

    /**
     * Filtering by pattern and sorting are left to FilterSortTask. It runs through a DeferredTask,
     * and its outcome goes to SwitchCallback constructed with 1.
     */
    public final void runQuery(
            int sortOrder,
            String pattern
    ) {
            FilterSortTask task = new FilterSortTask(this, pattern, sortOrder);
            this.subscribe(new DeferredTask(task, 0), new SwitchCallback(1));
    }

    public SelectVideoViewModel() {
        this.dialogEvents = new EventChannel();
        this.sortOrder = new MutableLiveData();
        this.videoListRef = this.videoList;
        this.errorEventsRef = this.errorEvents;
        this.dialogEventsRef = this.dialogEvents;
        this.sortOrderRef = this.sortOrder;
        this.navigationEventsRef = this.navigationEvents;
        // The no-argument Handler binds to the looper of the constructing thread, so this view
        // model must be built on a thread that has one.
        this.handler = new Handler();
    }
}
