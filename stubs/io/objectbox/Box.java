// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import io.objectbox.internal.ReflectionCache;
import io.objectbox.query.QueryBuilder;

/**
 * The objects of one entity class. Puts run through the generated Cursor; reads build a fresh
 * object per row with the entity's no-argument constructor and set its fields by property name.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return entityInfo.getEntityClass();
    }

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    /** Returns the id the object is stored under; id 0 gets a new id. */
    public long put(T entity) {
        synchronized (store) {
            Transaction tx = new Transaction(store);
            long id;
            try (Cursor<T> cursor = tx.createCursor(getEntityClass())) {
                id = cursor.put(entity);
            }
            tx.commit();
            return id;
        }
    }

    public void put(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) return;
        synchronized (store) {
            Transaction tx = new Transaction(store);
            try (Cursor<T> cursor = tx.createCursor(getEntityClass())) {
                for (T entity : entities) cursor.put(entity);
            }
            tx.commit();
        }
    }

    /** Returns the object stored under the id, or null. */
    public T get(long id) {
        Map<Integer, Object> row = internalRow(id);
        return row == null ? null : internalEntity(row);
    }

    /** Returns false when no object is stored under the object's id. */
    public boolean remove(T entity) {
        List<Long> ids = new ArrayList<>();
        ids.add(entityInfo.getIdGetter().getId(entity));
        return internalRemove(ids) > 0;
    }

    /** Gives the object this store, so that its relations can be loaded. */
    public void attach(T entity) {
        ReflectionCache.set(entity, "__boxStore", store);
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** The objects whose relation id property holds the given id, in id order. */
    public List<T> internalGetBacklinkEntities(Property<T> relationIdProperty, long key) {
        return query().equal(relationIdProperty, key).build().find();
    }

    /** A snapshot of all rows in id order; stored rows are never changed, only replaced. */
    public List<Map<Integer, Object>> internalRows() {
        synchronized (store) {
            return new ArrayList<>(store.table(getEntityClass()).values());
        }
    }

    public Map<Integer, Object> internalRow(long id) {
        synchronized (store) {
            return store.table(getEntityClass()).get(id);
        }
    }

    /** Removes the rows of the ids and returns how many there were. */
    public long internalRemove(Collection<Long> ids) {
        synchronized (store) {
            long removed = 0;
            for (Long id : ids) if (store.table(getEntityClass()).remove(id) != null) removed++;
            Transaction tx = new Transaction(store);
            if (removed > 0) tx.changedClasses.add(getEntityClass());
            tx.commit();
            return removed;
        }
    }

    public T internalEntity(Map<Integer, Object> row) {
        try {
            T entity = getEntityClass().getDeclaredConstructor().newInstance();
            for (Property<T> property : entityInfo.getAllProperties()) {
                Field field = ReflectionCache.getField(getEntityClass(), property.name);
                Object value = row.get(property.id);
                long number = value instanceof Number ? ((Number) value).longValue() : 0;
                if (property.type == long.class) field.setLong(entity, number);
                else if (property.type == int.class) field.setInt(entity, (int) number);
                else if (property.type == boolean.class) field.setBoolean(entity, number != 0);
                else field.set(entity, value);
            }
            attach(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not read a " + getEntityClass().getSimpleName(), e);
        }
    }
}
