package view;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.v_2;

public abstract class ConstraintHost extends ConstraintLayout implements v_2 {
    public static final int DEFAULT_STATE = 0;

    protected ConstraintHost(Context context) {
        // Builds the layout in the given context, with no attribute set.
        super(context, null);
    }
}
