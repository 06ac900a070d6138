package app.download

import innova.films.android.tv.network.backmodels.response.extra.TariffExtraError

/**
 * Result of the access check; details is set for EXTRA_ERROR only.
 */
data class ProblemInfo(val type: ProblemType, val details: TariffExtraError?)
