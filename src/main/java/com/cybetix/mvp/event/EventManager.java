package com.cybetix.mvp.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts Events on the default EventBus. Subscribers receive them in their @Subscribe
 * onEvent(Event) methods.
 */
public class EventManager {

    /**
     * Registering twice is ignored, so a fragment whose view is created again stays registered
     * once.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Event event) {
        EventBus.getDefault().post(event);
    }

    /**
     * The last sticky Event is kept and also delivered to sticky subscribers that register later.
     */
    public static void postSticky(Event event) {
        EventBus.getDefault().postSticky(event);
    }
}
