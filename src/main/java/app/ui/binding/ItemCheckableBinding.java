package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import model.AudioConvert;

/**
 * Base binding for a checkable item view.
 * Contains references to the item's UI components and data binding fields.
 */
public abstract class ItemCheckableBinding extends ViewDataBinding {

    public final AppCompatImageButton moreButton;

    public final CheckBox selectBox;

    public final ShapeableImageView thumbnail;

    public final AppCompatTextView titleText;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView subtitleText;

    /**
     * Unlike the views, this is mutable. It is read once at the start of each executeBindings()
     * pass, so a later
     * change shows only on the next pass.
     */
    public AudioConvert item;

    public ItemCheckableBinding(View view,
                                AppCompatImageButton moreButton,
                                CheckBox selectBox,
                                ShapeableImageView thumbnail,
                                AppCompatTextView titleText,
                                ConstraintLayout rootLayout,
                                AppCompatTextView subtitleText) {
        // One local field is declared. The implementation watches the item's selected field as
        // field 0, and its handler acts only on change id 0.
        super(null, view, 1);
        this.moreButton = moreButton;
        this.selectBox = selectBox;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
    }
}
