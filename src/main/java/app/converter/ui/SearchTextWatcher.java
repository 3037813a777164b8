/*
 * One TextWatcher shared by three screens, chosen by kind: 0 filters the AudiosFragment list, 1
 * filters the FolderDetailFragment list, and any other kind drives the rename dialog's confirm
 * button. beforeTextChanged records the text before each edit in lastText. afterTextChanged
 * compares against it, so an edit that leaves the text unchanged neither refilters nor clears the
 * error. The fragment is cast according to kind, so the kind must match the fragment passed in.
 */
package app.converter.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudiosFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.FolderDetailFragment;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.RenameDialog;
import app.ui.binding.InputFormBindingBase;
import binding.RenameBinding;
import app.ui.binding.SearchBaseBinding;
import model.AudioConvert;
import ui.base.BaseBindingDialogFragment;
import ui.base.BaseListAdapter;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * Text as it was just before the current edit; starts empty.
     */
    public String lastText;
    public final Fragment fragment;
    public final int kind;

    public SearchTextWatcher(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.lastText = "";
    }

    private final void onAudioSearchChanged(CharSequence charSequence, int start, int before, int count) {
    }

    private final void onFolderSearchChanged(CharSequence charSequence, int start, int before, int count) {
    }

    private final void onNameChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        Object obj = this.fragment;
        switch (kind) {
            case 0:
                String audioQuery = editable.toString();
                if (!this.lastText.equals(audioQuery)) {
                    // An empty query restores the adapter's full items list and hides the
                    // empty-state text.
                    if (audioQuery.isEmpty()) {
                        AudiosFragment audiosFragment = (AudiosFragment)obj;
                        BaseListAdapter baseListAdapter = audiosFragment.audioAdapter;
                        List items = baseListAdapter.items;
                        // Filtered results are only handed to the differ and items is never
                        // reassigned here, so items keeps the full set for later searches.
                        baseListAdapter.asyncDiffer.submitList(items, null);
                        ((SearchBaseBinding)audiosFragment.binding).emptyText.setVisibility(8);
                    } else {
                        AudiosFragment audiosFragment2 = (AudiosFragment)obj;
                        BaseListAdapter baseListAdapter2 = audiosFragment2.audioAdapter;
                        baseListAdapter2.getClass();
                        ArrayList arrayList = new ArrayList();
                        // A match is a case-insensitive substring test of the query against the
                        // string that b_2.D returns for each item's path; e.g. if that string is
                        // "my rock song", the query "Rock" matches it.
                        for (AudioConvert audioConvert : (List<AudioConvert>)baseListAdapter2.items) {
                            String str = android.support.v4.media.session.b_2.D(audioConvert.path).toLowerCase();
                            if (str.contains(audioQuery.toLowerCase())) {
                                arrayList.add(audioConvert);
                            }
                        }
                        baseListAdapter2.asyncDiffer.submitList(arrayList, null);
                        // The no-files text is shown only when nothing matched.
                        if (arrayList.isEmpty()) {
                            ((SearchBaseBinding)audiosFragment2.binding).emptyText.setText(R.string.toast_no_files_found);
                            ((SearchBaseBinding)audiosFragment2.binding).emptyText.setVisibility(0);
                        } else {
                            ((SearchBaseBinding)audiosFragment2.binding).emptyText.setVisibility(8);
                        }
                    }
                }
                return;
            case 1:
                String folderQuery = editable.toString();
                if (!folderQuery.equals(this.lastText)) {
                    if (folderQuery.isEmpty()) {
                        FolderDetailFragment folderDetailFragment = (FolderDetailFragment)obj;
                        BaseListAdapter baseListAdapter3 = folderDetailFragment.adapter;
                        List items2 = baseListAdapter3.items;
                        baseListAdapter3.asyncDiffer.submitList(items2, null);
                        ((InputFormBindingBase)folderDetailFragment.binding).emptyText.setVisibility(8);
                    } else if (((FolderDetailFragment)obj).adapter.filter(folderQuery)) {
                        ((InputFormBindingBase)((FolderDetailFragment)obj).binding).emptyText.setText(R.string.toast_no_files_found);
                        ((InputFormBindingBase)((FolderDetailFragment)obj).binding).emptyText.setVisibility(0);
                    } else {
                        ((InputFormBindingBase)((FolderDetailFragment)obj).binding).emptyText.setVisibility(8);
                    }
                }
                return;
            default:
                BaseBindingDialogFragment baseBindingDialogFragment = (RenameDialog)obj;
                ((RenameBinding)baseBindingDialogFragment.binding).confirmButton.setEnabled(!editable.toString().trim().isEmpty());
                if (editable.toString().trim().isEmpty()) {
                    ((RenameBinding)baseBindingDialogFragment.binding).confirmButton.setAlpha(0.7F);
                } else {
                    ((RenameBinding)baseBindingDialogFragment.binding).confirmButton.setAlpha(1.0F);
                }
                // Any real change to the text clears the error on the name layout.
                if (!editable.toString().equals(this.lastText)) {
                    ((RenameBinding)baseBindingDialogFragment.binding).nameLayout.setError(null);
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Every kind records the pre-edit text the same way.
                this.lastText = charSequence.toString();
                return;
            case 1:
                this.lastText = charSequence.toString();
                return;
            default:
                this.lastText = charSequence.toString();
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int kind = this.kind;
    }
}
