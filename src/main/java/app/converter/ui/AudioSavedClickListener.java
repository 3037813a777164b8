/*
 * Handles clicks on an AudioSavedFragment, with mode choosing the action: 0 calls onActionClick, 1
 * passes the fragment's currentPath and the fragment to a helper, and any other value toggles
 * playback. For the toggle, the clicked view's selected state acts as the play flag, and the cover
 * image's selected state is set to match it.
 */
package app.converter.ui;

import android.view.View;

import androidx.appcompat.widget.z_2;

import app.ui.binding.PlayerControlsBaseBinding;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudioSavedFragment;

import androidx.media3.exoplayer.ExoPlayer;

public final class AudioSavedClickListener implements View.OnClickListener {
	public final int mode;
	public final AudioSavedFragment fragment;

	public AudioSavedClickListener(AudioSavedFragment ouputFragment, int mode) {
		this.mode = mode;
		this.fragment = ouputFragment;
	}

	@Override
	public final void onClick(View view) {
		int mode = this.mode;
		AudioSavedFragment ouputFragment = this.fragment;
		switch(mode) {
			case 0:
				ouputFragment.onActionClick();
				break;
			case 1:
				android.support.v4.media.session.b_2.V(ouputFragment.currentPath, ouputFragment);
				break;
			default:
				// isFirstLoad is set by StateObserver mode 0 from the codec check. While it is
				// false, the click only shows a toast and the view's state is not flipped.
				if (!ouputFragment.isFirstLoad) {
					ouputFragment.showToast(ouputFragment.getString(2132017497));
				} else {
					// The flip happens first, so the new state decides what to do: selected starts
					// playback and progress updates, unselected pauses.
					view.setSelected(!view.isSelected());
					if (view.isSelected()) {
						z_2 playbackHelper = ouputFragment.popupMenu;
						if (playbackHelper != null) {
							ExoPlayer player = (ExoPlayer)playbackHelper.d;
							if (player != null) {
								player.setPlayWhenReady(true);
							}
							ouputFragment.startProgressUpdates();
							((PlayerControlsBaseBinding)ouputFragment.binding).coverImage.setSelected(true);
						}
					} else {
						z_2 playbackHelper2 = ouputFragment.popupMenu;
						// Pausing happens only when popupMenu exists and its i() check is true;
						// otherwise only the view's flag changes.
						if (playbackHelper2 != null && playbackHelper2.i()) {
							ouputFragment.popupMenu.k();
							ouputFragment.stopProgressUpdates();
							((PlayerControlsBaseBinding)ouputFragment.binding).coverImage.setSelected(false);
						}
					}
				}
				break;
		}
	}
}
