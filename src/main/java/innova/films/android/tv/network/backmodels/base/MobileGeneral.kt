/*
 * Maps the home-screen payload from Gson into named sections, each a list of film entries except
 * feedback, which holds Feedback items. Only premiereWeekFilms is declared nullable, so code
 * reading it must handle its absence. The other sections are typed as always present.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class MobileGeneral(
    @b_2("banner_slider") var bannerSlider: List<FilmsAllV21Serializer>,
    @b_2("my_serials") var mySerials: List<FilmsAllV21Serializer>,
    @b_2("premiere_week") var premiereWeek: List<FilmsAllV21Serializer>,
    @b_2("premiere_week_films") var premiereWeekFilms: List<FilmsAllV21Serializer>?,
    var popular: List<FilmsAllV21Serializer>,
    var commented: List<FilmsAllV21Serializer>,
    var feedback: List<Feedback>,
    @b_2("watching_now") var watchingNow: List<FilmsAllV21Serializer>,
    @b_2("new_series") var newSeries: List<FilmsAllV21Serializer>,
    var all: List<FilmsAllV21Serializer>,
    @b_2("random_serial") var randomSerial: List<FilmsAllV21Serializer>
)
