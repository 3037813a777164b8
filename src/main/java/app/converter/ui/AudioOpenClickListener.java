package app.converter.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudiosFragment;

import ui.base.BaseActivity;

public final class AudioOpenClickListener implements View.OnClickListener {
    public final int kind;
    public final AudiosFragment fragment;
    public final String path;
    public final PopupWindow popup;
    public AudioOpenClickListener(AudiosFragment fragment, String path, PopupWindow popup, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.path = path;
        this.popup = popup;
    }

    @Override
    public final void onClick(View index) {
        switch (kind) {
            case 0:
                Fragment fr = this.fragment;
                String file = this.path;
                // The intent is built only when the path is non-empty and the fragment is attached
                // to a BaseActivity, whose binding root supplies the context; otherwise the click
                // only dismisses the popup.
                if (!file.isEmpty() && fr.getActivity() != null && fr.getActivity() instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) fr.getActivity();
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    Context context = activity.binding.getRoot().getContext();
                    intent2.setDataAndType(android.support.v4.media.session.b_2.M(context, file), "audio/*");
                    intent2.setFlags(1073741824);
                    intent2.addFlags(1);
                    // When no activity can handle the chooser intent, a Snackbar message is shown
                    // on the activity's root view instead of letting ActivityNotFoundException
                    // escape.
                    try {
                        activity.startActivity(Intent.createChooser(intent2, activity.getString(2132017450)));
                    } catch (ActivityNotFoundException unused) {
                        Snackbar make = Snackbar.make(activity.binding.getRoot(), activity.getString(2132017444), 0);
                        make.show();
                    }
                }
                this.popup.dismiss();
                break;
            default:
                AudiosFragment fragment = this.fragment;
                String str = this.path;
                android.support.v4.media.session.b_2.V(str, fragment);
                this.popup.dismiss();
                break;
        }
    }
}
