/*
 * Navigation direction that carries one video ID: the constructor stores it in the values map, and
 * getArguments copies it into a Bundle under "videoID". equals, hashCode and toString all read it
 * back through getVideoID.
 */
package app.converter.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionSelectVideoToConvertSingle implements NavDirections {
    /**
     * Keyed by argument name. The constructor always adds "videoID", so getVideoID never unboxes a
     * missing entry on an instance built here.
     */
    public final HashMap values;

    public ActionSelectVideoToConvertSingle(long videoID) {
        HashMap hashMap = new HashMap();
        this.values = hashMap;
        hashMap.put("videoID", Long.valueOf(videoID));
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("videoID")) {
            bundle.putLong("videoID", ((Long) this.values.get("videoID")).longValue());
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return 2131361928;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionSelectVideoToConvertSingle.class == obj.getClass()) {
            ActionSelectVideoToConvertSingle actionSelectVideoToConvertSingle = (ActionSelectVideoToConvertSingle) obj;
            // Two directions are equal only when both hold the key or both lack it, and their IDs
            // match.
            return this.values.containsKey("videoID") == actionSelectVideoToConvertSingle.values.containsKey("videoID") && getVideoID() == actionSelectVideoToConvertSingle.getVideoID();
        }
        return false;
    }

    public final long getVideoID() {
        return ((Long) this.values.get("videoID")).longValue();
    }

    @Override
    public final int hashCode() {
        // The long ID is folded to an int by XORing its high and low words. For videoID 5 the
        // result is (5 + 31) * 31 = 1116, plus the action ID.
        return (((int) (getVideoID() ^ (getVideoID() >>> 32))) + 31) * 31 + 2131361928;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionSelectVideoToConvertSingleFragment(actionId=");
        sb.append(2131361928);
        sb.append("){videoID=");
        sb.append(getVideoID());
        sb.append("}");
        return sb.toString();
    }
}
