/*
 * Writes Task objects into the ObjectBox store through a native cursor. put reads each field from
 * the entity and passes the values in four collect calls, keyed by property ids cached from Task_.
 * It then writes the returned id back into the entity, gives the entity the store reference and
 * applies its clockIns and notices lists. Task_ creates instances through the nested Factory.
 */
package emmo.smiletodo.app.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Task".
 */
public final class TaskCursor extends Cursor<Task> {
    /**
     * Shared with Task_, so the store and this cursor read ids the same way.
     */
    private final static Task_.TaskIdGetter ID_GETTER = Task_.__ID_GETTER;


    /**
     * Property ids are read once from Task_, so they follow any change there; no id property is
     * cached because the id travels as the key of the final collect call.
     */
    private final static int __ID_name = Task_.name.id;
    private final static int __ID_colorString = Task_.colorString.id;
    private final static int __ID_frequency = Task_.frequency.id;
    private final static int __ID_words = Task_.words.id;
    private final static int __ID_todoTime = Task_.todoTime.id;
    private final static int __ID_todoDate = Task_.todoDate.id;
    private final static int __ID_type = Task_.type.id;
    private final static int __ID_targetCount = Task_.targetCount.id;
    private final static int __ID_createDate = Task_.createDate.id;
    private final static int __ID_updateDate = Task_.updateDate.id;
    private final static int __ID_startDate = Task_.startDate.id;
    private final static int __ID_rateType = Task_.rateType.id;
    private final static int __ID_todoTimeEnable = Task_.todoTimeEnable.id;
    private final static int __ID_todoNoticeEnable = Task_.todoNoticeEnable.id;
    private final static int __ID_autoNote = Task_.autoNote.id;
    private final static int __ID_state = Task_.state.id;
    private final static int __ID_sortIndex = Task_.sortIndex.id;
    private final static int __ID_level = Task_.level.id;
    private final static int __ID_daysOfTarget = Task_.daysOfTarget.id;
    private final static int __ID_isDelete = Task_.isDelete.id;

    public TaskCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Task_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Task entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Task entity) {
        String name = entity.getName();
        // A null string gets slot id 0, which makes the collect call skip that value; for example,
        // a task with null words writes only name, colorString and frequency among its strings.
        int __id1 = name != null ? __ID_name : 0;
        String colorString = entity.getColorString();
        int __id2 = colorString != null ? __ID_colorString : 0;
        String frequency = entity.getFrequency();
        int __id6 = frequency != null ? __ID_frequency : 0;
        String words = entity.getWords();
        int __id10 = words != null ? __ID_words : 0;

        // PUT_FLAG_FIRST opens the put, the two middle calls pass flags 0, and only the last call
        // completes it, so this order of calls is required.
        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST,
                __id1, name, __id2, colorString, __id6, frequency, __id10, words);

        // The four leading id/value pairs and the two trailing pairs are zero or null, so this
        // call carries only the three long and three int values named.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_startDate, entity.getStartDate(),
                __ID_todoDate, entity.getTodoDate(),
                __ID_todoTime, entity.getTodoTime(),
                __ID_type, entity.getType(),
                __ID_targetCount, entity.getTargetCount(),
                __ID_rateType, entity.getRateType(),
                0,0, 0,0);

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_createDate, entity.getCreateDate(),
                __ID_updateDate, entity.getUpdateDate(),
                __ID_daysOfTarget, entity.getDaysOfTarget(),
                __ID_sortIndex, entity.getSortIndex(),
                __ID_level, entity.getLevel(),
                __ID_state, entity.getState(),
                0,0, 0,0);

        // The key is the entity's current id; this call completes the put and returns the id
        // stored, and booleans travel as 1 or 0 because these slots hold numbers.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_todoTimeEnable, entity.getTodoTimeEnable() ? 1 : 0,
                __ID_todoNoticeEnable, entity.getTodoNoticeEnable() ? 1 : 0,
                __ID_autoNote, entity.getAutoNote() ? 1 : 0,
                __ID_isDelete, entity.isDelete() ? 1 : 0
        );

        // The id is stored before the to-many lists are applied, so related ClockIn and DtNotice
        // objects can refer to this task's id.
        entity.setId(id);
        // Gives the entity the store so that its relation lists can load and save later.
        attachEntity(entity);
        checkApplyToManyToDb(entity.clockIns, ClockIn.class);checkApplyToManyToDb(entity.notices, DtNotice.class);
        return id;
    }

    private void attachEntity(Task entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Task_.__CURSOR_FACTORY holds one of these, so the store obtains TaskCursor instances through
     * Task_ rather than by naming this class.
     */
    static final class Factory implements CursorFactory<Task> {
        @Override
        public Cursor<Task> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TaskCursor(tx, cursor, boxStore);
        }
    }
}
