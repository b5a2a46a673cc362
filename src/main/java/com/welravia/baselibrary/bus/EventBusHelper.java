package com.welravia.baselibrary.bus;

import org.simple.eventbus.EventBus;

/**
 * Posts an event to the subscribers of a tag on the app's EventBus.
 */
public final class EventBusHelper {
    private EventBusHelper() {
    }

    public static void post(Object event, String tag) {
        EventBus.getDefault().post(event, tag);
    }
}
