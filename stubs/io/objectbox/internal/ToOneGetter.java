// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.internal;

import io.objectbox.relation.ToOne;

/** Reads the ToOne field of an entity object. */
public interface ToOneGetter<SOURCE, TARGET> {
    ToOne<TARGET> getToOne(SOURCE object);
}
