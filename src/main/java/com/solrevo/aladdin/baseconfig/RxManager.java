/*
 * Keeps every subscription in one CompositeSubscription so that clear cancels them all; the map
 * only adds a name to some of them.
 */
package com.solrevo.aladdin.baseconfig;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds a presenter's subscriptions, some under a tag so that they can be cancelled alone.
 */
public class RxManager {
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private final Map<String, Subscription> tagged = new HashMap<>();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void addWithTag(String tag, Subscription subscription) {
        // Cancels any earlier subscription under the same tag, so a repeated request replaces the
        // one still running.
        cancelByTag(tag);
        tagged.put(tag, subscription);
        subscriptions.add(subscription);
    }

    public void cancelByTag(String tag) {
        Subscription subscription = tagged.remove(tag);
        if (subscription != null) {
            subscriptions.remove(subscription);
        }
    }

    public void clear() {
        tagged.clear();
        subscriptions.unsubscribe();
        // An unsubscribed CompositeSubscription cancels anything added to it later at once, so a
        // fresh one is needed before the manager can be used again.
        subscriptions = new CompositeSubscription();
    }
}
