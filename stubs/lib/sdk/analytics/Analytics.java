// Stand-in for the analytics service's SDK, which can't be had here: it keeps each event with its
// parameters and writes it to the log, and drops the events on its filter's black list.
package lib.sdk.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lib.sdk.event.log.DebugLog;

public final class Analytics {
    private static final Analytics instance = new Analytics();
    private static final Filter filter = new Filter();

    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public static Analytics getInstance() {
        return instance;
    }

    public static Filter getFilter() {
        return filter;
    }

    public void onEvent(String name, Map<String, String> params) {
        if (filter.blackList.contains(name)) {
            return;
        }
        events.add(new Event(name, params));
        DebugLog.log("event " + name + " " + params);
    }

    /**
     * The events kept so far, oldest first.
     */
    public List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static final class Filter {
        public final Set<String> blackList = Collections.synchronizedSet(new HashSet<>());
    }

    public static final class Event {
        public final String name;
        public final Map<String, String> params;

        Event(String name, Map<String, String> params) {
            this.name = name;
            this.params = params;
        }
    }
}
