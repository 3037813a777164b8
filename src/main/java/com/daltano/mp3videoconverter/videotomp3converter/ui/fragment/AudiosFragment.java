/*
 * Shows the list of converted audio files with search, sorting and a multi-select mode, and
 * connects itself to Hilt for injection. The sort order lives in sortOrder. onCreate reads it from
 * the saved instance state or, failing that, from SortPreferences, onSelected changes it, and
 * onSaveInstanceState and onDestroyView write it back. onViewCreated hands the sort order to the
 * activity-scoped AudioViewModel, starts the AudioConvert query stream and attaches the adapter,
 * listeners, menu provider and LiveData observers. The Hilt members must run in order: onAttach
 * builds the context wrapper and injects preferences before onCreate reads them.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import app.adapters.AudioAdapter;
import app.callbacks.AudioLoadCallback;
import app.callbacks.SelectionUpdateTask;
import app.converter.ui.ActivityResultHandler;
import app.converter.ui.AudioListObserver;
import app.converter.ui.FragmentMenuProvider;
import app.converter.ui.GeneratedComponentOwner;
import app.converter.ui.SearchTextWatcher;
import app.converter.ui.UiClickListener;
import app.data.SortPreferences;
import app.database.dao.AudioConvertDao;
import app.database.dao.CursorQueryCallable;
import app.di.FragmentComponent;
import app.dialogs.OnValueSelectedListener;
import app.tasks.RunnableTask;
import app.ui.binding.SearchBaseBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.A0_2;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.AudioViewModel;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.EditAudioViewModel;
import com.rate.lib.RateDialogActivity;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.room.RoomSQLiteQuery;
import rx.RxQueries;

import ui.base.BackPressHandler;
import ui.base.BaseBindingFragment;

/**
 * BackPressHandler lets a host offer back presses to onBackPressed first. OnValueSelectedListener
 * delivers the sort choice to onSelected, and GeneratedComponentManager exposes the fragment's
 * Hilt component.
 */
public class AudiosFragment extends BaseBindingFragment implements OnValueSelectedListener, BackPressHandler, GeneratedComponentManager {

    // Adapter
    public AudioAdapter audioAdapter;

    // ViewModels
    public AudioViewModel audioViewModel;
    public EditAudioViewModel editAudioViewModel;

    // Menu Items
    public MenuItem sortMenuItem;
    /**
     * setSelectionMode dereferences these menu items without null checks, so they must be assigned
     * before selection mode is toggled.
     */
    public MenuItem deleteMenuItem;
    public MenuItem convertMenuItem;

    // State
    public int sortOrder = 2;
    /**
     * While true, onBackPressed leaves selection mode instead of letting the host navigate back.
     */
    public boolean selectionMode = false;
    public int selectedCount;
    public final ListState listState = new ListState();

    /** Set while a re-sort is shown: the list then scrolls to the top and the progress closes. */
    public static final class ListState {
        public boolean reloadRequired;
    }

    /**
     * Holds the result of Hilt's getContext-fix flag check; when true, getContext returns the
     * wrapper even while the base context is null.
     */
    public boolean context_ready;
    public ContextWrapper context_wrapper;
    public final Object internal_lock = new Object();
    /**
     * Created lazily under internal_lock in generatedComponent. It is volatile so that the
     * unlocked first read sees a fully built manager.
     */
    public volatile FragmentComponentManager base_generated_component_manager;
    /**
     * Prevents a second injection, since both onAttach overloads can run for the same attach.
     */
    public boolean injected = false;
    public SortPreferences preferences;

    public int state = 0;
    /**
     * Reset in onCreate, so the rate check in onResume runs once per fragment instance rather than
     * on every resume.
     */
    public boolean rateChecked = false;

    public AudiosFragment() {
        // Activity-result callers must be registered before the fragment is created, so
        // registration happens in the constructor.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(0));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_audios;
    }

    // ---------------------------------------------------------
    // LIFECYCLE
    // ---------------------------------------------------------

