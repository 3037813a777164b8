/*
 * One LiveData observer class serves four streams of ConvertMultipleVideoFragment, and kind picks
 * which: 0 the video list, 1 a message resource id, 2 the chosen encoder option, anything else the
 * conversion state. Each branch casts the untyped value to its stream's type. An instance must
 * therefore be registered only on the LiveData that matches its kind, or onChanged throws
 * ClassCastException.
 */
package app.converter.ui;

import androidx.lifecycle.Observer;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.ConvertMultipleVideoFragment;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel;

import java.util.List;

import app.adapters.ConvertAdapter;
import app.conversion.EncoderOption;
import app.convert.ConversionState;
import app.dialogs.MessageDialog;
import app.tasks.RunnableTask;
import app.callbacks.SelectionTask;

public final class ConvertMultipleObserver implements Observer {
    public final ConvertMultipleVideoFragment fragment;
    public final int kind;

    public ConvertMultipleObserver(ConvertMultipleVideoFragment convertMultipleVideoFragment, int kind) {
        this.kind = kind;
        this.fragment = convertMultipleVideoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        ConvertMultipleVideoFragment convertMultipleVideoFragment = this.fragment;
        switch (kind) {
            case 0:
                // updateTitle runs after the new list has been handed to the adapter.
                convertMultipleVideoFragment.videoAdapter.submitList((List)obj);
                convertMultipleVideoFragment.updateTitle();
                return;
            case 1:
                Integer num = (Integer)obj;
                convertMultipleVideoFragment.getClass();
                // One specific message id gets the literal character list shown appended to its
                // text; every other id is shown as its string alone. A null Integer would throw on
                // unboxing.
                if (num.intValue() == 2132017240) {
                    convertMultipleVideoFragment.showSnackbar(convertMultipleVideoFragment.getString(num.intValue()) + " *\\/\":?<>|");
                    return;
                } else {
                    convertMultipleVideoFragment.showSnackbar(convertMultipleVideoFragment.getString(num.intValue()));
                    return;
                }
            case 2:
                EncoderOption encoderOption = (EncoderOption)obj;
                ConvertAdapter optionAdapter = convertMultipleVideoFragment.convertAdapter;
                // Linear scan for the first adapter item whose label equals the option's label
                // ignoring case, e.g. "MP3" matches "mp3". If nothing matches, selectedIndex keeps
                // its previous value.
                for (int i = 0; i < optionAdapter.items.size(); i++) {
                    if (((EncoderOption)optionAdapter.items.get(i)).label.equalsIgnoreCase(encoderOption.label)) {
                        optionAdapter.selectedIndex = i;
                        break;
                    }
                }
                return;
            default:
                ConversionState conversionState = (ConversionState)obj;
                // The state is stored on the fragment before branching, so START or any other
                // state is recorded even though only SUCCESS and FAIL trigger further work.
                convertMultipleVideoFragment.conversionState = conversionState;
                if (conversionState == ConversionState.SUCCESS) {
                    SelectVideoViewModel selectVideoViewModel = convertMultipleVideoFragment.selectViewModel;
                    selectVideoViewModel.getClass();
                    // On success a SelectionTask is handed to subscribe with SwitchCallback kind
                    // 1, whose onComplete does nothing, and only then does the fragment open the
                    // audios activity.
                    selectVideoViewModel.subscribe(new RunnableTask(new SelectionTask(selectVideoViewModel, 0), 0), new SwitchCallback(1));
                    convertMultipleVideoFragment.openConvertAudiosActivity();
                } else if (conversionState == ConversionState.FAIL) {
                    // On failure a message dialog is shown with ConvertMultipleCallback kind 1 as
                    // its action, so confirming it also calls openConvertAudiosActivity.
                    MessageDialog.newInstance(convertMultipleVideoFragment.getString(R.string.msg_unable_convert), "", false, new ConvertMultipleCallback(convertMultipleVideoFragment, 1)).showWithTag(convertMultipleVideoFragment.getParentFragmentManager());
                    return;
                }
                break;
        }
    }
}
