/*
 * Dialog with a volume slider, a start slider and an end slider on the activity-scoped
 * SingleVideoConversionViewModel. It observes progressLive and routes two button clicks and every
 * slider change to shared listener classes, which are told apart by an index. Its static helpers
 * format a millisecond value as seconds and widen a slider's upper bound.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.dialog;

import app.converter.ui.StateObserver;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.slider.Slider;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;

import java.util.Locale;

import app.dialogs.VolumeControlClickListener;
import app.dialogs.VolumeSliderListener;
import binding.SliderBaseBinding;

import ui.base.BaseBindingDialogFragment;

public class DialogVolumeControl extends BaseBindingDialogFragment<SliderBaseBinding> {

  public SingleVideoConversionViewModel viewModel;

  @Override
  public final int getLayoutId() {
    return 2131558460;
  }

  public static String formatSeconds(float durationMs) {
    // For example, 2500f becomes "2.5s". The default locale picks the decimal separator, so some
    // locales show "2,5s".
    return String.format(Locale.getDefault(), "%.1fs", durationMs / 1000f);
  }

  public static void updateSliderRange(float newMax, Slider slider) {
    // A maximum at or below valueFrom is replaced by valueFrom + 100. With valueFrom 0, a request
    // of 0 gives a range of 0 to 100.
    if (newMax <= slider.getValueFrom()) newMax = slider.getValueFrom() + 100f;
    // The value is lowered before valueTo shrinks, because Slider rejects a value outside its
    // range.
    if (slider.getValue() > newMax) slider.setValue(newMax);
    slider.setValueTo(newMax);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(requireActivity()).get(SingleVideoConversionViewModel.class);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewModel.progressLive.observe(getViewLifecycleOwner(), new StateObserver(this, 9));

    ((SliderBaseBinding) binding).primaryButton.setOnClickListener(new VolumeControlClickListener(this, 0));
    ((SliderBaseBinding) binding).secondaryButton.setOnClickListener(new VolumeControlClickListener(this, 1));
    ((SliderBaseBinding) binding).startSlider.addOnChangeListener(new VolumeSliderListener(this, 1));
    ((SliderBaseBinding) binding).endSlider.addOnChangeListener(new VolumeSliderListener(this, 2));
    ((SliderBaseBinding) binding).volumeSlider.addOnChangeListener(new VolumeSliderListener(this, 0));
  }
}
