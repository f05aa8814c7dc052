/*
 * Writes Card entities into ObjectBox. The Factory lets the store create a cursor per transaction.
 * put splits an entity's fields across two native collect calls: first the four strings, then the
 * two dates and the delete flag together with the id. Property ids are copied once from Card_ into
 * static fields, so the two classes must agree on them.
 */
package emmo.smiletodo.app.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Card".
 */
public final class CardCursor extends Cursor<Card> {

    /**
     * Internal class to be used by ObjectBox to create a Cursor for "Card".
     */
    @SuppressWarnings("unused")
    static final class Factory implements CursorFactory<Card> {
        @Override
        public Cursor<Card> createCursor(Transaction tx,
                                                        long cursor, BoxStore boxStoreForEntities) {
            return new CardCursor(tx, cursor, boxStoreForEntities);
        }
    }


    /**
     * Shared getter from Card_; getId just delegates to it.
     */
    private static final Card_.CardIdGetter ID_GETTER = Card_.__ID_GETTER;

    private final static int __ID_dateStr = Card_.dateStr.id;
    private final static int __ID_imageUrl = Card_.imageUrl.id;
    private final static int __ID_content = Card_.content.id;
    private final static int __ID_myFeel = Card_.myFeel.id;
    private final static int __ID_createDate = Card_.createDate.id;
    private final static int __ID_updateDate = Card_.updateDate.id;
    private final static int __ID_isDelete = Card_.isDelete.id;

    public CardCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Card_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Card entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
     public long put(Card entity) {
        String dateStr = entity.getDateStr();
        // A null string is sent with property id 0, the same id used for the padding slots, so
        // that property gets no value instead of stored text.
        int __id1 = dateStr != null ? __ID_dateStr : 0;
        String imageUrl = entity.getImageUrl();
        int __id2 = imageUrl != null ? __ID_imageUrl : 0;
        String content = entity.getContent();
        int __id3 = content != null ? __ID_content : 0;
        String myFeel = entity.getMyFeel();
        int __id4 = myFeel != null ? __ID_myFeel : 0;

        // PUT_FLAG_FIRST opens the put with the strings only; nothing is returned yet, so this
        // call must come before the completing one.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, dateStr,
                __id2, imageUrl,
                __id3, content,
                __id4, myFeel);

        // Passing entity.getId() lets an existing Card be overwritten, while an id of 0 makes the
        // store assign a new one; the resulting id comes back from this completing call.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_createDate, entity.getCreateDate(),
                __ID_updateDate, entity.getUpdateDate(),
                __ID_isDelete, entity.isDelete() ? 1 : 0,
                0, 0);
        // Writes the id back so that a later put of the same object updates the stored row instead
        // of inserting a new one.
        entity.setId(id);
        return id;
    }
}
