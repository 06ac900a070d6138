/*
 * Request body carrying one required flag, sent under the key use_bonus.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class BuyByBonusBody(@field:b_2("use_bonus")val useBonus: Boolean)
