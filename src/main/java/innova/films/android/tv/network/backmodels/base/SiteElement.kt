/*
 * Holds one site content item (title, text, three image variants, key, button text, link,
 * advertiser and slug), filled by Gson from the JSON keys in the annotations and passed between
 * Android components as a Parcelable. writeToParcel writes the ten nullable strings in constructor
 * order, and CREATOR reads them back in that same order. Adding or reordering a field therefore
 * needs both places changed together.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

data class SiteElement (
    @b_2("title") val title: String?,
    @b_2("text") val text: String?,
    @b_2("image") val image: String?,
    @b_2("image_tablet") val imageTablet: String?,
    @b_2("image_mobile") val imageMobile: String?,
    @b_2("key") val key: String?,
    @b_2("button_text") val buttonText: String?,
    @b_2("link") val link: String?,
    @b_2("advertiser") val advertiser: String?,
    @b_2("slug") val slug: String?
    ) : Parcelable {

    /**
     * Parcel.writeString accepts null, so null fields come back as null from readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(image)
        parcel.writeString(imageTablet)
        parcel.writeString(imageMobile)
        parcel.writeString(key)
        parcel.writeString(buttonText)
        parcel.writeString(link)
        parcel.writeString(advertiser)
        parcel.writeString(slug)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SiteElement> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): SiteElement {
            return SiteElement(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
                )
        }

        /**
         * The array starts empty and the framework fills it when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<SiteElement?> {
            return arrayOfNulls(size)
        }
    }
}
