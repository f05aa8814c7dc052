// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.reactive;

import java.util.ArrayList;
import java.util.List;

/** Collects subscriptions so that one cancel call ends them all. */
public class DataSubscriptionList implements DataSubscription {
    private final List<DataSubscription> subscriptions = new ArrayList<>();

    public synchronized void add(DataSubscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public synchronized void cancel() {
        for (DataSubscription subscription : subscriptions) subscription.cancel();
        subscriptions.clear();
    }
}
