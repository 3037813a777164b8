/*
 * Dialog that asks for the name of a cut audio file. It shows the format as a suffix, proposes an
 * unused name from its arguments, and attaches CutAudioClickListener to cancel (0) and save (1).
 * showError switches the save button's state and the error text together.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

import ui.base.BaseBindingDialogFragment;
import binding.CutAudioDialogBinding;
import app.converter.ui.DispatchingCallback;
import app.converter.ui.TextChangeListener;

import com.daltano.mp3videoconverter.videotomp3converter.R;

public class CutAudioDialog extends BaseBindingDialogFragment<CutAudioDialogBinding> {

    public DispatchingCallback host;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_cut_audio;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The suffix and suggested name are set only when KEY_FORMAT_AUDIO is present; a null
        // format falls back to mp3.
        if (getArguments() != null && getArguments().containsKey("KEY_FORMAT_AUDIO")) {
            String format = getArguments().getString("KEY_FORMAT_AUDIO", "mp3");
            binding.nameLayout.setSuffixText("." + format);
            if (getArguments() != null && getArguments().containsKey("KEY_NAME_AUDIO")) {
                String fileName = "cut_file_" + getArguments().getString("KEY_NAME_AUDIO");
                String name = fileName;
                int number = 1;
                // Numbers are appended until b_2.k returns false for the name with its format. For
                // example, cut_file_song is followed by cut_file_song_1, then cut_file_song_2.
                while (android.support.v4.media.session.b_2.k(fileName + "." + format)) {
                    fileName = name + "_" + number;
                    number++;
                }
                binding.nameInput.setText(fileName);
            }
        }
        binding.cancelButton.setOnClickListener(new CutAudioClickListener(this, 0));
        binding.saveButton.setOnClickListener(new CutAudioClickListener(this, 1));
        binding.nameInput.addTextChangedListener(new TextChangeListener(this, 4));
    }


    /**
     * An empty string clears the error and enables save at full opacity. Any other text disables
     * save, dims it to half opacity, and shows the text on the name layout.
     */
    public final void showError(String error) {
        if (error.isEmpty()) {
            binding.saveButton.setEnabled(true);
            binding.saveButton.setAlpha(1);
            binding.nameLayout.setError(null);
        } else {
            binding.saveButton.setEnabled(false);
            binding.saveButton.setAlpha(0.5f);
            binding.nameLayout.setError(error);
        }
    }
}
