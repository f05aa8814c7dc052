// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.internal;

import java.util.List;

/** Reads the ToMany field of an entity object. */
public interface ToManyGetter<SOURCE, TARGET> {
    List<TARGET> getToMany(SOURCE object);
}
