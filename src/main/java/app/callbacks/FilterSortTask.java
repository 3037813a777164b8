/*
 * Runs in the background. Keeps the videos from the view model's list whose relativePath equals
 * the query, sorts them with EntryComparator using the given order, and posts the result to
 * errorEvents.
 */
package app.callbacks;

import androidx.lifecycle.LiveData;

import async.BackgroundAction;
import base.BaseViewModel;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel;
import model.ConfigProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FilterSortTask implements BackgroundAction {

    public final SelectVideoViewModel model;
    public final String query;
    public final int order;

    public FilterSortTask(SelectVideoViewModel model, String query, int order) {
        this.model = model;
        this.query = query;
        this.order = order;
    }

    public final void run() {
        SelectVideoViewModel model = this.model;
        model.getClass();
        ArrayList arrayList = new ArrayList();
        LiveData videoListLiveData = model.videoList;
        if (videoListLiveData.getValue() != null) {
            for (ConfigProvider mediaInfo : (List<ConfigProvider>) videoListLiveData.getValue()) {
                // The match is exact and case-sensitive; a null query matches nothing, and a null
                // relativePath would throw here.
                if (mediaInfo.relativePath.equals(this.query)) {
                    arrayList.add(mediaInfo);
                }
            }
        }
        // An empty list is still sorted and posted, so observers get an empty result when nothing
        // matches or the list is unset.
        Collections.sort(arrayList, new EntryComparator(this.order));
        BaseViewModel.postValue(model.errorEvents, arrayList);
    }
}
