package view;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.v_2;

public abstract class ConstraintHost extends ConstraintLayout implements v_2 {
    public static final int DEFAULT_STATE = 0;

    protected ConstraintHost() {
        // Builds the layout with neither a context nor an attribute set.
        super(null, null);
    }
}
