/*
 * Reacts to a new bonus count by writing it into the bonus buy button text and into the header
 * action item, then showing or hiding the bonus button layout. Nothing happens when the count is
 * null, when the view model has no film detail yet, or when the fragment has no actions presenter.
 * Views are looked up through the presenter's current view holder, so a missing view is skipped
 * without error.
 */
package app.filmdetail

import serial.SerialFragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import innova.films.android.tv.R

class BonusVisibilityUpdater(private val fragment: SerialFragment) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        p1?.let {
            val p1 = it
            fragment.viewModel.filmDetail.value?.let { detail ->
                fragment.filmActionsPresenter?.let { presenter ->
                    val isAvailable = detail.isAvailable

                    val availableTo = detail.availableTo

                    val changeBtnBonusCount = {
                        presenter.viewHolder?.view?.findViewById<TextView?>(R.id.btnBuyByBonusText)?.text =
                            p1.toString()
                    }

                    // Sets the bonus layout to GONE; it is used only for an available title with
                    // no end date.
                    fun toggleBtnFavouriteVisible() {
                        presenter.viewHolder?.view?.findViewById<LinearLayout?>(R.id.btnBonusLayout)?.visibility =
                            View.GONE
                    }

                    fun toggleBtnFavouriteVisibility(visible: Boolean) {
                        if (visible)
                            presenter.viewHolder?.view?.findViewById<LinearLayout?>(R.id.btnBonusLayout)?.visibility =
                                View.VISIBLE
                        else
                            presenter.viewHolder?.view?.findViewById<LinearLayout?>(R.id.btnBonusLayout)?.visibility =
                                View.GONE
                    }

                    changeBtnBonusCount.invoke()
                    // The header item keeps the count, so a later bind of the header shows it too.
                    fragment.findFilmActionItem()?.bonusCount = p1
                    // An available title with no end date hides the bonus layout whatever the
                    // count. In every other case the layout shows only for a positive count, so a
                    // count of 0 hides it and a count of 5 shows it.
                    if (isAvailable) {
                        if (availableTo == null) {
                            toggleBtnFavouriteVisible()
                        } else {
                            if (p1 > 0) {
                                toggleBtnFavouriteVisibility(true)
                            } else {
                                toggleBtnFavouriteVisibility(false)
                            }
                        }
                    } else {
                        if (p1 > 0)
                            toggleBtnFavouriteVisibility(true)
                        else
                            toggleBtnFavouriteVisibility(false)
                    }
                }
            }
        }
    }
}
