/*
 * Runs one of two selection jobs on an AudioViewModel. Mode 0 unmarks every item in selectedIds
 * and then empties the set. Any other mode re-sorts selectedItems with SortComparator mode 0,
 * which follows the model's current sort setting.
 */
package app.callbacks;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.AudioViewModel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import model.AudioConvert;
import U2.a_2;

public final class SelectionUpdateTask implements a_2 {
    public final int mode;
    public final AudioViewModel model;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.clearSelection();
                return;
            default:
                this.sortSelectedItems();
        }
    }

    public SelectionUpdateTask(AudioViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    private void clearSelection() {
        HashSet selectedIds = this.model.selectedIds;
        Iterator iterator = selectedIds.iterator();

        while (iterator.hasNext()) {
            AudioConvert aud = (AudioConvert) iterator.next();
            Boolean b = Boolean.FALSE;
            // Each item's observable selected flag is reset before the set is cleared. Clearing
            // first would drop the references needed to reset the flags.
            aud.selected.set(b);
        }

        selectedIds.clear();
    }

    private void sortSelectedItems() {
        AudioViewModel model = this.model;
        Collections.sort(model.selectedItems, new SortComparator(model, 0));
    }
}
