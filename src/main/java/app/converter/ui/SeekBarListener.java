/*
 * Tracks a seek bar for either an AudioSavedFragment (mode 0) or a PlayerFragment (any other
 * mode). Every progress change rewrites a time label in the fragment's timeFormat, and releasing
 * the thumb sends the final position to the fragment's playback helper. Only the PlayerFragment
 * case acts when a drag starts and again after the seek.
 */
package app.converter.ui;

import android.widget.SeekBar;

import androidx.appcompat.widget.z_2;
import androidx.fragment.app.Fragment;

import app.dialogs.PlayerFragment;
import app.ui.binding.PlayerControlsBaseBinding;
import app.ui.binding.SeekBarItemBinding;

import com.bumptech.glide.c_2;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudioSavedFragment;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	public final int mode;
	public final Fragment fragment;

	public SeekBarListener(Fragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	private void unusedSeekBarHook(SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int mode = this.mode;
		Fragment fragment = this.fragment;
		switch(mode) {
			case 0:
				// The label reads seekBar.getProgress() and ignores fromUser, so setProgress calls
				// from code refresh it too.
				AudioSavedFragment overriddenAudioSavedFragment = (AudioSavedFragment)fragment;
				((PlayerControlsBaseBinding)overriddenAudioSavedFragment.binding).titleText.setText(c_2.h(seekBar.getProgress(), overriddenAudioSavedFragment.timeFormat));
				break;
			default:
				PlayerFragment playerFragment = (PlayerFragment)fragment;
				((SeekBarItemBinding)playerFragment.binding).titleView.setText(c_2.h(seekBar.getProgress(), playerFragment.timeFormat));
				break;
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		int mode = this.mode;
		Fragment fragment = this.fragment;
		switch(mode) {
			case 0:
				break;
			// Only modes other than 0 react to a drag starting, calling l() on the helper before
			// any seek.
			default:
				((PlayerFragment)fragment).playbackHelper.l();
				break;
		}
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int mode = this.mode;
		Fragment fragment = this.fragment;
		switch(mode) {
			case 0:
				// Playback moves only to the position at release; intermediate drag positions do
				// not seek. A null helper means no seek at all.
				int progress = seekBar.getProgress();
				z_2 playbackHelper = ((AudioSavedFragment)fragment).popupMenu;
				if (playbackHelper != null) {
					playbackHelper.m(progress);
				}
				break;
			default:
				int progress2 = seekBar.getProgress();
				PlayerFragment playerFragment = (PlayerFragment)fragment;
				z_2 playbackHelper2 = playerFragment.playbackHelper;
				if (playbackHelper2 != null) {
					playbackHelper2.m(progress2);
				}
				// d() is called after m(), closing the sequence that began with l() in
				// onStartTrackingTouch.
				playerFragment.playbackHelper.d();
				break;
		}
	}
}
