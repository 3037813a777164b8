/*
 * Handles the video picker's two buttons for one fragment: action 0 continues with the current
 * selection, and any other action asks for media permissions.
 */
package app.converter.ui;

import android.os.Build;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.conversion.MediaInfoBuilder;
import model.ConfigProvider;
import androidx.navigation.ActionOnlyNavDirections;
import app.util.PathUtils;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.SelectVideoFragment;

import java.util.HashMap;
import java.util.Map;

public final class SelectVideoClickListener implements View.OnClickListener {
    public final int action;
    public final SelectVideoFragment fragment;

    public SelectVideoClickListener(SelectVideoFragment selectVideoFragment, int action) {
        this.action = action;
        this.fragment = selectVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SelectVideoFragment selectVideoFragment = this.fragment;
                LiveData selectedLive = selectVideoFragment.selectViewModel.dialogEvents;
                // A null selection is treated as an empty map, and an empty selection does
                // nothing.
                HashMap hashMap = selectedLive.getValue() == null ? new HashMap() : (HashMap) selectedLive.getValue();
                boolean valid = true;
                if (hashMap.size() > 1) {
                    // More than one selected video goes to the multi-video action, which carries
                    // no arguments.
                    selectVideoFragment.navigateTo(new ActionOnlyNavDirections(2131361927));
                } else if (hashMap.size() == 1) {
                    // With exactly one entry, its MediaInfoBuilder's source supplies the path and
                    // the ID; a null source does nothing.
                    ConfigProvider configProvider = ((MediaInfoBuilder) ((Map.Entry) hashMap.entrySet().iterator().next()).getValue()).source;
                    if (configProvider != null) {
                        // An unavailable path shows the error dialog and stays on this screen
                        // instead of navigating with the media store ID.
                        if (PathUtils.isUnavailable(configProvider.path)) {
                            selectVideoFragment.showErrorDialog();
                            valid = false;
                        }
                        if (valid) {
                            selectVideoFragment.navigateTo(new ActionSelectVideoToConvertSingle(configProvider.mediaStoreId));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Partial media access can only be requested on API 34+
                if (Build.VERSION.SDK_INT >= 34) {
                    SelectVideoFragment selectVideoFragment2 = this.fragment;
                    // Requests the same two permission names that
                    // SelectVideoCallbacks.onActivityResult looks up.
                    selectVideoFragment2.pickerLauncher.launch(new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"});
                    return;
                }
                return;
        }
    }
}
