/*
 * Rebuilds the preview screen's arguments from a Bundle, reading the same three keys that
 * ActionSelectVideoToPreviewVideo.getArguments writes. fromBundle is how a filled instance is
 * made; the getters, equals, hashCode and toString then read the values map.
 */
package app.converter.ui;

import android.os.Bundle;

import java.util.HashMap;

public final class PreviewVideoFragmentArgs {
    /**
     * Empty after the no-argument constructor. getMediaStoreID, hashCode and toString need the map
     * filled by fromBundle first, because unboxing a missing Long throws NullPointerException.
     */
    public final HashMap values;

    public PreviewVideoFragmentArgs() {
        this.values = new HashMap();
    }

    public static PreviewVideoFragmentArgs fromBundle(Bundle bundle) {
        PreviewVideoFragmentArgs previewVideoFragmentArgs = new PreviewVideoFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(PreviewVideoFragmentArgs.class.getClassLoader());
        // Keys are required in the order pathVideo, title, mediaStoreID, and the first missing one
        // throws. A key that is present with a null string throws the non-null message instead.
        if (bundle.containsKey("pathVideo")) {
            String string = bundle.getString("pathVideo");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"pathVideo\" is marked as non-null but was passed a null value.");
            }
            previewVideoFragmentArgs.values.put("pathVideo", string);
            if (bundle.containsKey("title")) {
                String string2 = bundle.getString("title");
                if (string2 == null) {
                    throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                }
                previewVideoFragmentArgs.values.put("title", string2);
                if (bundle.containsKey("mediaStoreID")) {
                    // getLong has no null case, so any stored long is accepted, including 0.
                    previewVideoFragmentArgs.values.put("mediaStoreID", Long.valueOf(bundle.getLong("mediaStoreID")));
                    return previewVideoFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"mediaStoreID\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"pathVideo\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PreviewVideoFragmentArgs.class == obj.getClass()) {
            PreviewVideoFragmentArgs previewVideoFragmentArgs = (PreviewVideoFragmentArgs) obj;
            // Compares presence and then value, key by key, and returns false at the first
            // difference.
            if (this.values.containsKey("pathVideo") != previewVideoFragmentArgs.values.containsKey("pathVideo")) {
                return false;
            }
            if (getPathVideo() == null ? previewVideoFragmentArgs.getPathVideo() != null : !getPathVideo().equals(previewVideoFragmentArgs.getPathVideo())) {
                return false;
            }
            if (this.values.containsKey("title") != previewVideoFragmentArgs.values.containsKey("title")) {
                return false;
            }
            if (getTitle() == null ? previewVideoFragmentArgs.getTitle() != null : !getTitle().equals(previewVideoFragmentArgs.getTitle())) {
                return false;
            }
            if (this.values.containsKey("mediaStoreID") != previewVideoFragmentArgs.values.containsKey("mediaStoreID")) {
                return false;
            }
            return getMediaStoreID() == previewVideoFragmentArgs.getMediaStoreID();
        }
        return false;
    }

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
        // Unlike the direction's hash, no action ID is added. With path hash 1, title hash 2 and
        // ID 3 it gives (32 * 31 + 2) * 31 + 3 = 30817.
        return (((getPathVideo() != null ? getPathVideo().hashCode() : 0) + 31) * 31 + (getTitle() != null ? getTitle().hashCode() : 0)) * 31
                + (int) (getMediaStoreID() ^ (getMediaStoreID() >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PreviewVideoFragmentArgs{pathVideo=");
        sb.append(getPathVideo());
        sb.append(", title=");
        sb.append(getTitle());
        sb.append(", mediaStoreID=");
        sb.append(getMediaStoreID());
        sb.append("}");
        return sb.toString();
    }
}
