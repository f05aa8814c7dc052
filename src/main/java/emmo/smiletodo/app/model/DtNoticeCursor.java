/*
 * Writes DtNotice entities into ObjectBox along with their ToOne task relation. A DtNotice has no
 * string fields, so put needs only one native collect call, flagged as both first and complete.
 * That call comes after any pending related Task has been stored through a borrowed Task cursor.
 * The entity then gets the store reference for its relation.
 */
package emmo.smiletodo.app.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for "DtNotice".
 */
public final class DtNoticeCursor extends Cursor<DtNotice> {

    /**
     * Internal class to be used by ObjectBox to create a Cursor for "DtNotice".
     */
    @SuppressWarnings("unused")
    static final class Factory implements CursorFactory<DtNotice> {
        @Override
        public Cursor<DtNotice> createCursor(Transaction tx,
                                                        long cursor, BoxStore boxStoreForEntities) {
            return new DtNoticeCursor(tx, cursor, boxStoreForEntities);
        }
    }


    private static final DtNotice_.DtNoticeIdGetter ID_GETTER = DtNotice_.__ID_GETTER;

    private final static int __ID_createDate = DtNotice_.createDate.id;
    private final static int __ID_dayType = DtNotice_.dayType.id;
    private final static int __ID_hour = DtNotice_.hour.id;
    private final static int __ID_min = DtNotice_.min.id;
    private final static int __ID_isOn = DtNotice_.isOn.id;
    private final static int __ID_taskId = DtNotice_.taskId.id;

    public DtNoticeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DtNotice_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DtNotice entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
     public long put(DtNotice entity) {
        ToOne<Task> task = entity.task;
        // Stores a new or changed related Task before the notice itself; the finally closes the
        // borrowed Task cursor even on failure.
        if (task != null && task.internalRequiresPutTarget()) {
            Cursor<Task> targetCursor = getRelationTargetCursor(Task.class);
            try {
                task.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // One call does the whole put: the four string slots are empty, then come createDate,
        // taskId, dayType, hour, min and isOn as 1 or 0, with zeros padding the rest.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_createDate, entity.getCreateDate(),
                __ID_taskId, entity.getTaskId(),
                __ID_dayType, entity.getDayType(),
                __ID_hour, entity.getHour(),
                __ID_min, entity.getMin(),
                __ID_isOn, entity.isOn() ? 1 : 0,
                0, 0, 0, 0);
        // Writes back the id returned by the put, so a later put of this object updates it instead
        // of inserting.
        entity.setId(id);
        attachEntity(entity);
        return id;
    }

    private void attachEntity(DtNotice entity) {
        // Gives the entity the cursor's store reference, which its task relation uses.
        entity.__boxStore = boxStoreForEntities;
    }
}
