/*
 * Video selection screen with a tabbed pager of video lists, an action button and a floating
 * button. It uses activity-scoped view models, so the select and multiple-conversion state is
 * shared with other fragments of the same activity. onCreate subscribes the select view model to a
 * Room query that counts videos per relativePath, built with videolocal as its table.
 * onViewCreated attaches the pager, tabs, click listeners and observers. The floating button is
 * shown only on API 34 or later while READ_MEDIA_VIDEO is not granted. pickerLauncher asks for
 * several permissions in one request and hands the result to SelectVideoCallbacks.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import app.converter.ui.HiltFragmentBase;
import app.converter.ui.SelectVideoCallbacks;
import app.converter.ui.SelectVideoClickListener;
import app.converter.ui.SelectVideoObserver;

import app.callbacks.SelectVideoCallback;

import androidx.lifecycle.ViewModelProvider;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.tabs.TabLayoutMediator;
import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.MultipleVideoConversionViewModel;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel;

import androidx.core.content.ContextCompat;

import app.database.dao.MediaDao;
import app.database.dao.MediaQueryTask;

import app.ui.binding.TabbedPagerBinding;

import androidx.room.RoomSQLiteQuery;

import rx.RxQueries;

import adapters.VideoPagerAdapter;

public class SelectVideoFragment
extends HiltFragmentBase
{
    public VideoPagerAdapter pagerAdapter;

    public SelectVideoViewModel selectViewModel;
    public MultipleVideoConversionViewModel multipleViewModel;
    /**
     * Registered in a field initializer so registration happens before the fragment starts, which
     * the Activity Result API requires.
     */
    public final ActivityResultLauncher pickerLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new SelectVideoCallbacks(this)
    );

    public SelectVideoFragment() {
        super(2);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_select_video;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from requireActivity, so the same instance, with its lists and events, is shared
        // with other fragments of this activity.
        SelectVideoViewModel model = (SelectVideoViewModel) new ViewModelProvider(requireActivity()).get(SelectVideoViewModel.class);
        this.selectViewModel = model;
        // Video count per folder
        MediaDao dao = (MediaDao) model.database.dao;
        // Zero bind arguments because the SQL has no placeholders. Each row pairs a relativePath
        // with its video count, for example two rows for one folder and one for another.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select relativePath, count(*) as numberVideo from videolocal group by relativePath", 0);
        String[] tables = {"videolocal"};
        MediaQueryTask task = new MediaQueryTask(dao, query, 2);
        // Count rows reach SelectVideoCallback constructed with the model and 0.
        model.subscribe(RxQueries.createStream(dao.database, tables, task), new SelectVideoCallback(model, 0));

        multipleViewModel = (MultipleVideoConversionViewModel) new ViewModelProvider(requireActivity()).get(MultipleVideoConversionViewModel.class);
        pagerAdapter = new VideoPagerAdapter(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view recreated on the way back gets a fresh adapter that makes its pages anew (the old
        // pages are gone with the old view, so the layout keeps no saved page state for the pager).
        pagerAdapter = new VideoPagerAdapter(this);

        ((TabbedPagerBinding) binding).viewPager.setAdapter(pagerAdapter);
        ((TabbedPagerBinding) binding).viewPager.setOffscreenPageLimit(2);

        TabbedPagerBinding pagerBinding = (TabbedPagerBinding) binding;
        // attach must come after setAdapter, because TabLayoutMediator reads the pager's adapter
        // when it attaches and fails without one. SelectVideoCallbacks supplies each tab's setup.
        new TabLayoutMediator(
                pagerBinding.tabLayout,
                pagerBinding.viewPager,
                new SelectVideoCallbacks(this)
        ).attach();

        // Observed with the view lifecycle owner, so these observers go away with the view and a
        // recreated view does not add a second set on the activity-scoped channels.
        selectViewModel.dialogEventsRef.observe(
                getViewLifecycleOwner(),
                new SelectVideoObserver(this, 0)
        );

        ((TabbedPagerBinding) binding).actionButton.setOnClickListener(new SelectVideoClickListener(this, 0));
        ((TabbedPagerBinding) binding).fab.setOnClickListener(new SelectVideoClickListener(this, 1));

        selectViewModel.navigationEventsRef.observe(
                getViewLifecycleOwner(),
                new SelectVideoObserver(this, 1)
        );

        // Older API levels, a missing context or a granted permission all hide the floating
        // button.
        if (getContext() != null && Build.VERSION.SDK_INT >= 34
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
            ((TabbedPagerBinding) binding).fab.setVisibility(View.VISIBLE);
        } else {
            ((TabbedPagerBinding) binding).fab.setVisibility(View.GONE);
        }
    }
}
