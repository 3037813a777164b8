package app.callbacks;

import model.ConfigProvider;

import java.util.Comparator;

public final class EntryComparator implements Comparator {

    public final int order;

    public EntryComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        ConfigProvider entry1 = (ConfigProvider) obj;
        ConfigProvider entry2 = (ConfigProvider) obj2;

        // 1 sorts by date ascending, 2 by date descending, 5 by duration ascending, 6 by duration
        // descending and 3 by name ascending. Any other value sorts by name descending. Name order
        // is case-sensitive.
        int order = this.order;
        if (order == 1) {
            return Long.compare(entry1.dateModified, entry2.dateModified);
        }
        if (order == 2) {
            return Long.compare(entry2.dateModified, entry1.dateModified);
        }
        if (order == 5) {
            return Long.compare(entry1.duration, entry2.duration);
        }
        if (order == 6) {
            return Long.compare(entry2.duration, entry1.duration);
        }
        if (order == 3) {
            return entry1.name.compareTo(entry2.name);
        }
        return entry2.name.compareTo(entry1.name);
    }
}
