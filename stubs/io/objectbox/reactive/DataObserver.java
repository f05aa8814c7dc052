// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.reactive;

/** Receives the data of a subscription: at once, then after each change. */
public interface DataObserver<T> {
    void onData(T data);
}
