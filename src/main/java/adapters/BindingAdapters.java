package adapters;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rate.lib.RateDialogActivity;

/**
 * The app's helpers for bound views: images loaded by Glide with a placeholder, and the rating
 * prompt.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Shows url (a path, content uri or data uri) in view; the placeholder stands while it loads, or when there is none. */
    public static void loadImage(ImageView view, String url, int placeholderRes) {
        if (url == null || url.isEmpty()) {
            Glide.with(view).clear(view);
            view.setImageResource(placeholderRes);
            return;
        }
        Glide.with(view).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
    }

    /** Opens the rating prompt. */
    public static void showRating(Context context) {
        context.startActivity(new Intent(context, RateDialogActivity.class));
    }
}
