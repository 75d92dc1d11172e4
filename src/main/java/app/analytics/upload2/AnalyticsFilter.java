/*
 * Builds a new mutable set of five fixed event ids on each call, so a caller can change its copy
 * without affecting other callers.
 */
package app.analytics.upload2;

import java.util.HashSet;
import java.util.Set;

public class AnalyticsFilter {

    public static Set<Integer> getExcludedEventIds() {
        Set<Integer> excludedEventIds = new HashSet<>();
        excludedEventIds.add(20001);
        excludedEventIds.add(21001);
        excludedEventIds.add(21002);
        excludedEventIds.add(21003);
        excludedEventIds.add(21004);
        return excludedEventIds;
    }
}
