/*
 * Records the screen or list a series was opened from; Gson writes each constant as its annotated
 * lowercase label rather than its Kotlin name.
 */
package innova.films.android.tv.utils.amplitude.properties

import com.google.gson.annotations.SerializedName as PropertyName

data class OpenSerialProperties(
    val from: OpenSerialFromProperty
) {

    enum class OpenSerialFromProperty {
        /**
         * Constants prefixed MAIN_ get a "main" label prefix, which keeps them apart from
         * same-named sources, such as NEW versus MAIN_NEW.
         */
        @PropertyName("main banner")
        MAIN_BANNER,

        @PropertyName("main i watch")
        MAIN_I_WATCH,

        @PropertyName("main new")
        MAIN_NEW,

        @PropertyName("main popular")
        MAIN_POPULAR,

        @PropertyName("main discussed")
        MAIN_DISCUSSED,

        @PropertyName("main genres")
        MAIN_GENRES,

        /**
         * Renaming a constant leaves the written label unchanged; editing an annotation changes
         * it.
         */
        @PropertyName("selection")
        SELECTION,

        @PropertyName("main watching now")
        MAIN_WATCHING_NOW,

        @PropertyName("main all serials")
        MAIN_ALL_SERIALS,

        @PropertyName("randomizer")
        RANDOMIZER,

        /**
         * NEW, POPULAR, DISCUSSED, WATCHING_NOW and ALL_SERIALS reuse the main-screen labels
         * without the prefix.
         */
        @PropertyName("new")
        NEW,

        @PropertyName("popular")
        POPULAR,

        @PropertyName("discussed")
        DISCUSSED,

        @PropertyName("watching now")
        WATCHING_NOW,

        @PropertyName("all serials")
        ALL_SERIALS,

        /**
         * I_WATCH writes "i watch", the same label that LaunchPlayerFromProperty uses for its
         * I_WATCH.
         */
        @PropertyName("i watch")
        I_WATCH,

        @PropertyName("downloads")
        DOWNLOADS,

        @PropertyName("favorites")
        FAVORITES,

        @PropertyName("purchases")
        PURCHASES,

        @PropertyName("watch later")
        WATCH_LATER,

        @PropertyName("history")
        HISTORY,

        @PropertyName("search")
        SEARCH,

        @PropertyName("recommendations")
        RECOMMENDATIONS,

        @PropertyName("filter")
        FILTER,

        @PropertyName("notification")
        NOTIFICATION,

        @PropertyName("feedback")
        FEEDBACK
    }

}
