/*
 * Observes two kinds of value for the video picker fragment. Kind 0 takes the map of selected
 * videos, resets each one's progress to 0, publishes them as a list to the multi-video view model,
 * and updates the button row and the count title. Any other kind takes a navigation event and
 * opens the preview for that video, or shows an error if its path is unavailable.
 */
package app.converter.ui;

import androidx.lifecycle.Observer;

import app.ui.binding.TabbedPagerBinding;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.SelectVideoFragment;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.MultipleVideoConversionViewModel;
import app.conversion.MediaInfoBuilder;
import model.ConfigProvider;
import app.util.PathUtils;
import ui.base.BaseBindingFragment;
import ui.base.LiveDataUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class SelectVideoObserver implements Observer {
    public final int kind;
    public final SelectVideoFragment fragment;

    public SelectVideoObserver(SelectVideoFragment selectVideoFragment, int kind) {
        this.kind = kind;
        this.fragment = selectVideoFragment;
    }

    @Override // androidx.lifecycle.D_2
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
                SelectVideoFragment selectVideoFragment = this.fragment;
                MultipleVideoConversionViewModel multipleVideoConversionViewModel = selectVideoFragment.multipleViewModel;
                // The list is a new container, but setProgress acts on the same builders the map
                // holds.
                ArrayList values = new ArrayList(linkedHashMap.values());
                Iterator it = values.iterator();
                while (it.hasNext()) {
                    ((MediaInfoBuilder) it.next()).setProgress(0);
                }
                LiveDataUtils.setValue(multipleVideoConversionViewModel.progressLive, values);
                long size = linkedHashMap.size();
                // The button row is shown (0) for any selection and gone (8) when the map is
                // empty.
                int i = 8;
                if (size != 0) {
                    i = 0;
                }
                ((TabbedPagerBinding) selectVideoFragment.binding).buttonRow.setVisibility(i);
                // The title is the count, a space and a string resource; three selected videos
                // give "3 " followed by that label.
                String str = size + " " + selectVideoFragment.getString(2132017477);
                ((TabbedPagerBinding) selectVideoFragment.binding).titleText.setText(str);
                return;
            default:
                // A navigation event is taken once: it is cleared here, so a view recreated on
                // the way back does not open the same video again.
                if (obj == null) {
                    return;
                }
                this.fragment.selectViewModel.navigationEvents.setValue(null);
                ConfigProvider configProvider = (ConfigProvider) obj;
                BaseBindingFragment baseBindingFragment = this.fragment;
                // ActionSelectVideoToPreviewVideo throws if the path or title is null, so both
                // must be set on the ConfigProvider that reaches here.
                if (PathUtils.isUnavailable(configProvider.path)) {
                    baseBindingFragment.showErrorDialog();
                    return;
                } else {
                    baseBindingFragment.navigateTo(new ActionSelectVideoToPreviewVideo(configProvider.path, configProvider.title, configProvider.mediaStoreId));
                    return;
                }
        }
    }
}
