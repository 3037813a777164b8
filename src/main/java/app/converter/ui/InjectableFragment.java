/*
 * Gives a binding fragment Hilt injection. The fragment component manager is built lazily and only
 * once, and the fragment's context and layout inflater are wrapped by Hilt. The injector is
 * fetched a single time, on whichever onAttach overload runs first. getLayoutId returns a fixed
 * layout resource.
 */
package app.converter.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.base.BaseBindingFragment;

public class InjectableFragment extends BaseBindingFragment implements GeneratedComponentManager {
	public boolean contextInjected;
	public android.content.ContextWrapper componentManager;
	/**
	 * Marked volatile so the double-checked locking in generatedComponent never hands out a partly
	 * built manager.
	 */
	public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		// The unlocked check skips the lock once the manager exists; the second check inside the
		// lock stops two threads from each creating one.
		if (this.componentHolder == null) {
			synchronized (this.componentLock) {
				if (this.componentHolder == null) {
					this.componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
				}
			}
		}
		return this.componentHolder.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Returns null only when the base fragment has no context and the flag from
		// ensureComponentManager is false. Otherwise it returns the Hilt wrapper, creating it on
		// first use.
		if (super.getContext() == null && !this.contextInjected) {
			return null;
		}
		ensureComponentManager();
		return this.componentManager;
	}

	@Override
	public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final int getLayoutId() {
		return 2131558487;
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentManager();
		// injected is shared by both onAttach overloads, so the component lookup runs once even if
		// both are called.
		if (!this.injected) {
			this.injected = true;
			((InjectableFragmentInjector) generatedComponent()).getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
		// Cloning the inflater with the wrapper context means views inflated by this fragment see
		// the Hilt context.
		return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
	}

	public final void ensureComponentManager() {
		// The wrapper and the contextInjected flag are set together on the first call only; later
		// calls keep them.
		if (this.componentManager == null) {
			this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		android.content.ContextWrapper manager = this.componentManager;
		// Fails when a wrapper already exists for a different activity, so reattaching a retained
		// fragment to a new activity throws IllegalStateException.
		dagger.hilt.internal.Preconditions.checkState(manager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentManager();
		if (!this.injected) {
			this.injected = true;
			((InjectableFragmentInjector) generatedComponent()).getClass();
		}
	}
}
