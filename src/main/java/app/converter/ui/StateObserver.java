/*
 * Turns LiveData values into screen updates for ten different owners, with mode picking both the
 * owner's type and the value's type. Modes 0 and 6 load an audio into a player screen, and 2 sets
 * up a video screen with thumbnails and seek bars. Modes 1 and 3 update a list and a row's
 * selection controls. Modes 4, 5 and 7 feed a details dialog, close the converting dialog and
 * prefill renaming. Mode 8 and the default fill the tag and volume dialogs. Durations are in
 * milliseconds, as the one-hour 3,600,000 checks and the microsecond frame times show.
 */
package app.converter.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.s1_2;
import androidx.lifecycle.Observer;

import adapters.BindingAdapters;

import app.conversion.ConversionSettings;
import app.convert.ConversionState;
import app.dialogs.AudioInfoDialog;
import app.dialogs.PlayerFragment;
import app.dialogs.RenameDialog;
import app.dialogs.ImagePickerFragment;
import app.ui.binding.DetailsBinding;
import app.ui.binding.DetailsBindingImpl;
import app.ui.binding.ItemCheckableBinding;
import app.ui.binding.PlayerControlsBaseBinding;
import binding.RenameBinding;
import app.ui.binding.SeekBarItemBinding;
import app.ui.binding.SingleConversionBindingBase;
import binding.SliderBaseBinding;

import codec.AudioCodec;

import com.bumptech.glide.c_2;
import com.daltano.mp3videoconverter.videotomp3converter.ui.custom.CrystalRangeSeekbar;
import com.daltano.mp3videoconverter.videotomp3converter.ui.custom.CrystalSeekbar;
import com.daltano.mp3videoconverter.videotomp3converter.ui.dialog.DialogConverting;
import com.daltano.mp3videoconverter.videotomp3converter.ui.dialog.DialogSettingTag;
import com.daltano.mp3videoconverter.videotomp3converter.ui.dialog.DialogVolumeControl;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudioSavedFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.FolderFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.PlayVideoFragment;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import model.AudioConvert;
import model.ConfigProvider;

import common.MediaUtils;

import com.bumptech.glide.request.RequestOptions;

import ui.base.BaseBindingDialogFragment;
import ui.base.BindingViewHolder;

import com.bumptech.glide.util.Preconditions;

import java.util.List;
import java.util.Locale;

public final class StateObserver implements Observer {
	public final int mode;
	/**
	 * Stored untyped and cast per mode, so a mode paired with the wrong owner or value type throws
	 * ClassCastException.
	 */
	public final Object owner;

	public StateObserver(Object obj, int mode) {
		this.mode = mode;
		this.owner = obj;
	}

