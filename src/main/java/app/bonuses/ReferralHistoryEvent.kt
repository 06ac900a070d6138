/*
 * One bonus history entry. Its type selects which nullable fields BonusHistoryAdapter reads: the
 * counts for accruals, usedForFilm for purchases.
 */
package app.bonuses

import innova.films.android.tv.network.backmodels.base.FilmOnWhichTheBonusWasUsed

data class ReferralHistoryEvent constructor(
    var type: PurchaseType,
    var createdAt: String?,
    var filmsCount: Int?,
    var daysCount: Int?,
    var usedForFilm: FilmOnWhichTheBonusWasUsed?
) {

    enum class PurchaseType {
        REFERRAL_ACCRUALS,
        BUY_FILM_BY_BONUSES
    }
}
