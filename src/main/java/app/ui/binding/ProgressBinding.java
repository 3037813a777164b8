/*
 * Declares a progress row with a percentage text view, a NumberProgressBar and a MediaInfoBuilder
 * model. It reserves one local field slot, so a subclass can register one observable for change
 * callbacks.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.daltano.mp3videoconverter.videotomp3converter.ui.custom.NumberProgressBar;

import app.conversion.MediaInfoBuilder;

public abstract class ProgressBinding extends ViewDataBinding {
    public final AppCompatTextView percentView;

    public final NumberProgressBar progressBar;

    public MediaInfoBuilder model;

    public ProgressBinding(View view, AppCompatTextView percentView, NumberProgressBar progressBar) {
        super(null, view, 1);
        this.percentView = percentView;
        this.progressBar = progressBar;
    }
}
