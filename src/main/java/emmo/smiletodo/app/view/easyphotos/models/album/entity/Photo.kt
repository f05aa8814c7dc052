package emmo.smiletodo.app.view.easyphotos.models.album.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * A picked or captured image: uri is where it came from, path a readable file holding it.
 */
class Photo(val uri: Uri, val path: String) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(parcel)
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }
}
