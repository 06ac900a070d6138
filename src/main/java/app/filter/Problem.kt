package app.filter

import android.os.Parcelable
import innova.films.android.tv.network.backmodels.response.extra.TariffExtraError
import kotlinx.parcelize.Parcelize

/**
 * The "problem" extra of NoTariffActivity: type 1 frozen tariff, 2 and 3 no tariff, 4 the
 * backend's own limitation in extraError.
 */
@Parcelize
data class Problem(val type: Int, val extraError: TariffExtraError?) : Parcelable
