/*
 * Holds four nullable strings, questionCn, questionEn, answerCn and answerEn, and implements
 * Parcelable by hand. writeToParcel writes them in that order, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order, so reordering only one side would swap field
 * values.
 */
package emmo.smiletodo.app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Question|Question English|Answer|Answer English|
 */
data class QA(var questionCn: String? = "",
              var questionEn: String? = "",
              var answerCn: String? = "",
              var answerEn: String? = "")  : Parcelable {
    /**
     * readString may yield null, which the nullable fields accept.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionCn)
        parcel.writeString(questionEn)
        parcel.writeString(answerCn)
        parcel.writeString(answerEn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QA> {
        override fun createFromParcel(parcel: Parcel): QA {
            return QA(parcel)
        }

        override fun newArray(size: Int): Array<QA?> {
            return arrayOfNulls(size)
        }
    }
}
