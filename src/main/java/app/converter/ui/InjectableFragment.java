package app.converter.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import injection.GeneratedComponentManager;

import ui.base.BaseBindingFragment;

/**
 * Fragment that builds its component holder and context wrapper on demand and injects only once
 * across both onAttach overloads.
 */
public class InjectableFragment extends BaseBindingFragment implements GeneratedComponentManager {
	public boolean contextInjected;
	public dagger.hilt.android.internal.managers.h_2 componentManager;
	public volatile dagger.hilt.android.internal.managers.f_2 componentHolder;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field plus componentLock ensure a single holder is
		// created and seen fully built by every thread.
		if (this.componentHolder == null) {
			synchronized (this.componentLock) {
				if (this.componentHolder == null) {
					this.componentHolder = new dagger.hilt.android.internal.managers.f_2(this);
				}
			}
		}
		return this.componentHolder.a();
	}

	@Override
	public final Context getContext() {
		// Before attach, with no injected context, this returns null, the same as the base
		// Fragment.
		if (super.getContext() == null && !this.contextInjected) {
			return null;
		}
		ensureComponentManager();
		return this.componentManager;
	}

	@Override
	public final androidx.lifecycle.X_2 getDefaultViewModelProviderFactory() {
		return android.support.v4.media.session.b_2.F(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final int getLayoutId() {
		return 2131558487;
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentManager();
		// The injected flag stops a second injection when both onAttach overloads run.
		if (!this.injected) {
			this.injected = true;
			((InjectableFragmentInjector) generatedComponent()).getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
		// The inflater is cloned with the wrapping context, so inflated views see it too.
		return layoutInflaterOnGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.h_2(layoutInflaterOnGetLayoutInflater, this));
	}

	public final void ensureComponentManager() {
		// The wrapper is created once, from the first base context it sees.
		if (this.componentManager == null) {
			this.componentManager = new dagger.hilt.android.internal.managers.h_2(super.getContext(), this);
			this.contextInjected = com.bumptech.glide.c_2.v(super.getContext());
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		dagger.hilt.android.internal.managers.h_2 manager = this.componentManager;
		// Attaching again to a different activity fails this check.
		com.bumptech.glide.c_2.d(manager == null || dagger.hilt.android.internal.managers.f_2.c(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentManager();
		if (!this.injected) {
			this.injected = true;
			((InjectableFragmentInjector) generatedComponent()).getClass();
		}
	}
}
