/*
 * Navigation direction to the preview screen that carries a video path, a title and a media store
 * ID. The constructor checks the two strings and stores all three in values. getArguments copies
 * each one into a Bundle under the same key names that PreviewVideoFragmentArgs.fromBundle reads.
 * equals, hashCode and toString read the values back through the getters.
 */
package app.converter.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionSelectVideoToPreviewVideo implements NavDirections {
    public final HashMap values;

    public ActionSelectVideoToPreviewVideo(String pathVideo, String title, long mediaStoreID) {
        HashMap hashMap = new HashMap();
        this.values = hashMap;
        // pathVideo is checked before title, so when both are null the error names pathVideo.
        // mediaStoreID is stored only after both strings pass, and a failed check throws before
        // any instance is returned.
        if (pathVideo != null) {
            hashMap.put("pathVideo", pathVideo);
            if (title != null) {
                hashMap.put("title", title);
                hashMap.put("mediaStoreID", Long.valueOf(mediaStoreID));
                return;
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"pathVideo\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is copied only if it is present; after the constructor, all three always are.
        if (this.values.containsKey("pathVideo")) {
            bundle.putString("pathVideo", (String) this.values.get("pathVideo"));
        }
        if (this.values.containsKey("title")) {
            bundle.putString("title", (String) this.values.get("title"));
        }
        if (this.values.containsKey("mediaStoreID")) {
            bundle.putLong("mediaStoreID", ((Long) this.values.get("mediaStoreID")).longValue());
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return 2131361929;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionSelectVideoToPreviewVideo.class == obj.getClass()) {
            ActionSelectVideoToPreviewVideo actionSelectVideoToPreviewVideo = (ActionSelectVideoToPreviewVideo) obj;
            // Keys are compared one at a time, first for presence and then for value, and the
            // first difference returns false. Strings use equals behind a null-safe branch.
            if (this.values.containsKey("pathVideo") != actionSelectVideoToPreviewVideo.values.containsKey("pathVideo")) {
                return false;
            }
            if (getPathVideo() == null ? actionSelectVideoToPreviewVideo.getPathVideo() != null : !getPathVideo().equals(actionSelectVideoToPreviewVideo.getPathVideo())) {
                return false;
            }
            if (this.values.containsKey("title") != actionSelectVideoToPreviewVideo.values.containsKey("title")) {
                return false;
            }
            if (getTitle() == null ? actionSelectVideoToPreviewVideo.getTitle() != null : !getTitle().equals(actionSelectVideoToPreviewVideo.getTitle())) {
                return false;
            }
            return this.values.containsKey("mediaStoreID") == actionSelectVideoToPreviewVideo.values.containsKey("mediaStoreID") && getMediaStoreID() == actionSelectVideoToPreviewVideo.getMediaStoreID();
        }
        return false;
    }

    /**
     * Unboxes the stored Long. On an instance from this constructor the key is always present.
     */
    public final long getMediaStoreID() {
        return ((Long) this.values.get("mediaStoreID")).longValue();
    }

    public final String getPathVideo() {
        return (String) this.values.get("pathVideo");
    }

    public final String getTitle() {
        return (String) this.values.get("title");
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over path, title, folded ID and action ID that wraps on int
        // overflow. With path hash 1, title hash 2 and ID 3 it gives ((32 * 31 + 2) * 31 + 3) * 31
        // = 955327, plus the action ID.
        return ((((getPathVideo() != null ? getPathVideo().hashCode() : 0) + 31) * 31 + (getTitle() != null ? getTitle().hashCode() : 0)) * 31
                + (int) (getMediaStoreID() ^ (getMediaStoreID() >>> 32))) * 31 + 2131361929;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionSelectVideoToPreviewVideoFragment(actionId=");
        sb.append(2131361929);
        sb.append("){pathVideo=");
        sb.append(getPathVideo());
        sb.append(", title=");
        sb.append(getTitle());
        sb.append(", mediaStoreID=");
        sb.append(getMediaStoreID());
        sb.append("}");
        return sb.toString();
    }
}
