/*
 * ObjectBox entity for one daily card, also Parcelable so it can travel in Intents or Bundles. The
 * companion serves both as the Parcelable CREATOR and as the data-access layer. Every query skips
 * cards with isDelete set, and delete only sets that flag and saves, so deleted rows stay stored.
 * Cards are tied to a day through dateStr, a yyyy-MM-dd string matched case-sensitively.
 */
package emmo.smiletodo.app.model

import android.os.Parcel
import android.os.Parcelable
import emmo.smiletodo.app.util.DateUtil
import emmo.smiletodo.app.util.ObjectBox
import emmo.smiletodo.app.util.UuidUtils
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import java.util.Calendar
import java.util.Date

@Entity
data class Card(
        @Id
        var id : Long = UuidUtils.getId(),
        var dateStr : String? = DateUtil.dateToString(Date(), "yyyy-MM-dd"),
        var imageUrl : String? = "",
        var content : String? = "",
        var myFeel : String? = "",
        var createDate : Long = Date().time,
        var updateDate : Long = Date().time,
        var isDelete : Boolean = false
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other scrambles the fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(dateStr)
        parcel.writeString(imageUrl)
        parcel.writeString(content)
        parcel.writeString(myFeel)
        parcel.writeLong(createDate)
        parcel.writeLong(updateDate)
        // The boolean travels as byte 1 or 0, and any non-zero byte reads back as true.
        parcel.writeByte(if (isDelete) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Card> {

        override fun createFromParcel(parcel: Parcel): Card {
            return Card(parcel)
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }

        fun getBoxFor() : Box<Card> {
            return ObjectBox.boxStore.boxFor(Card::class.java)
        }


        fun addOrUpdate(card: Card) : Boolean {
            // put returns the stored id, and a value above zero counts as success.
            return getBoxFor().put(card) > 0
        }

        fun addOrUpdate(cardList: MutableList<Card>) {
            getBoxFor().put(cardList)
        }

        fun delete(card: Card) : Boolean{
            // Mutates the caller's object, so the card stays in memory with the flag set.
            card.isDelete = true
            return addOrUpdate(card)
        }

        /**
         * Returns an unbuilt-result Query for the caller to run; any time of day on a Date maps to
         * the same yyyy-MM-dd key.
         */
        fun queryCardByDate(date: Date) : Query<Card> {
            return getBoxFor().query()
                    .equal(Card_.isDelete , false)
                    .equal(Card_.dateStr, DateUtil.dateToString(date, "yyyy-MM-dd"), QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .build()
        }
        fun queryCardWithDate(cal: Calendar): Card? {
            val date = cal.time
            // No order is set, so when several live cards share a day, which one findFirst returns
            // is not fixed here; null means none exist.
            return getBoxFor().query()
                    .equal(Card_.isDelete, false)
                    .equal(Card_.dateStr, DateUtil.dateToString(date, "yyyy-MM-dd"), QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .build().findFirst()
        }

        fun queryTodayCard() : Card? {
            // Uses the current date, so the result changes across midnight.
            return getBoxFor().query()
                    .equal(Card_.isDelete , false)
                    .equal(Card_.dateStr, DateUtil.dateToString(Date(), "yyyy-MM-dd"), QueryBuilder.StringOrder.CASE_SENSITIVE).build()
                    .findFirst()
        }
        fun queryAllCard(): Query<Card> {
            return getBoxFor().query()
                    .equal(Card_.isDelete , false)
                    .orderDesc(Card_.createDate).build()
        }
    }
}
