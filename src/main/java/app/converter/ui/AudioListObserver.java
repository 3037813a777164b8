/*
 * Reacts to LiveData changes on the audio list screen. Kind 0 receives the audio list: the empty
 * text and the sort menu item swap visibility with its emptiness, the adapter gets the list, and a
 * full redraw plus a posted PendingRunnable follow when the list state asks for a reload. Other
 * kinds receive the selection set and store its size, and they retitle the action bar only while
 * selection mode is on.
 */
package app.converter.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import model.AudioConvert;
import app.ui.binding.SearchBaseBinding;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudiosFragment;

import java.util.HashSet;
import java.util.List;

public final class AudioListObserver implements Observer {
    public final int kind;
    public final AudiosFragment fragment;
    public AudioListObserver(AudiosFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object index) {
        switch (kind) {
            case 0:
                AudiosFragment fragment = this.fragment;
                List<AudioConvert> audioList = (List<AudioConvert>) index;
                ((SearchBaseBinding) fragment.binding).emptyText.setText(2132017442);
                ((SearchBaseBinding) fragment.binding).emptyText.setVisibility(audioList.isEmpty() ? View.VISIBLE : View.GONE);
                if(fragment.sortMenuItem!=null) fragment.sortMenuItem.setVisible(!audioList.isEmpty());
                fragment.audioAdapter.submitList(audioList);
                if(fragment.listState.reloadRequired){
                    fragment.audioAdapter.notifyDataSetChanged();
                    ((SearchBaseBinding) fragment.binding).resultList.post(new PendingRunnable(fragment, 0));
                }
                break;
            default:
                AudiosFragment fr = this.fragment;
                HashSet<AudioConvert> sets = (HashSet<AudioConvert>) index;
                fr.selectedCount = sets.size();
                // The title is the count followed by a space and a string resource, for example "3
                // " plus that text when three items are selected.
                if(fr.selectionMode) fr.setActionBarTitle(fr.selectedCount + " " + fr.getString(2132017480));
                break;
        }
    }
}
