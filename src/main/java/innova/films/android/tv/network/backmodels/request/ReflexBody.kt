/*
 * Request body that carries two skip flags, and each flag is false unless set.
 */
package innova.films.android.tv.network.backmodels.request

import com.google.gson.annotations.SerializedName as b_2

data class ReflexBody (
    @b_2("is_skip_preview") var isSkipPreview: Boolean = false,
    @b_2("is_skip_credits") var isSkipCredits: Boolean = false
    )
