/*
 * Holds a language's name, number and code, which Gson maps from the JSON keys name, language and
 * code, and lets the object travel through Android Parcels.
 */
package com.beltetec.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Language(
        @SerializedName("name") var name: String? = null,
        @SerializedName("language") var language: Int? = null,
        @SerializedName("code") var code: String? = null,
) : Parcelable {

    // Only the name is carried through a Parcel
    constructor(parcel: Parcel) : this(parcel.readString())

    /**
     * Only the name is written, so after a round trip language and code are null; this single
     * write must match the single read in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(parcel)
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
