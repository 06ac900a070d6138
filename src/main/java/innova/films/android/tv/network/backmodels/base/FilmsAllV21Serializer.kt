/*
 * Holds one catalogue entry that Gson fills from JSON, with b_2 (an alias of SerializedName)
 * mapping snake_case keys, and lets that entry travel between Android components inside a Parcel.
 * writeToParcel flattens the fields in one fixed order, and CREATOR.createFromParcel reads them
 * back in exactly that order, so the two methods must always change together. The nested
 * FilmShortDetail, Start, Timeline, ScheelFilms and AdvertisingCompany values write themselves
 * into the same parcel stream and are rebuilt by their own CREATOR objects at the matching
 * position.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Constructor parameter order matters twice: Gson maps fields by name, but createFromParcel passes
 * its values by position. A new field therefore needs a matching write, a read and a constructor
 * argument, each in the same relative place.
 */
data class FilmsAllV21Serializer(
        override var id: Int,
        var film: FilmShortDetail,
        var img: String,
        var name: String,
        var kp: String?,
        var imdb: String?,
        var likes: Int,
        var dislikes: Int,
        var favorite: Boolean?,
        var review: Boolean?,
        var like: Boolean?,
        var dislike: Boolean?,
        var series: Int?,
        var slug: String?,
        var scheel: List<ScheelFilms>?,
        var season: Int?,
        @b_2("novelty_image")
        var noveltyImage: String,
        @b_2("poster_tv")
        var posterTv: String?,
        var start: Start,
        var categories: List<String>?,
        @b_2("baner_image")
        var bannerImage: String?,
        @b_2("mobile_baner_slider")
        var mobileBannerSlider: Boolean,
        @b_2("mobile_baner_image")
        var mobileBannerImage: String,
        @b_2("rating")
        var rating: String?,
        @b_2("seasons_list")
        var seasonsList: String?,
        @b_2("seasons_count")
        var seasonsCount: String?,
        @b_2("is_my") var isMy: Boolean?,
        var synonyms: String?,
        @b_2("announcement_time") var announcementTime: String?,
        var announcement: Boolean?,
        @b_2("timeline_info") var timelineInfo: Timeline?,
        @b_2("is_film")
        var isFilm: Boolean,
        @b_2("last_visit")
        var lastVisitForHistory: String?,
        @b_2("max_available_quality")
        var maxAvailableQuality: String?,
        @b_2("available_to")
        var availableTo: String?,
        @b_2("is_available")
        var isAvailable: Boolean,
        @b_2("poster_middle") var posterMiddle: String?,
        @b_2("backdrop_mini") var backdropMini: String?,
        @b_2("preroll_link") var prerollLink: String?,
        @b_2("is_free")
        var isFree: Boolean,
        @b_2("advertising_companies") var advertisingCompanies: List<AdvertisingCompany>?,
        @b_2("available_with_advertise_all") var availableWithAdvertiseAll: Boolean
) : CheckId(), Parcelable {

    // Zero is the standard Parcelable answer when no file descriptors are among the flattened
    // contents.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written with a leading presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The film value is non-null, so it gets no presence flag and is written inline right
        // after id. createFromParcel must call FilmShortDetail.CREATOR at exactly this point.
        film.writeToParcel(parcel, flags)
        parcel.writeString(img)
        parcel.writeString(name)
        // writeString records null by itself, so kp and imdb need no separate flag, and readString
        // returns null for them again.
        parcel.writeString(kp)
        parcel.writeString(imdb)
        parcel.writeInt(likes)
        parcel.writeInt(dislikes)
        if (favorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Worked example: favorite = true writes 1, 1; false writes 1, 0; null writes a single
            // 0. The reader therefore consumes either one int or two.
            parcel.writeInt(if (favorite!!) 1 else 0)
        }
        if (review == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (review!!) 1 else 0)
        }
        if (like == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (like!!) 1 else 0)
        }
        if (dislike == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (dislike!!) 1 else 0)
        }
        if (series == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(series!!)
        }
        parcel.writeString(slug)
        if (scheel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Lists are written as the flag, then the element count, then each element inline. For
            // example, two schedules give 1, 2, elem, elem. An empty list writes 1, 0 and reads
            // back as an empty list, not as null.
            parcel.writeInt(scheel!!.size)
            for (data in scheel!!) {
                data.writeToParcel(parcel, flags)
            }
        }
        if (season == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(season!!)
        }
        parcel.writeString(noveltyImage)
        parcel.writeString(posterTv)
        // The start value is non-null and, like film, is written inline without a flag.
        start.writeToParcel(parcel, flags)
        // writeStringList stores its own length, with a marker for null, so categories needs no
        // extra flag. createStringArrayList mirrors this when reading.
        parcel.writeStringList(categories)
        parcel.writeString(bannerImage)
        parcel.writeInt(if (mobileBannerSlider) 1 else 0)
        parcel.writeString(mobileBannerImage)
        parcel.writeString(rating)
        parcel.writeString(seasonsList)
        parcel.writeString(seasonsCount)
        if (isMy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMy!!) 1 else 0)
        }
        parcel.writeString(synonyms)
        parcel.writeString(announcementTime)
        if (announcement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (announcement!!) 1 else 0)
        }
        if (timelineInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Timeline body follows its flag directly, and the reader calls Timeline.CREATOR
            // only when that flag is non-zero.
            timelineInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isFilm) 1 else 0)
        parcel.writeString(lastVisitForHistory)
        parcel.writeString(maxAvailableQuality)
        parcel.writeString(availableTo)
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeString(posterMiddle)
        parcel.writeString(backdropMini)
        parcel.writeString(prerollLink)
        parcel.writeInt(if (isFree) 1 else 0)
        if (advertisingCompanies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(advertisingCompanies!!.size)
            for (data in advertisingCompanies!!) {
                data.writeToParcel(parcel, flags)
            }
        }

        // This is the last value in the stream. A new field appended here must also be read after
        // availableWithAdvertiseAll in createFromParcel.
        parcel.writeInt(if (availableWithAdvertiseAll) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FilmsAllV21Serializer> {
        override fun createFromParcel(parcel: Parcel): FilmsAllV21Serializer {
            // Every read must mirror the write order exactly. One missing, extra or swapped read
            // shifts all later values and misreads the rest of the parcel.
            val id = parcel.readInt()
            val film = FilmShortDetail.CREATOR.createFromParcel(parcel)

            // The !! enforces the non-null String fields (img, name, noveltyImage,
            // mobileBannerImage). A null in one of these slots throws NullPointerException here.
            val img = parcel.readString()!!
            val name = parcel.readString()!!
            val kp = parcel.readString()
            val imdb = parcel.readString()
            val likes = parcel.readInt()
            val dislikes = parcel.readInt()
            // The first readInt is the presence flag. The second runs only when that flag is
            // non-zero, and any non-zero value in it reads as true.
            val favorite = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val review = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val like = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val dislike = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val series = if (parcel.readInt() == 0) null else parcel.readInt()
            val slug = parcel.readString()

            var scheel: MutableList<ScheelFilms>? = null
            // When the flag is 0, scheel stays null and no size is read, which matches the single
            // 0 that the writer emits.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                scheel = mutableListOf()
                for (i in 0 until size) {
                    scheel.add(ScheelFilms.CREATOR.createFromParcel(parcel))
                }
            }

            // Int values use the same flag scheme as the Booleans, but the second int is taken as
            // the value itself.
            val season = if (parcel.readInt() == 0) null else parcel.readInt()
            val noveltyImage = parcel.readString()!!
            val posterTv = parcel.readString()
            val start = Start.CREATOR.createFromParcel(parcel)
            val categories = parcel.createStringArrayList()
            val bannerImage = parcel.readString()
            // Plain Booleans are stored as one int with no presence flag, and any non-zero value
            // means true.
            val isMobileBannerSlider = parcel.readInt() != 0
            val mobileBannerImage = parcel.readString()!!
            val rating = parcel.readString()
            val seasonsList = parcel.readString()
            val seasonsCount = parcel.readString()
            val isMy = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val synonyms = parcel.readString()
            val announcementTime = parcel.readString()
            val announcement = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // This read is valid only because the writer emits the Timeline body directly after
            // its flag.
            val timelineInfo = if (parcel.readInt() == 0) null else Timeline.CREATOR.createFromParcel(parcel)
            val isFilm = parcel.readInt() != 0
            val lastVisit = parcel.readString()
            val maxAvailableQuality = parcel.readString()
            val availableTo = parcel.readString()
            val isAvailable = parcel.readInt() != 0

            val posterMiddle = parcel.readString()
            val backdropMini = parcel.readString()
            val prerollLink = parcel.readString()
            val isFree = parcel.readInt() != 0

            // This uses the same flag-size-elements layout as scheel. The list is built as a
            // MutableList and passed to the constructor's List parameter.
            var advertisingCompanies: MutableList<AdvertisingCompany>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                advertisingCompanies = mutableListOf()
                for (i in 0 until size) {
                    advertisingCompanies.add(AdvertisingCompany.CREATOR.createFromParcel(parcel))
                }
            }

            val availableWithAdvertiseAll = parcel.readInt() != 0


            // Arguments are positional and follow the constructor's declaration order. The locals
            // isMobileBannerSlider and lastVisit fill mobileBannerSlider and lastVisitForHistory.
            return FilmsAllV21Serializer(id, film, img, name, kp, imdb, likes, dislikes, favorite, review, like,
                    dislike, series, slug, scheel, season, noveltyImage, posterTv, start, categories, bannerImage,
                    isMobileBannerSlider, mobileBannerImage, rating, seasonsList, seasonsCount, isMy, synonyms, announcementTime,
                    announcement, timelineInfo, isFilm, lastVisit,
                    maxAvailableQuality, availableTo, isAvailable,
                    posterMiddle, backdropMini, prerollLink, isFree, advertisingCompanies, availableWithAdvertiseAll)

        }

        /**
         * The Parcelable contract requires this when the framework unflattens arrays. The slots
         * start as null and are filled later.
         */
        override fun newArray(size: Int): Array<FilmsAllV21Serializer?> {
            return arrayOfNulls(size)
        }
    }
}
