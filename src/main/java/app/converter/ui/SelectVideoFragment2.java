/*
 * Fragment that lists videos for selection, sorted by a chosen order and filtered by search text,
 * with its Hilt wiring written out by hand. Attaching creates a component context wrapper and
 * injects SortPreferences once. onCreate restores the sort order and search key from saved state
 * or from the stored preference, then asks the activity-scoped SelectVideoViewModel to load videos
 * in that order. The view setup connects the adapter, the sort button, the search field and two
 * observers. The order goes back into saved state, and into preferences when the view is
 * destroyed.
 */
package app.converter.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.A0_2;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.SelectVideoAdapter;
import app.adapter.VideoItemListener;
import app.data.SortPreferences;
import app.di.FragmentComponent;
import app.dialogs.MessageDialog;
import app.dialogs.OnValueSelectedListener;
import dagger.hilt.internal.GeneratedComponentManager;
import model.ConfigProvider;
import app.ui.binding.InputFormExtraBindingBase;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel;

import ui.base.BaseBindingFragment;
import ui.base.LiveDataUtils;

public class SelectVideoFragment2 extends BaseBindingFragment implements
        VideoItemListener, OnValueSelectedListener, GeneratedComponentManager {

    /**
     * Created lazily under lock in generatedComponent; volatile so that the unsynchronized null
     * test sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Set once by initializeComponentContext and returned by getContext in place of the base
     * context.
     */
    public android.content.ContextWrapper componentContext;
    public boolean getContextFixDisabled;
    public final Object lock = new Object();
    public boolean injected = false;

    public SelectVideoViewModel viewModel;
    public SelectVideoAdapter adapter;
    /**
     * Sort order code passed to the view model; 2 is used when neither saved state nor a parseable
     * preference gives one.
     */
    public int sortOrder = 2;
    public SortPreferences prefs;
    /**
     * Current search text; stays empty unless saved state holds a key.
     */
    public String searchKey = "";

    @Override
    public final int getLayoutId() {
        return 2131558482;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        ensureInject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = componentContext;
        // A fragment must not be re-attached to a different activity. checkState throws
        // IllegalStateException when an existing wrapper belongs to another activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        ensureInject();
    }

    /**
     * Both onAttach overloads call this, and setting the flag first makes every later call a
     * no-op, so prefs is assigned only on the first attach.
     */
    private void ensureInject() {
        if (!injected) {
            injected = true;
            prefs = (SortPreferences) ((FragmentComponent) (SelectVideoFragmentInjector) generatedComponent())
                    .appContainer.serviceProvider.get();
        }
    }

    /**
     * Builds the wrapper only on the first call, and reads the fix flag from the same base
     * context.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null unless the fix flag is set. Otherwise the wrapper
        // is created if needed and returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads from both creating it.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the activity's ViewModelProvider, so fragments of the same activity share
        // this view model instance.
        viewModel = (SelectVideoViewModel) new ViewModelProvider(requireActivity()).get(
                SelectVideoViewModel.class);

        // Restore sort order
        if (savedInstanceState != null && savedInstanceState.containsKey("SAVE_STATE_CURRENT_SORT")) {
            // Saved state is preferred over the preference, so a recreated fragment keeps the
            // order chosen during this session.
            sortOrder = A0_2.x(
                    savedInstanceState.getString("SAVE_STATE_CURRENT_SORT")
            );
        } else {
            // Read saved sort order from preferences
            String savedSort = prefs.sharedPreferences.getString("KEY_SORT_ALL_VIDEO", "DATE_DESC");
            try {
                sortOrder = A0_2.x(savedSort);
            } catch (IllegalArgumentException e) {
                // fallback on default
                sortOrder = 2;
            }
        }

        if (savedInstanceState != null && savedInstanceState.containsKey("SAVE_STATE_CURRENT_KEY_SEARCH")) {
            searchKey = savedInstanceState.getString("SAVE_STATE_CURRENT_KEY_SEARCH");
        }

        // Loading starts before the view exists; the observers registered in onViewCreated pick up
        // what the view model publishes.
        viewModel.loadVideosSorted(sortOrder);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment itself is passed to the adapter as its listener.
        adapter = new SelectVideoAdapter(this);
        ((InputFormExtraBindingBase) binding).listView.setAdapter(adapter);
        ((InputFormExtraBindingBase) binding).listView.setHasFixedSize(true);

        ((InputFormExtraBindingBase) binding).iconView.setOnClickListener(new UiClickListener(this, 2));
        ((InputFormExtraBindingBase) binding).inputView.addTextChangedListener(new TextChangeListener(this, 2));

        // Both observers follow the view lifecycle, so they stop with onDestroyView and are added
        // again when the view is recreated; kind 0 handles the video list and kind 1 the status
        // events.
        viewModel.videoListRef.observe(getViewLifecycleOwner(), new ListObserver(this, 0));
        viewModel.statusEvents.observe(getViewLifecycleOwner(), new ListObserver(this, 1));
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The order is stored as the string A0_2.u returns, the same form onCreate hands to A0_2.x
        // when restoring.
        outState.putString("SAVE_STATE_CURRENT_SORT", A0_2.u(sortOrder));
        outState.putString("SAVE_STATE_CURRENT_KEY_SEARCH", searchKey);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Writing here, not only to the Bundle, lets the order outlive the fragment instance.
        // apply() commits the edit asynchronously.
        prefs.sharedPreferences.edit().putString("KEY_SORT_ALL_VIDEO", A0_2.u(sortOrder)).apply();
    }

    /** Loads the list again in the current order. */
    public final void refresh() {
        viewModel.loadVideosSorted(sortOrder);
    }

    /**
     * A non-empty query shows the title view only when adapter.filter returns true. Clearing the
     * query resubmits the adapter's full items list and hides the title.
     */
    public final void onSearchTextChanged(String text) {
        if (!text.isEmpty()) {
            if (adapter.filter(text)) {
                ((InputFormExtraBindingBase) binding).titleView.setText(2132017445);
                ((InputFormExtraBindingBase) binding).titleView.setVisibility(View.VISIBLE);
            } else {
                ((InputFormExtraBindingBase) binding).titleView.setVisibility(View.GONE);
            }
        } else {
            adapter.asyncDiffer.submitList(adapter.items, null);
            ((InputFormExtraBindingBase) binding).titleView.setVisibility(8);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views with the fragment's component context
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component wrapper makes views inflated for this fragment
        // receive the Hilt fragment context.
        return base.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, which is used for view models Hilt
        // does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Sort order picked in the sort dialog
    @Override
    public final void onSelected(int value) {
        // The field is updated as well as the load, so later saves and onDestroyView store the
        // chosen order.
        sortOrder = value;
        viewModel.loadVideosSorted( value);
        ((InputFormExtraBindingBase) binding).actionView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onItemClick(ConfigProvider item) {
        // Items that pass the b_2.l check on their path toggle their selection. The rest bring up
        // a MessageDialog whose confirmation goes to a DispatchingCallback of kind 3.
        if (android.support.v4.media.session.b_2.l(item.path)) {
            item.setSelected(!item.isSelected());
        } else {
            MessageDialog.newInstance(getString(2132017372),
                    getString(2132017225), true,
                    new DispatchingCallback(this, 3)
            ).showWithTag(getParentFragmentManager());
        }
    }

    @Override
    public final void onItemOpen(ConfigProvider item) {
        // Opening is not done here: the item is emitted on navigationEvents for an observer of
        // that stream to act on.
        LiveDataUtils.emitEvent(viewModel.navigationEvents, item);
    }
}
