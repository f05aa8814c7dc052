// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox;

import java.util.LinkedHashSet;
import java.util.Set;

/** A write transaction: rows go straight into the store; commit saves and announces the changed entity classes. */
public class Transaction {
    final BoxStore store;
    final Set<Class<?>> changedClasses = new LinkedHashSet<>();

    Transaction(BoxStore store) {
        this.store = store;
    }

    <T> Cursor<T> createCursor(Class<T> entityClass) {
        return store.entityInfo(entityClass).getCursorFactory().createCursor(this, 0, store);
    }

    void commit() {
        store.commit(changedClasses);
    }
}
