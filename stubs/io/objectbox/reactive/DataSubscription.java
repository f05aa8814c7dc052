// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.reactive;

/** A running subscription; cancel stops all further deliveries. */
public interface DataSubscription {
    void cancel();
}
