/*
 * Describes one navigation action from the folder screen to the folder detail screen, carrying a
 * single required folder path. The constructor rejects null and stores the path in a map.
 * getArguments copies the path into a Bundle under the same key, and getActionId gives the
 * navigation graph action for the controller to follow.
 */
package app.converter.ui;

import android.os.Bundle;

import com.daltano.mp3videoconverter.videotomp3converter.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionFolderToDetailDirections  implements NavDirections {
  public final HashMap values;

  public ActionFolderToDetailDirections(String folderPath) {
    this.values = new HashMap();
    // The check runs before the put, so every constructed instance holds a non-null "folderPath"
    // entry.
    if (folderPath == null) {
      throw new IllegalArgumentException("Argument \"folderPath\" is marked as non-null but was passed a null value.");
    }
    this.values.put("folderPath", folderPath);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key check leaves the Bundle empty, rather than holding a null string, if the map lacks
    // the entry.
    if (values.containsKey("folderPath")) {
      String folderPath = (String) values.get("folderPath");
      __result.putString("folderPath", folderPath);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_folderFragment_to_folderDetailFragment;
  }

  @SuppressWarnings("unchecked")
  public String getFolderPath() {
    return (String) values.get("folderPath");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionFolderToDetailDirections that = (ActionFolderToDetailDirections) object;
    if (values.containsKey("folderPath") != that.values.containsKey("folderPath")) {
      return false;
    }
    // This is a null-safe comparison: two null paths count as equal, and otherwise String.equals
    // decides.
    if (getFolderPath() != null ? !getFolderPath().equals(that.getFolderPath()) : that.getFolderPath() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash mixes the path's hash, or 0 for null, with the action id.
    result = 31 * result + (getFolderPath() != null ? getFolderPath().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionFolderFragmentToFolderDetailFragment(actionId=" + getActionId() + "){"
        + "folderPath=" + getFolderPath()
        + "}";
  }
}
