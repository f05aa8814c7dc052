// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.reactive;

/** Receives what the query, the transformer or the observer of a subscription threw. */
public interface ErrorObserver {
    void onError(Throwable th);
}
