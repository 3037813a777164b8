/*
 * Lists one folder, named by the required folderPath argument, through a FolderAdapter fed by an
 * activity-scoped SelectVideoViewModel, and wires Hilt into the fragment by hand.
 * generatedComponent, the two onAttach overloads and initContext give it a component-backed
 * context, and prefs is injected on first attach, before onCreate reads it. The sort order comes
 * from saved state or SortPreferences. onSelected changes it and reruns the query, and it is
 * written back on save and on view destruction. Item clicks either toggle selection or show a
 * dialog; item selection is posted to navigationEvents.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import app.converter.ui.ClickHandler;
import app.converter.ui.DispatchingCallback;
import app.converter.ui.FolderDetailEntryPoint;
import app.converter.ui.FolderDetailFragmentArgs;
import app.converter.ui.FolderObserver;
import app.converter.ui.SearchTextWatcher;

import app.dialogs.MessageDialog;
import app.dialogs.OnValueSelectedListener;

import app.di.FragmentComponent;

import app.ui.binding.InputFormBindingBase;

import app.data.SortPreferences;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.A0_2;
import androidx.lifecycle.ViewModelProvider;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import ui.base.BaseBindingFragment;
import ui.base.LiveDataHelper;

import adapters.FolderAdapter;
import adapters.ItemActionListener;

import model.ConfigProvider;


public class FolderDetailFragment extends BaseBindingFragment implements ItemActionListener, OnValueSelectedListener, GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Result of Hilt's getContext-fix flag check. When true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean contextReady;
    /**
     * volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public SelectVideoViewModel viewModel;
    public FolderAdapter adapter;
    public SortPreferences prefs;
    public final Object lock = new Object();
    /**
     * Both onAttach overloads can run for one attach, and this flag keeps prefs from being fetched
     * twice.
     */
    public boolean injected = false;
    public String folderPath = "";
    /**
     * Default 2 matches the fallback used when the stored sort string does not parse.
     */
    public int sortOrder = 2;

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists. The second check inside the
        // lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onItemClick(ConfigProvider item) {
        // When b_2.l accepts the path, the item's selection flips; otherwise a message dialog is
        // shown and the selection is left unchanged.
        if (android.support.v4.media.session.b_2.l(item.path)) {
            item.setSelected(!item.isSelected());
        } else {
            MessageDialog.newInstance(getString(R.string.file_folder), getString(R.string.selected_file_not_exist), true, new DispatchingCallback(this, 1))
            .showWithTag(getParentFragmentManager());
        }
    }

    @Override
    public final void onItemSelected(ConfigProvider item) {
        LiveDataHelper.setValueSafely(viewModel.navigationEvents, item);
    }

    @Override
    public final void onSelected(int sort) {
        sortOrder = sort;
        // The new order is kept so onSaveInstanceState and onDestroyView persist it, and the same
        // folder is queried again with it.
        viewModel.runQuery(sort, folderPath);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.folder_detail_fragment;
    }

    @Override
    public final Context getContext() {
        // Before attach, with the fix flag off, this returns null like a plain fragment. Otherwise
        // the Hilt wrapper is created on demand and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper =
        contextWrapper;
        // Fails when the fragment is attached to a different activity than the one its wrapper was
        // built from, since the wrapper is never rebuilt.
        dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            // prefs comes from the fragment component and is ready before onCreate reads it.
            prefs = (SortPreferences) ((FragmentComponent) (FolderDetailEntryPoint) generatedComponent()).appContainer.serviceProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // AndroidX's onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment, so that overload usually injects first and the flag skips this block.
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            prefs = (SortPreferences) ((FragmentComponent) (FolderDetailEntryPoint) generatedComponent()).appContainer.serviceProvider.get();
        }
    }

    public final void initContext() {
        // Built once. Later calls keep the first wrapper, which is why onAttach checks that it
        // still belongs to the current activity.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so this fragment and FolderFragment share one
        // SelectVideoViewModel instance.
        viewModel =
        (SelectVideoViewModel) new ViewModelProvider(requireActivity()).get(SelectVideoViewModel.class);
        // Saved state takes precedence over the stored preference.
        if (savedInstanceState != null && savedInstanceState.containsKey("SAVE_STATE_CURRENT_SORT")) {
            sortOrder = A0_2.x(savedInstanceState.getString("SAVE_STATE_CURRENT_SORT"));
        } else {
            // DATE_DESC is used when no sort has been stored yet.
            String sortStr = prefs.sharedPreferences.getString("KEY_SORT_FOLDER_DETAIL", "DATE_DESC");
            int parsed = 2;
            // A stored string that A0_2.x rejects with IllegalArgumentException leaves the default
            // 2.
            try {
                parsed = A0_2.x(sortStr);
            } catch (IllegalArgumentException ignored) {
            }
            sortOrder = parsed;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // apply writes asynchronously, so leaving the view does not wait on disk. The string comes
        // from A0_2.u and is read back through A0_2.x in onCreate.
        prefs.sharedPreferences.edit().putString("KEY_SORT_FOLDER_DETAIL", A0_2.u(sortOrder)).apply();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater =
        super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the wrapped context lets views built from this layout reach the
        // fragment's Hilt component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same encoding as the preference value; onCreate reads it back when the fragment is
        // recreated.
        outState.putString("SAVE_STATE_CURRENT_SORT", A0_2.u(sortOrder));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter per view, because the list view is rebuilt with each view.
        adapter = new FolderAdapter(this);
        ((InputFormBindingBase) binding).listView.setAdapter(adapter);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            FolderDetailFragmentArgs args = new FolderDetailFragmentArgs();
            arguments.setClassLoader(FolderDetailFragmentArgs.class.getClassLoader());
            // With no arguments bundle, loading is skipped. A bundle without folderPath, or with a
            // null one, throws.
            if (!arguments.containsKey("folderPath")) {
                throw new IllegalArgumentException("Required argument \"folderPath\" is missing and does not have an android:defaultValue");
            }
            String path = arguments.getString("folderPath");
            if (path == null) {
                throw new IllegalArgumentException("Argument \"folderPath\" is marked as non-null but was passed a null value.");
            }
            args.values.put("folderPath", path);
            folderPath = args.getFolderPath();
            ((InputFormBindingBase) binding).subtitleView.setText(folderPath);
            // Queries with the order chosen in onCreate; the progress dialog is shown only when a
            // folder was given.
            viewModel.runQuery(sortOrder, folderPath);
            progressHelper.showWithTag(getParentFragmentManager());
        }
        ((InputFormBindingBase) binding).thumbView.setOnClickListener(new ClickHandler(this, 0));
        ((InputFormBindingBase) binding).closeView.setOnClickListener(new ClickHandler(this, 1));
        ((InputFormBindingBase) binding).inputView.addTextChangedListener(new SearchTextWatcher(this, 1));
        // The observers are tied to the view lifecycle, and each index selects a FolderObserver
        // branch.
        viewModel.errorEventsRef.observe(getViewLifecycleOwner(), new FolderObserver(this, 0));
        viewModel.sortOrderRef.observe(getViewLifecycleOwner(), new FolderObserver(this, 1));
        viewModel.statusEvents.observe(getViewLifecycleOwner(), new FolderObserver(this, 2));
    }
}
