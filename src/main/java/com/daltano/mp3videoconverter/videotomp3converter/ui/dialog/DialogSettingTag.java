/*
 * Edits the tag data of the current conversion inside an image-picker dialog that shares the
 * activity-scoped SingleVideoConversionViewModel. setupViews hands the binding's inputs and image
 * views to inherited fields, four views get click listeners, and progressLive is observed.
 * saveInfo stores the edited s1_2 value as the configuration's tags and posts the configuration
 * again through progressLive so its readers get the change.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.dialog;

import app.converter.ui.StateObserver;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.s1_2;

import app.conversion.ConversionSettings;
import app.dialogs.DialogSettingTagClickListener;
import app.dialogs.ImagePickerFragment;
import app.ui.binding.EditorBinding2;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;

import ui.base.LiveDataUtils;

public class DialogSettingTag extends ImagePickerFragment<EditorBinding2> {

  public SingleVideoConversionViewModel viewModel;

  @Override
  public final int getLayoutId() {
    return 2131558453;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(requireActivity()).get(SingleVideoConversionViewModel.class);
    imageUri = "";
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewModel.progressLive.observe(getViewLifecycleOwner(), new StateObserver(this, 8));
    ((EditorBinding2) binding).avatarView.setOnClickListener(new DialogSettingTagClickListener(this, 0));
    ((EditorBinding2) binding).primaryButton.setOnClickListener(new DialogSettingTagClickListener(this, 1));
    ((EditorBinding2) binding).photoView.setOnClickListener(new DialogSettingTagClickListener(this, 2));
    ((EditorBinding2) binding).secondaryButton.setOnClickListener(new DialogSettingTagClickListener(this, 3));
  }

  @Override
  public final void setupViews() {
    // Each inherited field is mapped to a binding view in this fixed pairing, so any change to the
    // layout's views must be mirrored here.
    nameEdit = ((EditorBinding2) binding).addressInput;
    urlEdit = ((EditorBinding2) binding).emailInput;
    artistEdit = ((EditorBinding2) binding).nameInput;
    albumEdit = ((EditorBinding2) binding).phoneInput;
    genreEdit = ((EditorBinding2) binding).noteInput;
    yearEdit = ((EditorBinding2) binding).extraInput;
    clearButton = ((EditorBinding2) binding).photoView;
    artworkView = ((EditorBinding2) binding).shapeImage;
  }

  @Override
  public final void saveInfo(s1_2 tagInfo) {
    SingleVideoConversionViewModel viewModel = this.viewModel;
    ConversionSettings configuration = viewModel.converterSource;
    // When converterSource holds no configuration, the edited tags are dropped and nothing is
    // posted.
    if (configuration != null) {
      configuration.tags = tagInfo;
      // The same configuration object is posted again through LiveDataUtils, which hands the
      // updated tags to whoever reads progressLive.
      LiveDataUtils.postValue(viewModel.progressLive, configuration);
    }
  }
}