	@Override
	public final void onChanged(Object obj) {
		int mode = this.mode;
		Object owner = this.owner;
		switch(mode) {
			case 0:
				ConversionSettings conversionSettings = (ConversionSettings)obj;
				AudioSavedFragment overriddenAudioSavedFragment = (AudioSavedFragment)owner;
				overriddenAudioSavedFragment.getClass();
				// isFirstLoad becomes true only when the codec label matches a known codec that
				// reports supportsHighRate(). AudioSavedClickListener refuses to toggle playback
				// while it is false.
				AudioCodec audioCodecFindByName = MediaUtils.findCodec(conversionSettings.codec.label);
				boolean isLong = true;
				boolean supported = audioCodecFindByName != null && audioCodecFindByName.supportsHighRate();
				overriddenAudioSavedFragment.isFirstLoad = supported;
				// The progress bar max set below is this duration cast to int, which holds
				// millisecond values up to about 24.8 days.
				long jDuration = conversionSettings.duration;
				// Clips of an hour or more (3,600,000 ms) switch to HH:mm:ss. Shorter ones keep
				// whatever format the fragment already has, so 3,599,999 ms keeps it.
				if (jDuration < 3600000) {
					isLong = false;
				}
				if (isLong) {
					overriddenAudioSavedFragment.timeFormat = "HH:mm:ss";
				}
				((PlayerControlsBaseBinding)overriddenAudioSavedFragment.binding).durationText.setText(conversionSettings.fileName + "." + conversionSettings.codec.label.toLowerCase());
				((PlayerControlsBaseBinding)overriddenAudioSavedFragment.binding).durationText.setSelected(true);
				// The artwork loads only for a non-empty tags.f; otherwise the view keeps its
				// current image.
				String str = (String)conversionSettings.tags.f;
				if (str != null && !str.isEmpty()) {
					BindingAdapters.loadImage(((PlayerControlsBaseBinding)overriddenAudioSavedFragment.binding).artwork, (String)conversionSettings.tags.f, 2131230980);
				}
				((PlayerControlsBaseBinding)overriddenAudioSavedFragment.binding).artistText.setText(c_2.h(conversionSettings.duration, overriddenAudioSavedFragment.timeFormat));
				((PlayerControlsBaseBinding)overriddenAudioSavedFragment.binding).progressBar.setMax((int)conversionSettings.duration);
				((PlayerControlsBaseBinding)overriddenAudioSavedFragment.binding).progressBar.setProgress(0);
				// currentPath is what AudioSavedClickListener mode 1 reads later; the same path
				// then goes to popupMenu.h with false.
				String outputPath = conversionSettings.getOutputPath();
				overriddenAudioSavedFragment.currentPath = outputPath;
				overriddenAudioSavedFragment.popupMenu.h(outputPath, false);
				break;
			case 1:
				((FolderFragment)owner).adapter.submitList((List)obj);
				break;
			case 2:
				ConfigProvider configProvider = (ConfigProvider)obj;
				PlayVideoFragment playVideoFragment = (PlayVideoFragment)owner;
				((SingleConversionBindingBase)playVideoFragment.binding).iconView.setVisibility(0);
				playVideoFragment.player.h(configProvider.path, false);
				// The one-hour threshold adds hundredths of a second to the format passed to
				// setSourcePath.
				if (configProvider.duration >= 3600000) {
					playVideoFragment.timeFormat = "HH:mm:ss.SS";
				}
				((SingleConversionBindingBase)playVideoFragment.binding).setSourcePath(playVideoFragment.timeFormat);
				String path = configProvider.path;
				long videoDuration = configProvider.duration;
				((SingleConversionBindingBase)playVideoFragment.binding).buttonBar.removeAllViews();
				// This uses integer division. 95,000 ms gives a step of 9,500, so frames are
				// requested at 0, 9.5 s and onward to 85.5 s. Multiplying by 1000 turns
				// milliseconds into the microseconds that TARGET_FRAME expects. Under 10 ms, step
				// is 0 and every frame is taken at the start.
				long step = videoDuration / 10;
				// One thumbnail frame per tenth of the video, spread evenly across the bar.
				for(int index = 0; index < 10; ++index) {
					RequestOptions frameOptions = new RequestOptions().set(VideoDecoder.TARGET_FRAME, index * step * 1000);
					// Width 0 with weight 1 makes the ten images share the bar equally, and -1 is
					// MATCH_PARENT height.
					LinearLayout.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(0, -1);
					layoutParams.weight = 1.0f;
					Context contextRequireContext = playVideoFragment.requireContext();
					AppCompatImageView appCompatImageView = new AppCompatImageView(contextRequireContext, null);
					appCompatImageView.setLayoutParams(layoutParams);
					appCompatImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					((SingleConversionBindingBase)playVideoFragment.binding).buttonBar.addView(appCompatImageView);
					Context context = playVideoFragment.getContext();
					// Throws NullPointerException before Glide.with if the fragment has lost its
					// context.
					Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
					com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(playVideoFragment);
					requestManager.getClass();
					requestManager.as(Drawable.class).load(path).apply(frameOptions).into(appCompatImageView);
				}
				long seekDuration = configProvider.duration;
				CrystalSeekbar crystalSeekbar = ((SingleConversionBindingBase)playVideoFragment.binding).seekBar;
				// Both max fields take the full duration, and apply() commits them to the seek
				// bar.
				crystalSeekbar.absoluteMaxValue = seekDuration;
				crystalSeekbar.maxValue = seekDuration;
				crystalSeekbar.apply();
				((SingleConversionBindingBase)playVideoFragment.binding).seekBar.setOnSeekbarFinalValueListener(new PlayVideoListener(playVideoFragment));
				((SingleConversionBindingBase)playVideoFragment.binding).seekBar.setOnSeekbarChangeListener(new PlayVideoListener(playVideoFragment));
				long rangeDuration = configProvider.duration;
				CrystalRangeSeekbar crystalRangeSeekbar = ((SingleConversionBindingBase)playVideoFragment.binding).rangeSeekBar;
				// The range bar's end values all take the full duration, so the whole clip starts
				// selected, with a gap of 2 between the thumbs.
				crystalRangeSeekbar.gap = 2.f;
				crystalRangeSeekbar.absoluteMaxValue = rangeDuration;
				crystalRangeSeekbar.maxValue = rangeDuration;
				crystalRangeSeekbar.maxStartValue = rangeDuration;
				crystalRangeSeekbar.selectedMaxValue = rangeDuration;
				crystalRangeSeekbar.apply();
				((SingleConversionBindingBase)playVideoFragment.binding).rangeSeekBar.setOnRangeSeekbarFinalValueListener(new PlayVideoListener(playVideoFragment));
				((SingleConversionBindingBase)playVideoFragment.binding).rangeSeekBar.setOnRangeSeekbarChangeListener(new PlayVideoListener(playVideoFragment));
				// mediaStoreId is set last, after every view is configured.
				playVideoFragment.mediaStoreId = configProvider.mediaStoreId;
				break;
			case 3:
				boolean zBooleanValue = ((Boolean)obj).booleanValue();
				BindingViewHolder bindingViewHolder = (BindingViewHolder)owner;
				// In selection mode the more button becomes INVISIBLE (4), keeping its space, and
				// the checkbox becomes VISIBLE. Otherwise the checkbox is GONE (8).
				if (zBooleanValue) {
					((ItemCheckableBinding)bindingViewHolder.binding).moreButton.setVisibility(4);
					((ItemCheckableBinding)bindingViewHolder.binding).selectBox.setVisibility(0);
					break;
				} else {
					((ItemCheckableBinding)bindingViewHolder.binding).moreButton.setVisibility(0);
					((ItemCheckableBinding)bindingViewHolder.binding).selectBox.setVisibility(8);
					break;
				}
			case 4:
				BaseBindingDialogFragment baseBindingDialogFragment = (AudioInfoDialog)owner;
				AudioConvert audioConvert = (AudioConvert)obj;
				DetailsBindingImpl detailsBindingImpl = (DetailsBindingImpl)((DetailsBinding)baseBindingDialogFragment.binding);
				// The model is assigned on the generated binding directly, so its dirty bit is set
				// under the binding's own lock and a rebind is forced with notifyPropertyChanged
				// and invalidateAll.
				detailsBindingImpl.model = audioConvert;
				synchronized(detailsBindingImpl) {
					detailsBindingImpl.mDirtyFlags |= 1L;
				}
				detailsBindingImpl.notifyPropertyChanged(1);
				detailsBindingImpl.invalidateAll();
				break;
			case 5:
				ConversionState conversionState = (ConversionState)obj;
				BaseBindingDialogFragment baseBindingDialogFragment2 = (DialogConverting)owner;
				baseBindingDialogFragment2.getClass();
				// Only the two terminal states close the dialog; every other state leaves it open.
				if (conversionState == ConversionState.SUCCESS || conversionState == ConversionState.FAIL) {
					baseBindingDialogFragment2.dismiss();
				}
				break;
			case 6:
				AudioConvert audioConvert2 = (AudioConvert)obj;
				PlayerFragment playerFragment = (PlayerFragment)owner;
				playerFragment.getClass();
				AudioCodec audioCodecFindByName2 = MediaUtils.findCodec(audioConvert2.fileStyle);
				// Applies the same codec rule as mode 0, stored here as isReady.
				playerFragment.isReady = audioCodecFindByName2 != null && audioCodecFindByName2.supportsHighRate();
				((SeekBarItemBinding)playerFragment.binding).valueView.setText(android.support.v4.media.session.b_2.D(audioConvert2.path));
				((SeekBarItemBinding)playerFragment.binding).valueView.setSelected(true);
				long audioDuration = audioConvert2.duration;
				// Uses the same one-hour threshold as mode 0. Shorter audio keeps the fragment's
				// existing format.
				if (audioDuration >= 3600000) {
					playerFragment.timeFormat = "HH:mm:ss";
				}
				String str2 = audioConvert2.uriCover;
				if (str2 != null && !str2.isEmpty()) {
					BindingAdapters.loadImage(((SeekBarItemBinding)playerFragment.binding).thumbnailView, audioConvert2.uriCover, 2131230980);
				}
				((SeekBarItemBinding)playerFragment.binding).subtitleView.setText(c_2.h(audioConvert2.duration, playerFragment.timeFormat));
				((SeekBarItemBinding)playerFragment.binding).seekBar.setMax((int)audioConvert2.duration);
				((SeekBarItemBinding)playerFragment.binding).seekBar.setProgress(0);
				String c = audioConvert2.path;
				androidx.appcompat.widget.z_2 playbackHelper = playerFragment.playbackHelper;
				// A null helper simply skips loading the path.
				if (playbackHelper != null) {
					playbackHelper.h(c, false);
				}
				break;
			case 7:
				AudioConvert audioConvert3 = (AudioConvert)obj;
				BaseBindingDialogFragment baseBindingDialogFragment3 = (RenameDialog)owner;
				baseBindingDialogFragment3.getClass();
				String strD = android.support.v4.media.session.b_2.D(audioConvert3.path);
				// The name must end with fileStyle in lowercase for the extension to be stripped.
				// For "song.mp3" and fileStyle "MP3", 8 - 3 - 1 = 4 characters remain, giving
				// "song", and the suffix shows ".mp3".
				if (strD.endsWith(audioConvert3.fileStyle.toLowerCase())) {
					strD = strD.substring(0, strD.length() - audioConvert3.fileStyle.length() - 1);
				}
				((RenameBinding)baseBindingDialogFragment3.binding).nameInput.setText(strD);
				((RenameBinding)baseBindingDialogFragment3.binding).nameLayout.setSuffixText("." + audioConvert3.fileStyle.toLowerCase());
				break;
			case 8:
				ConversionSettings conversionSettings2 = (ConversionSettings)obj;
				ImagePickerFragment imagePickerFragment = (DialogSettingTag)owner;
				imagePickerFragment.getClass();
				s1_2 tags = conversionSettings2.tags;
				// Fields are filled from tags a, b, c, d, g and e in that order, with an empty
				// string last. The cover preview updates only for a non-empty tags.f.
				imagePickerFragment.fillFields((String)tags.a, (String)tags.b, (String)tags.c, (String)tags.d, (String)tags.g, (String)tags.e, "");
				String str3 = (String)conversionSettings2.tags.f;
				if (str3 != null && !str3.isEmpty()) {
					imagePickerFragment.imageUri = (String)conversionSettings2.tags.f;
					imagePickerFragment.updatePreview();
				}
				break;
			default:
				ConversionSettings conversionSettings3 = (ConversionSettings)obj;
				BaseBindingDialogFragment baseBindingDialogFragment4 = (DialogVolumeControl)owner;
				((SliderBaseBinding)baseBindingDialogFragment4.binding).volumeSlider.setValue(conversionSettings3.speed);
				SliderBaseBinding baseBinding = (SliderBaseBinding)baseBindingDialogFragment4.binding;
				TextView textView = baseBinding.volumeText;
				// The label reads the slider back after setValue, so it shows the value the slider
				// holds; 1.25 formats as 125% with no decimals in the default locale. startSlider
				// then takes fileSize and endSlider takes totalBitrate, each labelled with
				// formatSeconds.
				float value = baseBinding.volumeSlider.getValue();
				Locale locale = Locale.getDefault();
				StringBuilder sb = new StringBuilder();
				sb.append(String.format(locale, "%.0f%%", Float.valueOf(value * 100.0f)));
				textView.setText(sb.toString());
				((SliderBaseBinding)baseBindingDialogFragment4.binding).startSlider.setValue(conversionSettings3.fileSize);
				((SliderBaseBinding)baseBindingDialogFragment4.binding).startText.setText(DialogVolumeControl.formatSeconds(conversionSettings3.fileSize));
				((SliderBaseBinding)baseBindingDialogFragment4.binding).endSlider.setValue(conversionSettings3.totalBitrate);
				((SliderBaseBinding)baseBindingDialogFragment4.binding).endText.setText(DialogVolumeControl.formatSeconds(conversionSettings3.totalBitrate));
				long settingsDuration = conversionSettings3.duration;
				// Short clips limit both sliders to the clip length, rounded down to 100 ms.
				if (settingsDuration < 10000) {
					// This is float division followed by floor: 7,450 ms gives 74.5, floored to
					// 74, so both sliders max out at 7,400. Durations of 10,000 ms or more return
					// here without changing the ranges.
					float sliderMax = (float)(Math.floor(settingsDuration / 100.0f) * 100.0);
					SliderBaseBinding baseBinding2 = (SliderBaseBinding)baseBindingDialogFragment4.binding;
					DialogVolumeControl.updateSliderRange(sliderMax, baseBinding2.startSlider);
					SliderBaseBinding baseBinding3 = (SliderBaseBinding)baseBindingDialogFragment4.binding;
					DialogVolumeControl.updateSliderRange(sliderMax, baseBinding3.endSlider);
					break;
				} else {
					return;
				}
		}
	}
}
