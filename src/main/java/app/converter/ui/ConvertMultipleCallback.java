/*
 * Dialog action for ConvertMultipleVideoFragment. With kind 0, onAction calls navigateUp. Any
 * other kind calls openConvertAudiosActivity, so the failure dialog that ConvertMultipleObserver
 * builds with kind 1 ends in the same call as a successful conversion.
 */
package app.converter.ui;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.ConvertMultipleVideoFragment;

import app.dialogs.DialogCallback;

public final class ConvertMultipleCallback implements DialogCallback {
    public final ConvertMultipleVideoFragment fragment;
    public final int kind;

    public ConvertMultipleCallback(ConvertMultipleVideoFragment convertMultipleVideoFragment, int kind) {
        this.kind = kind;
        this.fragment = convertMultipleVideoFragment;
    }

    @Override
    public final void onAction() {
        switch (this.kind) {
            case 0:
                this.fragment.navigateUp();
                return;
            default:
                this.fragment.openConvertAudiosActivity();
                return;
        }
    }
}
