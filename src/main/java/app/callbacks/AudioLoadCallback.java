/*
 * Routes completion and success callbacks for the audio list into the shared AudioViewModel, and
 * mode picks the branch. Mode 0 publishes selectedIds on completion and, on success, hands the
 * received paths to the DAO through a RunnableTask subscribed on the model. Mode 1 publishes
 * selectedItems on completion and, on success, refills selectedItems with the loaded list, sorts
 * it and publishes it.
 */
package app.callbacks;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.AudioViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import base.CompleteListener;
import ui.base.LiveDataUtils;
import base.SuccessListener;
import app.database.dao.AudioConvertDao;
import dao.DaoAction;
import model.AudioConvert;
import app.converter.ui.SwitchCallback;
import app.tasks.RunnableTask;

public final class AudioLoadCallback implements CompleteListener, SuccessListener {
    public final int mode;
    public final AudioViewModel model;

    @Override
    public void onComplete() {
        // Every mode other than 0 takes the default branch, so an unexpected mode behaves like
        // mode 1 here.
        switch (mode) {
            case 0:
                this.publishSelectedIds();
                return;
            default:
                this.publishSelectedItems();
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Only mode 1 treats the value as a List of AudioConvert; every other mode casts it to
        // String[], so a payload of the wrong type throws ClassCastException.
        switch (mode) {
            case 1:
                this.showLoadedItems((List<AudioConvert>) obj);
                return;
            default:
                this.submitPaths((String[]) obj);
                return;
        }
    }

    public AudioLoadCallback(AudioViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    private void submitPaths(String[] paths) {
        final AudioViewModel model = this.model;
        AudioConvertDao dao = (AudioConvertDao) model.audioRepository.dao;
        DaoAction action = new DaoAction(1, dao, paths);
        model.subscribe(new RunnableTask(action, 1), new SwitchCallback(1));
    }

    private void publishSelectedIds() {
        AudioViewModel model = this.model;
        HashSet selectedIds = model.selectedIds;
        LiveDataUtils.setValue(model.mutableResults, selectedIds);
    }

    private void showLoadedItems(List<AudioConvert> items) {
        AudioViewModel model = this.model;
        ArrayList selectedItems = model.selectedItems;
        // Clearing before addAll makes selectedItems hold exactly the latest loaded list instead
        // of accumulating across loads; an empty list leaves it empty.
        selectedItems.clear();
        selectedItems.addAll(items);
        // The list is sorted before it is published, using SortComparator mode 0 and the model's
        // current sort setting, so observers never receive it unsorted.
        Collections.sort(model.selectedItems, new SortComparator(model, 0));
        LiveDataUtils.setValue(model.mutableEvents, selectedItems);
    }

    private void publishSelectedItems() {
        AudioViewModel model = this.model;
        ArrayList selectedItems = model.selectedItems;
        LiveDataUtils.setValue(model.mutableEvents, selectedItems);
    }
}
