// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.relation;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.internal.ReflectionCache;
import io.objectbox.internal.ToOneGetter;

/**
 * A backlink to-many of an entity object: a list loaded on first use from the targets whose
 * to-one points at the entity. Added and removed targets are remembered, and putting the entity
 * points their to-one at it (or at nothing) and puts them.
 */
public class ToMany<TARGET> extends AbstractList<TARGET> {
    private final Object entity;
    private final RelationInfo<Object, TARGET> relationInfo;
    private List<TARGET> entities;
    private final List<TARGET> added = new ArrayList<>();
    private final List<TARGET> removed = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    @SuppressWarnings("unchecked")
    private List<TARGET> ensureEntities() {
        if (entities == null) {
            long id = relationInfo.sourceInfo.getIdGetter().getId(entity);
            BoxStore store = (BoxStore) ReflectionCache.get(entity, "__boxStore");
            if (id == 0) entities = new ArrayList<>();
            else if (store == null) throw new IllegalStateException("Cannot resolve relation for detached entities, call box.attach(entity) beforehand.");
            else entities = store.boxFor(relationInfo.targetInfo.getEntityClass())
                    .internalGetBacklinkEntities((io.objectbox.Property<TARGET>) relationInfo.targetIdProperty, id);
        }
        return entities;
    }

    @Override
    public TARGET get(int index) {
        return ensureEntities().get(index);
    }

    @Override
    public int size() {
        return ensureEntities().size();
    }

    @Override
    public void add(int index, TARGET target) {
        ensureEntities().add(index, target);
        removed.removeIf(t -> t == target);
        added.add(target);
    }

    @Override
    public TARGET remove(int index) {
        TARGET target = ensureEntities().remove(index);
        added.removeIf(t -> t == target);
        removed.add(target);
        return target;
    }

    @Override
    public TARGET set(int index, TARGET target) {
        TARGET old = remove(index);
        add(index, target);
        return old;
    }

    public boolean internalCheckApplyToDbRequired() {
        return !added.isEmpty() || !removed.isEmpty();
    }

    /** Called by the source's cursor once the source has its id. */
    public void internalApplyToDb(Cursor<?> sourceCursor, Cursor<TARGET> targetCursor) {
        ToOneGetter<TARGET, Object> getter = relationInfo.backlinkToOneGetter;
        long entityId = relationInfo.sourceInfo.getIdGetter().getId(entity);
        for (TARGET target : added) {
            ToOne<Object> toOne = getter.getToOne(target);
            if (toOne.getTargetId() != entityId || relationInfo.targetInfo.getIdGetter().getId(target) == 0) {
                toOne.setTarget(entity);
                targetCursor.put(target);
            }
        }
        for (TARGET target : removed) {
            ToOne<Object> toOne = getter.getToOne(target);
            if (toOne.getTargetId() == entityId) {
                toOne.setTarget(null);
                targetCursor.put(target);
            }
        }
        added.clear();
        removed.clear();
    }
}