    @Override
    public final boolean onBackPressed() {
       // Back first closes selection mode and reports the press as consumed. Only outside
       // selection mode does it fall through to the host.
       if (selectionMode) {
            setSelectionMode(false);
            return true;
        }
        return false;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Both ViewModels are scoped to the activity, so other fragments of the same activity
        // share their state.
        audioViewModel = new ViewModelProvider(requireActivity()).get(AudioViewModel.class);
        editAudioViewModel = new ViewModelProvider(requireActivity()).get(EditAudioViewModel.class);

        // Restore sort order
        if (savedInstanceState != null && savedInstanceState.containsKey("SAVE_STATE_CURRENT_SORT")) {
            // A saved instance state takes priority over the stored preference, so a recreated
            // fragment keeps the sort it had when it was destroyed.
            sortOrder = A0_2.x(savedInstanceState.getString("SAVE_STATE_CURRENT_SORT"));
        } else {
            // Reads the preference injected in onAttach. If A0_2.x throws IllegalArgumentException
            // on the stored text, parsed keeps 2, the same as the field's initial value.
            String saved = preferences.sharedPreferences.getString("KEY_SORT_MY_CONVERT_AUDIO", "DATE_DESC");
            int parsed = 2;
            try {
                parsed = A0_2.x(saved);
            } catch (IllegalArgumentException ignored) {
            }
            sortOrder = parsed;
        }


        rateChecked = false;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        audioAdapter = new AudioAdapter(this, this.getViewLifecycleOwner());

        // Load items
        AudioViewModel vm = audioViewModel;
        // selectionLimit receives sortOrder before the query starts; onSelected updates it the
        // same way before a reload.
        vm.selectionLimit = sortOrder;
        AudioConvertDao dao = (AudioConvertDao) vm.audioRepository.dao;
        // The query has no bind arguments, hence the count 0, and orders rows by title. The tables
        // array names the table the stream depends on, and AudioLoadCallback(vm, 1) is the
        // subscriber passed with it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from AudioConvert order by title", 0);
        String[] tables = {"AudioConvert"};
        CursorQueryCallable callable = new CursorQueryCallable(dao, query, 0);
        vm.subscribe(RxQueries.createStream(dao.database, tables, callable), new AudioLoadCallback(vm, 1));

        ((SearchBaseBinding) binding).resultList.setAdapter(audioAdapter);
        ((SearchBaseBinding) binding).resultList.setHasFixedSize(true);
        // Menu
        requireActivity().addMenuProvider(new FragmentMenuProvider(this, 1), this.getViewLifecycleOwner(), androidx.lifecycle.Lifecycle.State.RESUMED);

        ((SearchBaseBinding) binding).iconView.setOnClickListener(new UiClickListener(this, 0));

        ((SearchBaseBinding) binding).searchInput.addTextChangedListener(new SearchTextWatcher(this, 0));

        // The observers, like the menu provider above, use the view lifecycle owner. They are
        // removed when the view is destroyed, so a recreated view does not stack duplicates. The
        // menu provider is also active only while RESUMED.
        audioViewModel.events.observe(this.getViewLifecycleOwner(), new AudioListObserver(this, 0));
        audioViewModel.results.observe(this.getViewLifecycleOwner(), new AudioListObserver(this, 1));
    }
    @Override
    public final void onDestroyView() {
        // Writes the sort to the same preference key onCreate reads, so a new fragment starts with
        // the last sort chosen.
        super.onDestroyView();

        // Save sort preference
        preferences.sharedPreferences.edit().putString("KEY_SORT_MY_CONVERT_AUDIO",
                              A0_2.u(sortOrder)).apply();
    }


    // ---------------------------------------------------------
    // SORT
    // ---------------------------------------------------------

    @Override
    public final void onSelected(int which) {
        // The chosen value replaces sortOrder, and a progress indicator is shown before the reload
        // task is submitted.
        sortOrder = which;
        progressHelper.showWithTag(getParentFragmentManager());

        // Reload with new sort
        AudioViewModel vm = audioViewModel;
        vm.selectionLimit = sortOrder;
        // reloadRequired is set before the task starts, so it is already true when the result
        // arrives. The integer arguments select which variant the shared task and callback classes
        // run.
        listState.reloadRequired = true;
        SelectionUpdateTask task = new SelectionUpdateTask(vm, 1);
        vm.subscribe(new RunnableTask(task, 0), new AudioLoadCallback(vm, 3));
    }


