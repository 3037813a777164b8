/*
 * Abstract ViewDataBinding base holding the views of a screen with a TabLayout, a ViewPager2, a
 * title label, a row of buttons, a MaterialButton and a FloatingActionButton. A subclass looks the
 * views up and passes them in, and the references are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Base class for the tabbed pager screen.
 * Provides view references for the tab layout and view pager.
 */
public abstract class TabbedPagerBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final FloatingActionButton fab;

    public final AppCompatTextView titleText;

    public final LinearLayoutCompat buttonRow;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public TabbedPagerBinding(View view,
                              MaterialButton actionButton,
                              FloatingActionButton fab,
                              AppCompatTextView titleText,
                              LinearLayoutCompat buttonRow,
                              TabLayout tabLayout,
                              ViewPager2 viewPager) {
        // Zero local fields: the base registers no observable, so these views change only through
        // direct calls on them.
        super(null, view, 0);
        this.actionButton = actionButton;
        this.fab = fab;
        this.titleText = titleText;
        this.buttonRow = buttonRow;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
