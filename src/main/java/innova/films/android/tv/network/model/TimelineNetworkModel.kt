/*
 * Holds one timeline record (date, season, series, time, quality, user, film, duration, extra
 * content id and platform) that can be stored with Realm and copied across components as a Parcel.
 * writeToParcel puts the fields into the Parcel in a fixed order, and Creator reads them back in
 * that same order.
 */
package innova.films.android.tv.network.model

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmModel

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; platform is
 * always "android" unless a caller passes another value.
 */
open class TimelineNetworkModel(
    var date: String? = null,
    var season: Int? = null,
    var series: Int? = null,
    var time: Int = 0,
    var quality: String? = null,
    var user: Int? = null,
    var film: Int? = null,
    var duration: Int? = null,
    @field:b_2("content_extra") var contentExtraId: Int? = null,
    @field:b_2("platform") val platform: String = "android"
) : RealmModel, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
        // Each nullable Int is written as a presence flag followed by its value only when present:
        // season = 3 writes 1 then 3, and a null season writes only 0.
        if (season == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(season!!)
        }
        if (series == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(series!!)
        }
        // time is a non-null Int, so it is written bare with no flag.
        out.writeInt(time)
        out.writeString(quality)
        if (user == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(user!!)
        }
        if (film == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(film!!)
        }
        if (duration == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(duration!!)
        }
        if (contentExtraId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(contentExtraId!!)
        }
        // platform is a non-null val, so a parcel made here always carries a string for the
        // reader's !! to accept.
        out.writeString(platform)
    }

    class Creator : Parcelable.Creator<TimelineNetworkModel> {
        override fun createFromParcel(parcel: Parcel): TimelineNetworkModel {
            // Kotlin evaluates arguments left to right, so in each "if" the flag is read before
            // its value, matching writeToParcel; a 0 flag skips the value read and leaves the
            // parameter null.
            return TimelineNetworkModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TimelineNetworkModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineNetworkModel> = Creator()
    }


}
