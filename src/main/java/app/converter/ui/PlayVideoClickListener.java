/*
 * Handles the playback screen's buttons for one fragment, choosing the behaviour by action code.
 * Actions 0 and 1 pass 5000 to the player holder's e and b, 2 toggles playback, 3 shows the
 * controls, and 4 and up nudge the range seek bar's start or end. Branches 0 to 2 do nothing to
 * the player while the fragment's player is null.
 */
package app.converter.ui;

import android.view.View;

import androidx.appcompat.widget.z_2;

import app.ui.binding.SingleConversionBindingBase;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.PlayVideoFragment;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayVideoClickListener implements View.OnClickListener {
    public final int action;
    public final PlayVideoFragment fragment;

    public PlayVideoClickListener(PlayVideoFragment playVideoFragment, int action) {
        this.action = action;
        this.fragment = playVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                z_2 listenerHolder = this.fragment.player;
                if (listenerHolder != null) {
                    listenerHolder.e(5000L);
                }
                return;
            case 1:
                z_2 listenerHolder2 = this.fragment.player;
                if (listenerHolder2 != null) {
                    listenerHolder2.b(5000L);
                }
                return;
            case 2:
                PlayVideoFragment playVideoFragment = this.fragment;
                playVideoFragment.getClass();
                // The selected state flips before the player check, so the button toggles even
                // when no player exists. The new state decides whether to play or pause.
                view.setSelected(!view.isSelected());
                if (playVideoFragment.player != null) {
                    boolean isSelected = view.isSelected();
                    z_2 listenerHolder3 = playVideoFragment.player;
                    if (listenerHolder3 != null) {
                        if (isSelected) {
                            // The holder's d is cast to ExoPlayer and started only if it is
                            // non-null; the rest of this branch runs either way.
                            ExoPlayer playerImpl3 = (ExoPlayer) listenerHolder3.d;
                            if (playerImpl3 != null) {
                                playerImpl3.play();
                            }
                            // progressRunnable is scheduled to run in 1000 ms, the rotate button
                            // is marked selected, and keepScreenOn is called.
                            playVideoFragment.handler.postDelayed(playVideoFragment.progressRunnable, 1000L);
                            ((SingleConversionBindingBase) playVideoFragment.binding).rotateButton.setSelected(true);
                            playVideoFragment.keepScreenOn();
                            return;
                        }
                        playVideoFragment.pausePlayback();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                PlayVideoFragment playVideoFragment2 = this.fragment;
                ((SingleConversionBindingBase) playVideoFragment2.binding).controlsLayout.setVisibility(0);
                playVideoFragment2.handler.postDelayed(playVideoFragment2.progressRunnable, 1000L);
                return;
            case 4:
                ((SingleConversionBindingBase) this.fragment.binding).rangeSeekBar.moveStartBack();
                return;
            case 5:
                ((SingleConversionBindingBase) this.fragment.binding).rangeSeekBar.moveStartForward();
                return;
            case 6:
                ((SingleConversionBindingBase) this.fragment.binding).rangeSeekBar.moveEndBack();
                return;
            // Action 7 and any higher code land here.
            default:
                ((SingleConversionBindingBase) this.fragment.binding).rangeSeekBar.moveEndForward();
                return;
        }
    }
}
