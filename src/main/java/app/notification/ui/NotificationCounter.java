/*
 * Keeps one shared list of notification ids that have already been counted, and tallies only new
 * notifications into buckets keyed 0 to 3. The instance is created on the first getInstance call.
 * countByCategory records every id it visits, so a second call with the same list returns all
 * zeros until clearSeen empties the list.
 */
package app.notification.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel;

public class NotificationCounter {

    private static NotificationCounter instance;
    private final List<Integer> seenIds = new ArrayList<Integer>();

    private NotificationCounter() {
    }

    public static NotificationCounter getInstance() {
        if (instance == null) {
            instance = new NotificationCounter();
        }
        return instance;
    }

    public void clearSeen() {
        seenIds.clear();
    }

    // counts notifications not seen before, grouped by their app view
    public Map<Integer, Integer> countByCategory(List<NotificationModel> notifications) {
        Map<Integer, Integer> counts = new HashMap<>();
        // Every key is present before counting, so the get calls below never unbox null. The loop
        // never increments key 0.
        counts.put(0, 0);
        counts.put(1, 0);
        counts.put(2, 0);
        counts.put(3, 0);
        for (NotificationModel item : notifications) {
            if (!seenIds.contains(item.getId())) {
                // App views 0, 1 and 2 go to key 1, view 3 to key 2, and views 4 and 5 to key 3.
                // Other views land in no bucket but are still marked seen. Example: unseen views
                // [0, 3, 3, 7] give {0:0, 1:1, 2:2, 3:0}.
                switch (item.getAppView()) {
                    case 0:
                    case 1:
                    case 2:
                        counts.put(1, counts.get(1) + 1);
                        break;
                    case 3:
                        counts.put(2, counts.get(2) + 1);
                        break;
                    case 4:
                    case 5:
                        counts.put(3, counts.get(3) + 1);
                        break;
                }
            }
            // Runs for seen items too, so an id can appear in the list more than once. contains
            // scans the whole list.
            seenIds.add(item.getId());
        }
        return counts;
    }
}
