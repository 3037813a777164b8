/*
 * Background work on the video picker, chosen by kind. Kind 0 clears the selection: it unticks
 * each selected video's source and resets dialogEvents to an empty map, doing nothing when the
 * selection is unset or empty. Any other kind finds entries in the video list whose path b_2.l
 * rejects and deletes their videolocal rows by mediaStoreId in one statement.
 */
package app.callbacks;

import android.support.v4.media.session.b_2;

import androidx.lifecycle.LiveData;

import async.BackgroundAction;
import base.BaseViewModel;
import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel;
import app.conversion.MediaInfoBuilder;
import app.database.dao.MediaDao;
import repository.AppComponent;
import model.ConfigProvider;
import core.EventChannel;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class SelectionTask implements BackgroundAction {

    public final int kind;

    public final SelectVideoViewModel model;

    public SelectionTask(SelectVideoViewModel viewModel, int kind) {
        this.kind = kind;
        this.model = viewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EventChannel dialogQueue = this.model.dialogEvents;
                if (dialogQueue.getValue() != null && !((LinkedHashMap) dialogQueue.getValue()).values().isEmpty()) {
                    for (MediaInfoBuilder builder : (Collection<MediaInfoBuilder>) ((LinkedHashMap) dialogQueue.getValue()).values()) {
                        // Unticking the sources keeps the list items in step with the emptied map.
                        builder.source.setSelected(false);
                    }
                    BaseViewModel.setValue(dialogQueue, new LinkedHashMap());
                }
                break;
            default:
                SelectVideoViewModel viewModel = this.model;
                LiveData videoList = viewModel.videoList;
                if (videoList.getValue() != null) {
                    // collect entries whose file is gone
                    ArrayList ids = new ArrayList();
                    for (ConfigProvider entry : (List<ConfigProvider>) videoList.getValue()) {
                        if (!b_2.l(entry.path)) {
                            ids.add(Long.valueOf(entry.mediaStoreId));
                        }
                    }
                    if (!ids.isEmpty()) {
                        AppComponent database = viewModel.database;
                        // toArray with an empty typed array returns a Long[] sized to the list.
                        Long[] idArray = (Long[]) ids.toArray(new Long[0]);
                        // The DAO's database is used directly so the delete can be built for any
                        // number of ids.
                        AppDatabase appDatabase = ((MediaDao) database.dao).database;
                        appDatabase.assertNotSuspendingTransaction();
                        StringBuilder sb = new StringBuilder();
                        sb.append("delete from videolocal where mediaStoreId in (");
                        // One placeholder per id: e.g. three ids give "delete from videolocal
                        // where mediaStoreId in (?,?,?)".
                        StringUtil.appendPlaceholders(sb, idArray.length);
                        sb.append(")");
                        SupportSQLiteStatement statement = appDatabase.compileStatement(sb.toString());
                        // SQLite bind indexes start at 1, so index runs from 1 to n in the same
                        // order as the placeholders.
                        int index = 1;
                        for (Long id : idArray) {
                            if (id == null) {
                                statement.bindNull(index);
                            } else {
                                statement.bindLong(index, id);
                            }
                            index++;
                        }
                        // The delete runs in a transaction. endTransaction in finally closes it
                        // whether or not the delete throws, and the change is kept only if
                        // setTransactionSuccessful was reached.
                        appDatabase.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            appDatabase.setTransactionSuccessful();
                        } finally {
                            appDatabase.endTransaction();
                        }
                    }
                }
                break;
        }
    }
}
