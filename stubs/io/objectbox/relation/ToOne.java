// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.internal.ReflectionCache;

/**
 * A to-one relation of an entity object. The target id lives in the entity's own field (named
 * by the relation's targetIdProperty); the target is loaded from the entity's store on first read.
 */
public class ToOne<TARGET> {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private TARGET target;
    private long resolvedTargetId;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    /** Null when the target id is 0 or no object is stored under it. */
    public TARGET getTarget() {
        long targetId = getTargetId();
        if (targetId != resolvedTargetId) {
            BoxStore store = (BoxStore) ReflectionCache.get(entity, "__boxStore");
            if (store == null) throw new IllegalStateException("Cannot resolve relation for detached entities, call box.attach(entity) beforehand.");
            target = store.boxFor(relationInfo.targetInfo.getEntityClass()).get(targetId);
            resolvedTargetId = targetId;
        }
        return target;
    }

    /** Sets the target and the entity's target id field; a target not yet put keeps id 0 until the entity is put. */
    public void setTarget(TARGET target) {
        long targetId = target == null ? 0 : relationInfo.targetInfo.getIdGetter().getId(target);
        setTargetId(targetId);
        this.target = target;
        resolvedTargetId = targetId;
    }

    public long getTargetId() {
        return (Long) ReflectionCache.get(entity, relationInfo.targetIdProperty.name);
    }

    public void setTargetId(long targetId) {
        ReflectionCache.set(entity, relationInfo.targetIdProperty.name, targetId);
    }

    /** True for a target object that has never been put. */
    public boolean internalRequiresPutTarget() {
        return target != null && getTargetId() == 0;
    }

    public void internalPutTarget(Cursor<TARGET> targetCursor) {
        resolvedTargetId = targetCursor.put(target);
        setTargetId(resolvedTargetId);
    }
}
