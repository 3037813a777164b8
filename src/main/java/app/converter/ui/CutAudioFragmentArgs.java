/*
 * Holds the audio cutting screen's arguments in a map keyed by name. Equality, hashing and the
 * printed form are all built from the single "audioID" entry.
 */
package app.converter.ui;

import java.util.HashMap;

public final class CutAudioFragmentArgs  {
  public final HashMap values;

  public CutAudioFragmentArgs() {
    values = new HashMap();
  }

  public long getAudioID() {
    // Expects a Long under "audioID". With no entry, the null result cannot unbox to long and the
    // call throws NullPointerException.
    return (long) values.get("audioID");
  }

  @SuppressWarnings("rawtypes")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CutAudioFragmentArgs that = (CutAudioFragmentArgs) object;
    if (values.containsKey("audioID") != that.values.containsKey("audioID")) {
      return false;
    }
  return getAudioID() == that.getAudioID();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // This is the usual long hash, which XORs the high and low 32 bits. For example, 0x1_0000_0002
    // gives 3, so the result is 31 + 3 = 34.
    result = 31 * result + (int) (getAudioID() ^ (getAudioID() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "CutAudioFragmentArgs{"
        + "audioID=" + getAudioID()
        + "}";
  }
}
