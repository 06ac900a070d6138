/*
 * Holds one sorting period, which Gson writes using each constant's annotated label.
 */
package innova.films.android.tv.utils.amplitude.properties

import com.google.gson.annotations.SerializedName as PropertyName

data class OpenNewProperties(
    val sorting: OpenNewFromProperty
) {

    enum class OpenNewFromProperty {
        @PropertyName("all")
        ALL,

        @PropertyName("day")
        DAY,

        /**
         * DAYS is written as "3 days".
         */
        @PropertyName("3 days")
        DAYS,

        @PropertyName("month")
        MONTH
    }

}
