package app.converter.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.ConvertSingleFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.CutAudioFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.SelectVideoFragment;

import app.di.GeneratedComponentSource;
import ui.base.BaseBindingFragment;

/**
 * kind 0 must be a ConvertSingleFragment, kind 1 a CutAudioFragment, and any other kind a
 * SelectVideoFragment. onAttach casts this to the matching class.
 */
public abstract class HiltFragmentBase extends BaseBindingFragment implements GeneratedComponentSource {
	public final int kind;
	
	public HiltFragmentBase(int kind) {
		super();
		this.kind = kind;
		// Every kind gets its own lock and starts uninjected. The lock must exist before
		// generatedComponent is first called.
		switch (kind) {
			case 1: {
				lock = new Object();
				injected = false;
				break;
			}
			case 2: {
				lock = new Object();
				injected = false;
				break;
			}
			default: {
				lock = new Object();
				injected = false;
				break;
			}
		}
	}
	
	@Override
	public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    switch (kind) {
      case 0: return android.support.v4.media.session.b_2.F(this, super.getDefaultViewModelProviderFactory());
      case 1: return android.support.v4.media.session.b_2.F(this, super.getDefaultViewModelProviderFactory());
      default: return android.support.v4.media.session.b_2.F(this, super.getDefaultViewModelProviderFactory());
    }
  }
	
  public boolean injectionEnabled;
  public dagger.hilt.android.internal.managers.h_2 componentManager;

  /**
   * Creates the context wrapper once, from the first context seen. Later calls keep it, even if
   * the base context has changed.
   */
  public void ensureComponentManagerDefault() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = new dagger.hilt.android.internal.managers.h_2(context, this);
      injectionEnabled = com.bumptech.glide.c_2.v(super.getContext());
    }
  }
  
	public void ensureComponentManagerAlt() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = new dagger.hilt.android.internal.managers.h_2(context, this);
      injectionEnabled = com.bumptech.glide.c_2.v(super.getContext());
    }
  }
  
  public void ensureComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = new dagger.hilt.android.internal.managers.h_2(context, this);
      injectionEnabled = com.bumptech.glide.c_2.v(super.getContext());
    }
  }
  
  @Override
  public final Context getContext() {
    switch(kind) {
      case 0:
        // Returns null only when there is no base context and injection was never enabled.
        // Otherwise the wrapped context is returned, created on demand.
        if (super.getContext() == null && !injectionEnabled) {
          return null;
        }
        ensureComponentManagerDefault();
        return componentManager;
      case 1:
        if (super.getContext() == null && !injectionEnabled) {
          return null;
        }
        ensureComponentManagerAlt();
        return componentManager;
      default:
        if (super.getContext() == null && !injectionEnabled) {
          return null;
        }
        ensureComponentManager();
        return componentManager;
    }
  }
  
  public final Object lock;
  public volatile dagger.hilt.android.internal.managers.f_2 generatedComponentManager;
  public boolean injected;
  
  @Override
	public final Object generatedComponent() {
	  switch (kind) {
			case 0: return getGeneratedComponent();
			case 1: return getGeneratedComponentAlt();
      default:
				// Double-checked creation: the field is volatile and creation takes the lock, so
				// concurrent callers share one manager.
				if (generatedComponentManager == null) {
					synchronized (lock) {
						if (generatedComponentManager == null) {
							generatedComponentManager = new dagger.hilt.android.internal.managers.f_2(this);
						}
					}
				}
				return generatedComponentManager.a();
    }
  }
  
  private final Object getGeneratedComponent() {
    if (generatedComponentManager == null) {
        synchronized (lock) {
          if (generatedComponentManager == null) {
            generatedComponentManager = new dagger.hilt.android.internal.managers.f_2(this);
          }
        }
      }
      return generatedComponentManager.a();
    }
    
    private final Object getGeneratedComponentAlt() {
      if (generatedComponentManager == null) {
        synchronized (lock) {
          if (generatedComponentManager == null) {
            generatedComponentManager = new dagger.hilt.android.internal.managers.f_2(this);
          }
        }
      }
      return generatedComponentManager.a();
    }
  
	
	/* ------------ onAttach ----------- */
	
	
  @Override
  public final void onAttach(Context context) {
	  switch (kind) {
		  // super.onAttach runs first so that super.getContext is set before the wrapper is built.
		  case 0: super.onAttach(context);
			ensureComponentManagerDefault();
			// super.onAttach(Context) can itself call onAttach(Activity), so this flag keeps
			// injection to a single run.
			if (!injected) {
				injected = true;
				((ConvertSingleFragmentInjector) generatedComponent()).injectConvertSingleFragment((ConvertSingleFragment) this);
			}
			break;
      case 1:
      	super.onAttach(context);
      	ensureComponentManagerAlt();
      	if (!injected) {
      	  injected = true;
      	  ((CutAudioFragmentInjector) generatedComponent()).injectCutAudioFragment((CutAudioFragment) this);
        }
        break;
      default:
	    	super.onAttach(context);
	    	ensureComponentManager();
        if (!injected) {
          injected = true;
          ((SelectVideoFragmentInjector) generatedComponent()).injectSelectVideoFragment((SelectVideoFragment) this);
        }
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    switch (kind) {
      case 0:
        super.onAttach(activity);
        // Guards against attaching again with a different activity, as the message says. It passes
        // whenever no component manager exists yet.
        com.bumptech.glide.c_2.d(componentManager == null || dagger.hilt.android.internal.managers.f_2.c(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManagerDefault();
        if (!injected) {
          injected = true;
          ((ConvertSingleFragmentInjector) generatedComponent()).injectConvertSingleFragment((ConvertSingleFragment) this);
        }
        break;
        
      case 1:
        super.onAttach(activity);
        com.bumptech.glide.c_2.d(componentManager == null || dagger.hilt.android.internal.managers.f_2.c(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManagerAlt();
        if (!injected) {
          injected = true;
          ((CutAudioFragmentInjector) generatedComponent()).injectCutAudioFragment((CutAudioFragment) this);
        }
        break;
        
      default:
        super.onAttach(activity);
        com.bumptech.glide.c_2.d(componentManager == null || dagger.hilt.android.internal.managers.f_2.c(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
          injected = true;
          ((SelectVideoFragmentInjector) generatedComponent()).injectSelectVideoFragment((SelectVideoFragment) this);
        }
        break;
    }
  }

	
	/* ------------ onGetLayoutInflater ------------ */
	
	
	@Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
	  switch (kind) {
		  case 0:
		  	LayoutInflater result0 = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the wrapped context instead of the plain one.
        return result0.cloneInContext(new dagger.hilt.android.internal.managers.h_2(result0, this));
      case 1:
        LayoutInflater result1 = super.onGetLayoutInflater(savedInstanceState);
        return result1.cloneInContext(new dagger.hilt.android.internal.managers.h_2(result1, this));
      default:
        LayoutInflater result2 = super.onGetLayoutInflater(savedInstanceState);
        return result2.cloneInContext(new dagger.hilt.android.internal.managers.h_2(result2, this));
      }
	}
}
