/*
 * Shows a searchable list through a FolderAdapter. It uses the same activity-scoped
 * SelectVideoViewModel as FolderDetailFragment, so both observe one sortOrderRef.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import adapters.FolderAdapter;

import app.converter.ui.StateObserver;
import app.converter.ui.TextChangeListener;


import android.os.Bundle;
import android.view.View;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel;

import ui.base.BaseBindingFragment;

import app.ui.binding.ListSearchBindingBase;

public class FolderFragment extends BaseBindingFragment<ListSearchBindingBase> {
    public SelectVideoViewModel viewModel;
    public FolderAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.folder_fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (SelectVideoViewModel) new androidx.lifecycle.ViewModelProvider(requireActivity()).get(SelectVideoViewModel.class);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and text listener are created per view, and the observer uses the view
        // lifecycle owner, so a recreated view gets fresh ones without doubling up.
        adapter = new FolderAdapter(this);
        ((ListSearchBindingBase) binding).listView.setAdapter(adapter);
        ((ListSearchBindingBase) binding).inputView.addTextChangedListener(new TextChangeListener(this, 1));
        viewModel.sortOrderRef.observe(getViewLifecycleOwner(), new StateObserver(this, 1));
    }
}
