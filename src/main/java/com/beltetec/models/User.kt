/*
 * Holds a user id, which Gson reads from the JSON key userId, and carries it through Android
 * Parcels as one string.
 */
package com.beltetec.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("userId") var uid: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    /**
     * The Parcel constructor reads back exactly this one string, so the write and the read must
     * stay in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
