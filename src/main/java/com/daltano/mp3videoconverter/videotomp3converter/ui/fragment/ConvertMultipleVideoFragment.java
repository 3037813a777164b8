/*
 * Converts several videos at once. The first list shows the videos, and the second list shows the
 * codec choices from MediaUtils.getCodecs() in a grid. Both ViewModels are activity-scoped, so
 * their data and the running conversion queue are shared with other screens of the activity. Four
 * LiveData observers feed progress, messages, status and events back into the screen.
 * conversionState decides how back presses are handled, and onDestroy cancels any queue the
 * ViewModel still holds.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import app.adapters.ConvertAdapter;
import app.adapters.VideoAdapter;
import app.convert.ConversionQueue;
import app.convert.ConversionState;
import app.converter.ui.ConvertMultipleCallback;
import app.converter.ui.ConvertMultipleObserver;
import app.converter.ui.FragmentMenuProvider;
import app.converter.ui.UiClickListener;
import common.MediaUtils;
import app.dialogs.MessageDialog;
import app.ui.binding.ListBaseBinding;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.MultipleVideoConversionViewModel;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel;

import ui.base.BackPressHandler;
import ui.base.BaseBindingFragment;

public class ConvertMultipleVideoFragment extends BaseBindingFragment<ListBaseBinding> implements BackPressHandler {


    public MultipleVideoConversionViewModel conversionViewModel;
    public SelectVideoViewModel selectViewModel;
    public VideoAdapter videoAdapter;
    public ConvertAdapter convertAdapter;
    public ConversionState conversionState;
    public MenuItem menuItem;
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_list_conversion;
    }

    // ---------------------------------------------------------
    // LIFECYCLE
    // ---------------------------------------------------------
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkStoragePermission();

        conversionViewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MultipleVideoConversionViewModel.class);
        selectViewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(SelectVideoViewModel.class);

        videoAdapter = new VideoAdapter(VideoAdapter.DEFAULT_MODE);
        // The video list is display-only: its items can't be selected, and the fragment receives
        // the adapters' callbacks.
        videoAdapter.selectable = false;
        videoAdapter.callback = this;

        convertAdapter = new ConvertAdapter();
        // The codec grid starts with index 0 selected.
        convertAdapter.selectedIndex = 0;
        convertAdapter.callback = this;

        // Starts at NONE; only CONVERTING changes back-press handling.
        conversionState = ConversionState.NONE;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.firstList.setAdapter(videoAdapter);
        binding.firstList.setItemAnimator(null);
        MaterialDividerItemDecoration dividerItemDecoration = new MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDividerColorResource(requireContext(), R.color.divider_muti);

        binding.firstList.addItemDecoration(dividerItemDecoration);
        binding.secondList.setAdapter(convertAdapter);
        // Codecs are laid out three per row, and the list is filled once for each view.
        binding.secondList.setLayoutManager(new GridLayoutManager(requireContext(),3));

        convertAdapter.submitList(MediaUtils.getCodecs());

        // Each observer tag, 0 to 3, goes with one LiveData. Tying them to the view lifecycle
        // keeps recreated views from stacking observers.
        conversionViewModel.progressRef.observe(this.getViewLifecycleOwner(), new ConvertMultipleObserver(this, 0));
        conversionViewModel.messageEvents.observe(this.getViewLifecycleOwner(), new ConvertMultipleObserver(this, 1));
        conversionViewModel.statusRef.observe(this.getViewLifecycleOwner(), new ConvertMultipleObserver(this, 2));
        conversionViewModel.eventRef.observe(this.getViewLifecycleOwner(), new ConvertMultipleObserver(this, 3));

        binding.actionButton.setOnClickListener(new UiClickListener(this, 1));
        // The toolbar provider is active only while RESUMED and is removed with the view.
        requireActivity().addMenuProvider(new FragmentMenuProvider(this, 2), this.getViewLifecycleOwner(), androidx.lifecycle.Lifecycle.State.RESUMED);
    }
    @Override
    public final void onDestroy() {
        // The ViewModel can outlive this fragment, so any running queue is cancelled and its
        // reference cleared before destruction. With no queue, nothing happens.
        MultipleVideoConversionViewModel vm = conversionViewModel;
        ConversionQueue queue = vm.converter;
        if (queue != null) {
            queue.cancel();
            vm.converter = null;
        }
        super.onDestroy();
    }


    // ---------------------------------------------------------
    // UI ACTIONS
    // ---------------------------------------------------------




    @Override
    public final boolean onBackPressed() {
        // During a conversion, back opens a stop-confirmation dialog and is consumed, and
        // ConvertMultipleCallback(this, 0) handles the answer. In any other state the host handles
        // back.
        if (conversionState == ConversionState.CONVERTING) {
            MessageDialog.newInstance(getString(R.string.stop_converting), "",true, new ConvertMultipleCallback(this, 0))
                    .showWithTag(getParentFragmentManager());
            return true;
        } else {
            return false;
        }
    }


    // ---------------------------------------------------------
    // STATE UPDATES
    // ---------------------------------------------------------



    /** The toolbar's convert item: the same as the convert button. */
    public final void onMenuActionClicked() {
        binding.actionButton.performClick();
    }

    /**
     * Shows the video count in the title; three items, for example, give "3 " followed by the
     * videos label. With zero items the action button is dimmed to half opacity and disabled.
     * Nothing happens while the adapter is null.
     */
    public final void updateTitle() {
        if (videoAdapter != null) {
            String title = videoAdapter.getItemCount() + " " + getString(R.string.item_videos);
            setActionBarTitle(title);
            if (videoAdapter.getItemCount() > 0) {
                binding.actionButton.setAlpha(1f);
                binding.actionButton.setEnabled(true);
            } else {
                binding.actionButton.setAlpha(0.5f);
                binding.actionButton.setEnabled(false);
            }
        }
    }
}
