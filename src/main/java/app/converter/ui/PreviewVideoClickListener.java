/*
 * Handles the preview screen's transport buttons for one fragment. Action 0 toggles playback, and
 * actions 1 to 3 pass 5000, 10000 and 30000 to the player holder's b. Actions 4, 5 and any higher
 * code pass the same three amounts to e. Every branch leaves the player alone while it is null.
 */
package app.converter.ui;

import android.view.View;

import androidx.appcompat.widget.z_2;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.PreviewVideoFragment;
import androidx.media3.exoplayer.ExoPlayer;

public final class PreviewVideoClickListener implements View.OnClickListener {
    public final int action;
    public final PreviewVideoFragment fragment;

    public PreviewVideoClickListener(PreviewVideoFragment previewVideoFragment, int action) {
        this.action = action;
        this.fragment = previewVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PreviewVideoFragment previewVideoFragment = this.fragment;
                previewVideoFragment.getClass();
                // The selected state flips even when the player is null. If it is now true, the
                // ExoPlayer cast from the holder's d plays; if false, k is called only when i()
                // reports true.
                view.setSelected(!view.isSelected());
                boolean isSelected = view.isSelected();
                z_2 listenerHolder = previewVideoFragment.player;
                if (listenerHolder != null) {
                    if (isSelected) {
                        ExoPlayer playerImpl2 = (ExoPlayer) listenerHolder.d;
                        if (playerImpl2 != null) {
                            playerImpl2.play();
                        }
                    } else if (listenerHolder != null && listenerHolder.i()) {
                        previewVideoFragment.player.k();
                    }
                }
                return;
            case 1:
                z_2 listenerHolder2 = this.fragment.player;
                if (listenerHolder2 != null) {
                    listenerHolder2.b(5000);
                }
                return;
            case 2:
                z_2 listenerHolder3 = this.fragment.player;
                if (listenerHolder3 != null) {
                    listenerHolder3.b(10000);
                }
                return;
            case 3:
                z_2 listenerHolder4 = this.fragment.player;
                if (listenerHolder4 != null) {
                    listenerHolder4.b(30000);
                }
                return;
            case 4:
                z_2 listenerHolder5 = this.fragment.player;
                if (listenerHolder5 != null) {
                    listenerHolder5.e(5000);
                }
                return;
            case 5:
                z_2 listenerHolder6 = this.fragment.player;
                if (listenerHolder6 != null) {
                    listenerHolder6.e(10000);
                }
                return;
            // Covers action 6 and any higher code.
            default:
                z_2 listenerHolder7 = this.fragment.player;
                if (listenerHolder7 != null) {
                    listenerHolder7.e(30000);
                }
                return;
        }
    }
}
