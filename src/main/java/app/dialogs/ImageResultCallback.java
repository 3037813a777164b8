/*
 * Receives both activity results of an ImagePickerFragment, chosen by kind. Kind 0 gets the picked
 * content URI, accepts only a few image MIME types, and starts a square UCrop screen that writes
 * to a file from b_2.B; other types produce a snackbar. Any other kind reads the crop result,
 * stores its URI in imageUri or reports an error, and refreshes the preview.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

import com.google.android.material.snackbar.Snackbar;
import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;

import ui.base.BaseActivity;

public final class ImageResultCallback implements ActivityResultCallback {
    public final int kind;
    public final ImagePickerFragment owner;

    public ImageResultCallback(ImagePickerFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            case 0:
                Uri uri = (Uri) obj;
                ImagePickerFragment imagePickerFragment = this.owner;
                // Returns when the fragment has no context or the picker returned no URI, as
                // happens on cancel.
                if (imagePickerFragment.getContext() == null || uri == null) {
                    return;
                }
                String type = imagePickerFragment.getContext().getContentResolver().getType(uri);

                boolean isSupported = false;
                // Types must match one of these entries exactly; a null type never matches.
                String[] supported = {"image/png", "image/jpg", "image/jpeg", "image/tif", "image/svg", "image/exr"};
                for (String type2 : supported) {
                    if (type != null && type.equals(type2)) {
                        isSupported = true;
                        break;
                    }
                }

                if (isSupported) {
                    try {
                        File cacheFile = android.support.v4.media.session.b_2.B();
                        // If no file is returned, nothing is launched and the method still
                        // returns.
                        if (cacheFile != null) {
                            Uri destinationUri = Uri.fromFile(cacheFile);
                            // withAspectRatio(1f, 1f) forces a square crop.
                            UCrop uCrop = UCrop.of(uri, destinationUri).withAspectRatio(1f, 1f);
                            imagePickerFragment.cropLauncher.launch(uCrop.getIntent(imagePickerFragment.requireContext()));
                        }
                        return;
                    } catch (IOException | NullPointerException e) {
                        imagePickerFragment.updatePreview();
                        return;
                    }
                }

                String string = imagePickerFragment.getString(R.string.error_format_not_supported);
                // The snackbar needs a BaseActivity root view, so other hosts get no message. The
                // duration 0 is Snackbar.LENGTH_LONG.
                if (imagePickerFragment.getActivity() instanceof BaseActivity) {
                    Snackbar.make(((BaseActivity) imagePickerFragment.getActivity()).binding.getRoot(), string, 0).show();
                    return;
                }
                return;
            default:
                ActivityResult res = (ActivityResult) obj;
                ImagePickerFragment imagePickerFragment2 = this.owner;
                imagePickerFragment2.getClass();
                Intent intent = res.getData();
                // A result without data leaves both imageUri and the preview untouched.
                if (intent != null) {
                    Uri resultUri = UCrop.getOutput(intent);
                    // A null crop output keeps the previous image and shows the error. The preview
                    // is refreshed in both cases.
                    if (resultUri != null) {
                        imagePickerFragment2.imageUri = resultUri.toString();
                    } else {
                        String string2 = imagePickerFragment2.getString(R.string.error_crash_image);
                        if (imagePickerFragment2.getActivity() instanceof BaseActivity) {
                            Snackbar.make(((BaseActivity) imagePickerFragment2.getActivity()).binding.getRoot(), string2, 0).show();
                        }
                    }
                    imagePickerFragment2.updatePreview();
                }
        }
    }
}
