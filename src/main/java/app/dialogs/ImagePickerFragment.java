/*
 * Base dialog for editing tag fields and artwork. Choosing an image goes through pickLauncher,
 * whose kind 0 ImageResultCallback checks the type and opens a crop screen through cropLauncher.
 * The kind 1 callback then stores the cropped URI and refreshes the preview. fillFields loads
 * existing values into the edit fields, and collectData reads them back into an s1_2 that it
 * passes to the subclass's saveInfo.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.s1_2;
import androidx.databinding.ViewDataBinding;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.imageview.ShapeableImageView;
import com.daltano.mp3videoconverter.videotomp3converter.R;

import ui.base.BaseBindingDialogFragment;
import adapters.BindingAdapters;

public abstract class ImagePickerFragment<VB extends ViewDataBinding> extends BaseBindingDialogFragment<VB> {

    public ShapeableImageView artworkView;
    public AppCompatImageView clearButton;
    public AppCompatEditText nameEdit, urlEdit, artistEdit, albumEdit, genreEdit, yearEdit;
    /**
     * An empty value means no artwork. updatePreview calls isEmpty on it, so it must be non-null
     * by the time that runs.
     */
    public String imageUri;

    public abstract void setupViews();
    public abstract void saveInfo(s1_2 tagSet);

    /**
     * Both launchers are registered in field initializers during construction, so registration
     * happens before the fragment is created, as the activity result API requires.
     */
    public final ActivityResultLauncher pickLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new ImageResultCallback(this, 0));

    public final ActivityResultLauncher cropLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImageResultCallback(this, 1));

    public static String getText(EditText editText) {
        return (editText != null && editText.getText() != null)
                ? editText.getText().toString()
                : "";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupViews runs after the layout is inflated, so subclasses can look up their views
        // there.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupViews();
        return view;
    }

    public final void fillFields(
            String tagTitle, String tagWebsite, String tagArtist,
            String tagAlbum, String tagYear, String tagGenre, String tagImage) {
        nameEdit.setText(tagTitle);
        urlEdit.setText(tagWebsite);
        artistEdit.setText(tagArtist);
        albumEdit.setText(tagAlbum);
        yearEdit.setText(tagYear);
        genreEdit.setText(tagGenre);

        // The tag image is adopted only when imageUri is empty, so an image already chosen is
        // kept. A null imageUri also leaves the tag image unused.
        if (imageUri != null && imageUri.isEmpty() && tagImage != null && !tagImage.isEmpty()) {
            imageUri = tagImage;
            updatePreview();
        }
    }

    public final void collectData() {
        // Genre goes to e and year to g, while fillFields takes year before genre.
        s1_2 tagModel = new s1_2();
        tagModel.a = getText(nameEdit);
        tagModel.b = getText(urlEdit);
        tagModel.c = getText(artistEdit);
        tagModel.d = getText(albumEdit);
        tagModel.e = getText(genreEdit);
        tagModel.f = imageUri;
        tagModel.g = getText(yearEdit);
        saveInfo(tagModel);
    }

    public final void updatePreview() {
        clearButton.setVisibility(imageUri.isEmpty() ? View.GONE : View.VISIBLE);

        BindingAdapters.loadImage(artworkView, imageUri, R.drawable.image_placeholder);
    }
}
