// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.internal;

/** Reads the id of an entity object. */
public interface IdGetter<T> {
    long getId(T object);
}
