// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.reactive;

/** Runs the delivery of a subscription on a chosen thread. */
public interface Scheduler {
    void run(Runnable runnable);
}
