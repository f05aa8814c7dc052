/*
 * Writes ClockIn entities into ObjectBox together with their ToOne task relation. put first stores
 * a pending related Task through a borrowed Task cursor. It then sends the entity's fields in two
 * native collect calls: the first opens the put with strings and several numbers, and the second
 * completes it with the rest and returns the id. Afterwards the entity receives the store
 * reference that its relation needs.
 */
package emmo.smiletodo.app.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for "ClockIn".
 */
public final class ClockInCursor extends Cursor<ClockIn> {

    /**
     * Internal class to be used by ObjectBox to create a Cursor for "ClockIn".
     */
    @SuppressWarnings("unused")
    static final class Factory implements CursorFactory<ClockIn> {
        @Override
        public Cursor<ClockIn> createCursor(Transaction tx,
                                                        long cursor, BoxStore boxStoreForEntities) {
            return new ClockInCursor(tx, cursor, boxStoreForEntities);
        }
    }


    private static final ClockIn_.ClockInIdGetter ID_GETTER = ClockIn_.__ID_GETTER;

    private final static int __ID_clockDate = ClockIn_.clockDate.id;
    private final static int __ID_count = ClockIn_.count.id;
    private final static int __ID_date = ClockIn_.date.id;
    private final static int __ID_dateYMD = ClockIn_.dateYMD.id;
    private final static int __ID_done = ClockIn_.done.id;
    private final static int __ID_medias = ClockIn_.medias.id;
    private final static int __ID_note = ClockIn_.note.id;
    private final static int __ID_noteUpdateTime = ClockIn_.noteUpdateTime.id;
    private final static int __ID_createDate = ClockIn_.createDate.id;
    private final static int __ID_changeDate = ClockIn_.changeDate.id;
    private final static int __ID_taskId = ClockIn_.taskId.id;

    public ClockInCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ClockIn_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ClockIn entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
     public long put(ClockIn entity) {
        ToOne<Task> task = entity.task;
        // internalRequiresPutTarget decides whether the task must be written first; this happens
        // before any field is read, so the task id written below reflects a task stored here.
        if (task != null && task.internalRequiresPutTarget()) {
            Cursor<Task> targetCursor = getRelationTargetCursor(Task.class);
            try {
                task.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String dateYMD = entity.getDateYMD();
        // Null strings get property id 0, like the padding slots, so they are written as no value.
        int __id2 = dateYMD != null ? __ID_dateYMD : 0;
        String medias = entity.getMedias();
        int __id3 = medias != null ? __ID_medias : 0;
        String note = entity.getNote();
        int __id4 = note != null ? __ID_note : 0;

        // First call carries the three strings, one unused string slot, and clockDate, date,
        // noteUpdateTime, count and done as 1 or 0, with zeros padding the remaining slots.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id2, dateYMD,
                __id3, medias,
                __id4, note,
                0, null,
                __ID_clockDate, entity.getClockDate(),
                __ID_date, entity.getDate(),
                __ID_noteUpdateTime, entity.getNoteUpdateTime(),
                __ID_count, entity.getCount(),
                __ID_done, entity.getDone() ? 1 : 0,
                0, 0, 0, 0, 0, 0);

        // The completing call sends createDate, changeDate and taskId with the entity id; only
        // this call, flagged PUT_FLAG_COMPLETE, returns the stored id.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_createDate, entity.getCreateDate(),
                __ID_changeDate, entity.getChangeDate(),
                __ID_taskId, entity.getTaskId(),
                0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);
        // Hands the entity the cursor's box store, which its task relation uses to load its target
        // later.
        attachEntity(entity);
        return id;
    }

    private void attachEntity(ClockIn entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
