/*
 * Describes the Card entity to ObjectBox: its database name, entity id 5, each property with type
 * and column name, and which property is the id. The cursor factory and id getter declared here
 * are what the store and CardCursor use to create cursors and read ids. CardCursor also takes its
 * property ids from these fields, so the two classes work as one unit.
 */
package emmo.smiletodo.app.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Card".
 */
public final class Card_ implements EntityInfo<Card> {

    public static final String __DB_NAME = "Card";

    /**
     * getEntityId returns the literal 5, so the two values must stay equal.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "Card";

    @SuppressWarnings("hiding")
    public static final Class<Card> __ENTITY_CLASS = Card.class;

    @SuppressWarnings("hiding")
    public static final CursorFactory<Card> __CURSOR_FACTORY = new CardCursor.Factory();

    @SuppressWarnings("hiding")
    static final CardIdGetter __ID_GETTER = new CardIdGetter();

    public final static Card_ __INSTANCE = new Card_();

    /**
     * Arguments are the owning entity, the position in __ALL_PROPERTIES, the property id
     * CardCursor writes by, the Java type, the field name, whether it is the id, and the database
     * name.
     */
    public final static Property<Card> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Card> dateStr = new Property<>(__INSTANCE, 1, 2, String.class, "dateStr");

    public final static Property<Card> imageUrl = new Property<>(__INSTANCE, 2, 3, String.class, "imageUrl");

    public final static Property<Card> content = new Property<>(__INSTANCE, 3, 4, String.class, "content");

    /**
     * Stored under the column my_feel rather than the field name myFeel.
     */
    public final static Property<Card> myFeel = new Property<>(__INSTANCE, 4, 5, String.class, "myFeel", false, "my_feel");

    public final static Property<Card> createDate = new Property<>(__INSTANCE, 5, 6, long.class, "createDate", false, "create_date");

    public final static Property<Card> updateDate = new Property<>(__INSTANCE, 6, 7, long.class, "updateDate", false, "update_date");

    /**
     * CardCursor reads this as Card_.isDelete.id, so changing the id here changes where put writes
     * the value.
     */
    public final static Property<Card> isDelete = new Property<>(__INSTANCE, 7, 8, boolean.class, "isDelete", false, "is_delete");

    /**
     * Order matches each property's second constructor argument, 0 through 7.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Card>[] __ALL_PROPERTIES = new Property[]{
            id,
            dateStr,
            imageUrl,
            content,
            myFeel,
            createDate,
            updateDate,
            isDelete
    };

    public final static Property<Card> __ID_PROPERTY = id;

    @Override
    public Class<Card> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Same literal as __ENTITY_NAME; getDbName returns it as well.
        return "Card";
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public Property<Card>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Card> getIdProperty() {
        return __ID_PROPERTY;
    }

    @SuppressWarnings("unchecked")
    @Override
    public IdGetter<Card> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Card> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "Card";
    }

    @SuppressWarnings("unchecked")
    static final class CardIdGetter implements IdGetter<Card> {

        @Override
        public long getId(Card object) {
            // Reads the id straight from the entity; CardCursor.getId goes through this.
            return object.getId();
        }
    }

}
