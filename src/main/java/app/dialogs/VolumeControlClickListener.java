/*
 * Handles the buttons of DialogVolumeControl. Action 0 dismisses. Any other action writes the
 * three slider values into the view model's converterSource, posts it to progressLive, and
 * dismisses.
 */
package app.dialogs;

import android.view.View;

import ui.base.LiveDataUtils;
import binding.SliderBaseBinding;
import app.conversion.ConversionSettings;
import com.daltano.mp3videoconverter.videotomp3converter.ui.dialog.DialogVolumeControl;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;

public final class VolumeControlClickListener implements View.OnClickListener {
    public final int action;
    public final DialogVolumeControl dialog;

    public VolumeControlClickListener(DialogVolumeControl dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                DialogVolumeControl dialog = this.dialog;
                float volume = ((SliderBaseBinding) dialog.binding).volumeSlider.getValue();
                // The volume slider goes into speed, the start slider into fileSize and the end
                // slider into totalBitrate. The cast truncates the last two values, so 12.7
                // becomes 12.
                long fileSize = (long) ((SliderBaseBinding) dialog.binding).startSlider.getValue();
                long totalBitrate = (long) ((SliderBaseBinding) dialog.binding).endSlider.getValue();
                SingleVideoConversionViewModel viewModel = dialog.viewModel;
                ConversionSettings converterInstance = viewModel.converterSource;
                // With no converterSource nothing is stored or posted, but the dialog still
                // closes.
                if (converterInstance != null) {
                    converterInstance.speed = volume;
                    converterInstance.fileSize = fileSize;
                    converterInstance.totalBitrate = totalBitrate;
                    LiveDataUtils.postValue(viewModel.progressLive, converterInstance);
                }
                dialog.dismiss();
        }
    }
}
