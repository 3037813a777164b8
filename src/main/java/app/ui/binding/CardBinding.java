/*
 * Abstract binding that exposes the card view of its layout, with zero local field slots, so
 * nothing in it is observed for changes.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;

    public CardBinding(View view, MaterialCardView cardView) {
        super(null, view, 0);
        this.cardView = cardView;
    }
}