    // ---------------------------------------------------------
    // SELECTION MODE
    // ---------------------------------------------------------
    public final void setSelectionMode(boolean enabled) {
        // Entering the mode shows the delete and convert items and hides sort and the search icon.
        // Leaving runs SelectionUpdateTask(vm, 0) and restores the list title.
        selectionMode = enabled;
        audioAdapter.selectionState.setActive(enabled);

        if (enabled) {
            setActionBarTitle("0 " + getString(R.string.items));
            sortMenuItem.setVisible(false);
            deleteMenuItem.setVisible(true);
            convertMenuItem.setVisible(true);
            ((SearchBaseBinding) binding).iconView.setVisibility(View.GONE);
        } else {
            setActionBarTitle(getString(R.string.item_my_my_converted_audios));
            AudioViewModel vm = audioViewModel;
            SelectionUpdateTask task = new SelectionUpdateTask(vm, 0);
            vm.subscribe(new RunnableTask(task, 0), new AudioLoadCallback(vm, 0));
            // Sort is offered only when the adapter holds at least one item.
            sortMenuItem.setVisible(audioAdapter != null && audioAdapter.getItemCount() > 0);
            deleteMenuItem.setVisible(false);
            convertMenuItem.setVisible(false);
            ((SearchBaseBinding) binding).iconView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rate-prompt counter kept in the rate_pref preferences, checked once per fragment instance.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (!rateChecked) {
            rateChecked = true;

                Context context2 = requireContext();
                String appName = getString(R.string.app_name);
                Context applicationContext = context2.getApplicationContext();
                int requestCode = RateDialogActivity.requestCode;
                // These dialog settings are rewritten on every check, before the counter is read.
                SharedPreferences.Editor edit = applicationContext.getSharedPreferences("rate_pref", 0).edit();
                edit.putBoolean("IS_NEW_DIALOG_HIGH_SCORE", true);
                edit.putString("IS_NEW_DIALOG_HIGH_SCORE_FBMAILTO", "support@mail.example");
                edit.putString("IS_NEW_DIALOG_HIGH_SCORE_APPNAME", appName);
                edit.apply();

                Context applicationContext2 = context2.getApplicationContext();
                SharedPreferences sharedPrefs = applicationContext2.getSharedPreferences("rate_pref", 0);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                // Trace: a stored 0 becomes 1. The next check finds 1, sets -3 and opens
                // RateDialogActivity. Later checks step -3, -2, -1, 0 and back to 1, so after the
                // first prompt a new one comes every fifth check. A value above 1 ends the method
                // with no change.
                int count = sharedPrefs.getInt("PRE_SHARING_COUNT_RECORD", 0);
                if (count > 1) {
                    return;
                }
                if (count == 1) {
                    editor.putInt("PRE_SHARING_COUNT_RECORD", -3);
                    editor.apply();

                    Intent intent2 = new Intent(context2, RateDialogActivity.class);
                    context2.startActivity(intent2);
                } else {
                    editor.putInt("PRE_SHARING_COUNT_RECORD", count + 1);
                    editor.apply();

                }
        }

    }
    @Override
    public final void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putString("SAVE_STATE_CURRENT_SORT", A0_2.u(sortOrder));
    }
    /**
     * Returns null only while the base context is null and context_ready is false. Otherwise it
     * returns the Hilt wrapper, creating it on the first call.
     */
    @Override
    @Nullable
    public final Context getContext() {
        if (super.getContext() == null && !context_ready) {
            return null;
        }
        initContext();
        return context_wrapper;
    }

    public final void initContext() {
        if (context_wrapper == null) {
            Context fragContext = super.getContext();
            context_wrapper = FragmentComponentManager.createContextWrapper(fragContext, this);
            context_ready = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    /**
     * Both onAttach overloads follow the same sequence: build the wrapper, then inject
     * SortPreferences from the generated component once.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            preferences = (SortPreferences) ((FragmentComponent) (GeneratedComponentOwner) generatedComponent()).appContainer.serviceProvider.get();
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = context_wrapper;
        // A wrapper left from an earlier attach must belong to the same activity, so reattaching a
        // retained fragment to another activity fails this state check.
        boolean z = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            preferences = (SortPreferences) ((FragmentComponent) (GeneratedComponentOwner) generatedComponent()).appContainer.serviceProvider.get();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new ContextWrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking: the volatile field is read without the lock, and only a caller that
     * sees null takes internal_lock and rechecks before creating the manager.
     */
    @Override
    public final Object generatedComponent() {
        if (base_generated_component_manager == null) {
            synchronized (internal_lock) {
                if (base_generated_component_manager == null) {
                    base_generated_component_manager = new FragmentComponentManager(this);
                }
            }
        }
        return base_generated_component_manager.generatedComponent();
    }

    /**
     * Wraps the default factory with Hilt's fragment factory, so ViewModels requested through this
     * fragment's own provider can be injected.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
