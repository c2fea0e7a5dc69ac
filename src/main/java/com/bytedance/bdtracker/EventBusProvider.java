/*
 * Hands out the library's single default EventBus, shared by every caller.
 */
package com.bytedance.bdtracker;

import org.greenrobot.eventbus.EventBus;

public class EventBusProvider {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
