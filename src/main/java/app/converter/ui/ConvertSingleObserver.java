/*
 * LiveData observer for ConvertSingleFragment that handles three streams, chosen by kind. Kind 0
 * is a message resource id shown as a snackbar, kind 1 is the current ConversionSettings bound
 * into the editor layout, and any other kind is the conversion state. Each branch casts the value
 * to its stream's type, so an instance must be attached to the LiveData that matches its kind.
 */
package app.converter.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.ConvertSingleFragment;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel;

import app.conversion.ConversionSettings;
import app.convert.ConversionState;
import app.ui.binding.EditorBaseBinding;
import app.ui.binding.EditorBinding;
import app.tasks.RunnableTask;
import common.MediaUtils;
import app.callbacks.SelectionTask;

public final class ConvertSingleObserver implements Observer {
    public final ConvertSingleFragment fragment;
    public final int kind;

    public ConvertSingleObserver(ConvertSingleFragment convertSingleFragment, int kind) {
        this.kind = kind;
        this.fragment = convertSingleFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        ConvertSingleFragment convertSingleFragment = this.fragment;
        switch (kind) {
            case 0:
                Integer num = (Integer)obj;
                convertSingleFragment.getClass();
                // Same special-case message id as in ConvertMultipleObserver: the literal
                // character list shown is appended to its text.
                if (num.intValue() == 2132017240) {
                    convertSingleFragment.showSnackbar(convertSingleFragment.getString(num.intValue()) + " *\\/\":?<>|");
                    return;
                } else {
                    convertSingleFragment.showSnackbar(convertSingleFragment.getString(num.intValue()));
                    return;
                }
            case 1:
                ConversionSettings conversionSettings = (ConversionSettings)obj;
                convertSingleFragment.getClass();
                // A null settings value is ignored and the UI is left as it is.
                if (conversionSettings != null) {
                    // The fragment's codec is looked up again by label, so later option menus use
                    // the codec that matches these settings.
                    convertSingleFragment.selectedCodec = MediaUtils.findCodec(conversionSettings.codec.label);
                    EditorBinding editorBinding = (EditorBinding)((EditorBaseBinding)convertSingleFragment.binding);
                    // Setting state, raising dirty bit 1, notifying property 4 and invalidating
                    // all make the data-binding layout rebind from the new settings. dirtyFlags is
                    // shared with the binding's own update code, which is why it is changed inside
                    // the synchronized block.
                    editorBinding.state = conversionSettings;
                    synchronized (editorBinding) {
                        editorBinding.dirtyFlags |= 1L;
                    }
                    editorBinding.notifyPropertyChanged(4);
                    editorBinding.invalidateAll();
                    // Options and the convert button are enabled once settings exist.
                    convertSingleFragment.setOptionsEnabled(true);
                    convertSingleFragment.setConvertButtonState(true);

                    // buttonTwo is visible (0) only for an mp3 codec and gone (8) otherwise.
                    if (conversionSettings.codec.label.equalsIgnoreCase("mp3")) {
                        ((EditorBaseBinding)convertSingleFragment.binding).buttonTwo.setVisibility(0);
                    } else {
                        ((EditorBaseBinding)convertSingleFragment.binding).buttonTwo.setVisibility(8);
                    }
                }
                return;
            default:
                ConversionState conversionState = (ConversionState)obj;
                if (conversionState == ConversionState.SUCCESS) {
                    SelectVideoViewModel selectVideoViewModel = convertSingleFragment.selectViewModel;
                    selectVideoViewModel.getClass();
                    // On success the selection task is subscribed as in the multiple-video flow.
                    // PendingRunnable kind 1 is then posted to the main looper to run 200 ms
                    // later.
                    selectVideoViewModel.subscribe(new RunnableTask(new SelectionTask(selectVideoViewModel, 0), 0), new SwitchCallback(1));
                    new Handler(Looper.getMainLooper()).postDelayed(new PendingRunnable(convertSingleFragment, 1), 200L);
                    return;
                } else {
                    // Only FAIL shows a snackbar; START and any other state do nothing here.
                    if (conversionState == ConversionState.FAIL) {
                        convertSingleFragment.showSnackbar(convertSingleFragment.getString(R.string.msg_unable_convert));
                        return;
                    }
                    return;
                }
        }
    }
}
