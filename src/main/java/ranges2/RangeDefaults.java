/*
 * Holds one shared default ViewClickListener, constructed with the argument 25.
 */
package ranges2;

import ui.ViewClickListener;

public interface RangeDefaults {
    ViewClickListener DEFAULT_RANGE_INDEX = new ViewClickListener(25);
}
