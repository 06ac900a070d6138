/*
 * Gson model of a sports league, nesting a SportCategory; image and is_active may be null.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

/**
 * The tours field holds bare integers, any of which may be null, not tour objects.
 */
data class SportLeague(
    @b_2("id")
    val id: Int,
    @b_2("image")
    val image: String?,
    @b_2("category")
    val category: SportCategory,
    @b_2("name")
    val name: String,
    @b_2("slug")
    val slug: String,
    @b_2("is_active")
    val isActive: Boolean?,
    @b_2("position")
    val position: Int,
    @b_2("tours")
    val tours: List<Int?>
)
