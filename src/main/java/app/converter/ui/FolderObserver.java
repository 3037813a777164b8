/*
 * A LiveData observer for the folder detail screen, with the mode fixed at construction. Mode 0
 * shows the new list. Mode 1 reruns the folder query with the fragment's current sort order and
 * path. Any other mode shows the string as a snackbar and dismisses the progress indicator.
 */
package app.converter.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.FolderDetailFragment;

import app.ui.binding.InputFormBindingBase;
import ui.base.BaseBindingFragment;

import java.util.List;

public final class FolderObserver implements Observer {
    public final int mode;
    public final FolderDetailFragment fragment;
    public FolderObserver(FolderDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                // The empty-text resource is set on every change, but the text is shown only when
                // the new list has no items.
                List list = (List) obj;
                ((InputFormBindingBase) fragment.binding).emptyText.setText(2132017446);
                ((InputFormBindingBase) fragment.binding).emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // The list view then gets a PendingRunnable in mode 2. It is posted, so it runs
                // after this change has been handled and the adapter already holds the new items.
                fragment.adapter.setItems(list);
                ((InputFormBindingBase) fragment.binding).listView.post(new PendingRunnable(fragment, 2));
                return;
            case 1:
                fragment.viewModel.runQuery(fragment.sortOrder, fragment.folderPath);
                return;
            default:
                String str = (String) obj;
                BaseBindingFragment fragment = this.fragment;
                fragment.showSnackbar(str);
                fragment.dismissProgress();
                return;
        }
    }
}
