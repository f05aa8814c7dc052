/*
 * Describes the DtNotice entity to the ObjectBox store. Static Property descriptors pair each Java
 * field with its model property id and its database name. The EntityInfo methods then hand those
 * constants, the id reader and the cursor factory to the store. MyObjectBox registers __INSTANCE,
 * Task_ reuses taskId for its notices relation, and queries can name the properties directly.
 */
package emmo.smiletodo.app.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DtNotice_ implements EntityInfo<DtNotice> {

    public static final String __DB_NAME = "DtNotice";

    /**
     * Matches the entity id 6 that MyObjectBox.buildEntityDtNotice declares for DtNotice.
     */
    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "DtNotice";

    public static final Class<DtNotice> __ENTITY_CLASS = DtNotice.class;

    public static final CursorFactory<DtNotice> __CURSOR_FACTORY = new DtNoticeCursor.Factory();

    static final DtNoticeIdGetter __ID_GETTER = new DtNoticeIdGetter();

    /**
     * Sits after the constants above and before the Property fields, which take it as their owner;
     * static fields initialise in text order, so moving it below them would hand them null.
     */
    public final static DtNotice_ __INSTANCE = new DtNotice_();

    /**
     * Arguments are owner, ordinal in __ALL_PROPERTIES, model property id, Java type, field name,
     * id flag and database name; id is the only property marked true.
     */
    public final static Property<DtNotice> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DtNotice> createDate = new Property<>(__INSTANCE, 1, 2, long.class, "createDate", false, "create_date");

    public final static Property<DtNotice> dayType = new Property<>(__INSTANCE, 2, 3, int.class, "dayType", false, "day_type");

    /**
     * Uses the shorter constructor with no separate database name, so the column is simply hour,
     * as the model lists it; min below works the same way.
     */
    public final static Property<DtNotice> hour = new Property<>(__INSTANCE, 3, 4, int.class, "hour");

    public final static Property<DtNotice> min = new Property<>(__INSTANCE, 4, 5, int.class, "min");

    public final static Property<DtNotice> isOn = new Property<>(__INSTANCE, 5, 6, boolean.class, "isOn", false, "is_on");

    /**
     * Holds the id of the owning Task; the task relation below reads and writes the link through
     * this property, and the model gives it an index.
     */
    public final static Property<DtNotice> taskId = new Property<>(__INSTANCE, 6, 7, long.class, "taskId");

    @SuppressWarnings("unchecked")
    public final static Property<DtNotice>[] __ALL_PROPERTIES = new Property[]{
        id,
        createDate,
        dayType,
        hour,
        min,
        isOn,
        taskId
    };

    public final static Property<DtNotice> __ID_PROPERTY = id;

    /**
     * To-one link from a notice to its Task, stored in taskId; the getter hands the store the
     * entity's task field so it can resolve or update the target.
     */
    public final static RelationInfo<DtNotice, Task> task = new RelationInfo<>(__INSTANCE,
            Task_.__INSTANCE,
            taskId,
            new ToOneGetter<DtNotice, Task>() {
                @Override
                public ToOne<Task> getToOne(DtNotice entity) {
                    return entity.task;
                }
            }
    );

    @SuppressWarnings("unchecked") @Override
    public Class<DtNotice> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DtNotice>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DtNotice> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DtNotice> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DtNotice> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the key through the entity's getter so the store can learn an object's id without a
     * cursor.
     */
    static final class DtNoticeIdGetter implements IdGetter<DtNotice> {
        @Override
        public long getId(DtNotice object) {
            long __id = object.getId();
            return __id;
        }
    }

}
