/*
 * Describes one slider banner entry. Gson fills it from JSON, and each key is named through the
 * SerializedName alias b_2, with rating landing in ourRating. writeToParcel flattens it into a
 * Parcel and CREATOR rebuilds it, reading every field in exactly the order it was written.
 * Nullable ints use a presence flag, the boolean becomes 1 or 0, and genres go as a count followed
 * by each Genre's own parcel form.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class FilmsBannerSlider(
    @b_2("id") var id: Int?,
    @b_2("name") var name: String,
    @b_2("banner_image") var bannerImage: String?,
    @b_2("slug") var slug: String?,
    @b_2("original_name") var originalName: String,
    @b_2("year") var year: Int? = null,
    @b_2("kinopoisk_rating") var kinopoiskRating: String?,
    @b_2("imdb_rating") var imdbRating: String?,
    @b_2("rating") var ourRating: String?,
    @b_2("is_film") var isFilm: Boolean,
    @b_2("season") var season: Int?,
    @b_2("genres") var genres: List<Genre>
) : Parcelable  {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilmsBannerSlider> {
            // A flag of 0 yields null. Otherwise a second int holds the value, so id=5 arrives as
            // 1,5 and null arrives as 0. name and originalName use !!, which matches their
            // non-null writes.
            override fun createFromParcel(parcel: Parcel) = FilmsBannerSlider(
                if(parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if(parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if(parcel.readInt()==0) null else parcel.readInt(),
                ArrayList<Genre>().apply { repeat(parcel.readInt()) { add(Genre.CREATOR.createFromParcel(parcel)) } })

            override fun newArray(size: Int): Array<FilmsBannerSlider?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0}

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Writes a 0 flag for null, or a 1 followed by the value. CREATOR checks this flag
            // before it reads a second int, and year and season use the same scheme.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id!!)
            }
            writeString(name)
            writeString(bannerImage)
            writeString(slug)
            writeString(originalName)
            if (year == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(year!!)
            }
            writeString(kinopoiskRating)
            writeString(imdbRating)
            writeString(ourRating)
            writeInt(if(isFilm) 1 else 0)
            if (season == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(season!!)
            }
            // The size comes first so that CREATOR knows how many Genre entries to read with
            // repeat. An empty list writes only 0.
            writeInt(genres.size)
            genres.forEach {
                it.writeToParcel(
                    this,
                    flags
                )
            }
        }
    }
}
