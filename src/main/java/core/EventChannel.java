package core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData a view model sends its events through (messages, dialogs, navigation). A value sent on
 * it is handled once, by the observer it reaches first, and not again by a screen that observes
 * later; getValue still reads the last value.
 */
public class EventChannel extends MutableLiveData {
    private boolean pending;

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {
        super.observe(owner, value -> {
            if (pending) {
                pending = false;
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(Object value) {
        pending = true;
        super.setValue(value);
    }
}
