/*
 * Forwards a click to the chart fragment's zoom: action 0 zooms in and any other value zooms out,
 * so one listener class serves both buttons, each built with its own action code.
 */
package app.converter.ui;

import android.view.View;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudioChartFragment;

public final class AudioChartClickListener implements View.OnClickListener {
    public final int action;
    public final AudioChartFragment fragment;

    public AudioChartClickListener(AudioChartFragment audioChartFragment, int action) {
        this.action = action;
        this.fragment = audioChartFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.zoomIn();
                return;
            default:
                this.fragment.zoomOut();
                return;
        }
    }
}
