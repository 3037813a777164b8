/*
 * Abstract ViewDataBinding base holding five text labels that a subclass passes in after looking
 * them up; the references are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with five text labels.
 */
public abstract class StatsTextBinding extends ViewDataBinding {

    public final AppCompatTextView firstLabel;

    public final AppCompatTextView secondLabel;

    public final AppCompatTextView thirdLabel;

    public final AppCompatTextView fourthLabel;

    public final AppCompatTextView fifthLabel;

    public StatsTextBinding(View view,
                            AppCompatTextView firstLabel,
                            AppCompatTextView secondLabel,
                            AppCompatTextView thirdLabel,
                            AppCompatTextView fourthLabel,
                            AppCompatTextView fifthLabel) {
        // No binding component and zero local fields, so this binding can register no observable
        // data.
        super(null, view, 0);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }
}
