/*
 * Holds the folder detail screen's arguments in a name-keyed map. Comparison, hashing and printing
 * all use the single "folderPath" entry. The constructor leaves the map empty.
 */
package app.converter.ui;

import java.util.HashMap;

public final class FolderDetailFragmentArgs  {
  public final HashMap values;

  public FolderDetailFragmentArgs() {
    values = new HashMap();
  }

  public String getFolderPath() {
    // Returns null when there is no "folderPath" entry and when the entry's value is null.
    return (String) values.get("folderPath");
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
    FolderDetailFragmentArgs that = (FolderDetailFragmentArgs) object;
    // Presence is checked first. So an instance whose key maps to null differs from one with no
    // key at all, even though both read their path as null.
    if (values.containsKey("folderPath") != that.values.containsKey("folderPath")) {
      return false;
    }
    if (getFolderPath() != null ? !getFolderPath().equals(that.getFolderPath()) : that.getFolderPath() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // An absent or null path adds 0, which makes the hash 31.
    result = 31 * result + (getFolderPath() != null ? getFolderPath().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FolderDetailFragmentArgs{"
        + "folderPath=" + getFolderPath()
        + "}";
  }
}
