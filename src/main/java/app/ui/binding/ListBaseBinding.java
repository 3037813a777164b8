/*
 * Gives screen code final references to a button, a linear container and two RecyclerViews,
 * supplied by a subclass from the inflated layout; the constructor stores them in its parameter
 * order and passes 0 so no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final LinearLayoutCompat container;
    public final RecyclerView firstList;
    public final RecyclerView secondList;

    public ListBaseBinding(View view, MaterialButton actionButton, LinearLayoutCompat container, RecyclerView firstList, RecyclerView secondList) {
        super(null, view, 0);
        this.actionButton = actionButton;
        this.container = container;
        this.firstList = firstList;
        this.secondList = secondList;
    }

}
