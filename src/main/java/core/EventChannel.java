package core;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData a view model sends its events through (messages, dialogs, navigation).
 */
public class EventChannel extends MutableLiveData {
}
