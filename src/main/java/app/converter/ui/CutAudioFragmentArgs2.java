/*
 * Navigation directions that carry one long audioID from the audios screen to the cut-audio
 * screen. The id is kept in a map, and getArguments copies it into a Bundle under the same key.
 * equals and hashCode are based on that id together with the fixed action id.
 */
package app.converter.ui;

import android.os.Bundle;

import com.daltano.mp3videoconverter.videotomp3converter.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class CutAudioFragmentArgs2 implements NavDirections {
    public final HashMap arguments;

    public CutAudioFragmentArgs2(long audioId) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("audioID", Long.valueOf(audioId));
    }

    @Override // NavDirections
    public final int getActionId() {
        return R.id.action_audiosFragment_to_cutAudioFragment;
    }

    @Override // NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        // The constructor always puts the key, so the Bundle always carries audioID.
        if (hashMap.containsKey("audioID")) {
            bundle.putLong("audioID", ((Long)hashMap.get("audioID")).longValue());
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            CutAudioFragmentArgs2 cutAudioFragmentArgs2 = (CutAudioFragmentArgs2)obj;
            if (this.arguments.containsKey("audioID") != cutAudioFragmentArgs2.arguments.containsKey("audioID")) {
                return false;
            }
            return getAudioID() == cutAudioFragmentArgs2.getAudioID();
        }
        return false;
    }

    public final long getAudioID() {
        // Unboxing relies on the key being present, which the constructor ensures.
        return (Long)this.arguments.get("audioID");
    }

    public final int hashCode() {
        // The long is folded into an int by XOR of its two halves; e.g. id 1 gives (1 + 31) * 31 =
        // 992, plus the action id.
        return ((int)(getAudioID() ^ (getAudioID() >>> 32)) + 31) * 31 + R.id.action_audiosFragment_to_cutAudioFragment;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionAudiosFragmentToCutAudioFragment(actionId=2131361905){audioID=");
        sb.append(getAudioID());
        sb.append("}");
        return sb.toString();
    }
}
