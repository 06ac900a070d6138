/*
 * Sets priceHidden on both film presenters; a null value leaves them unchanged.
 */
package app.home

internal class UpdateToolbarAction(val fragment: HomeFragment) : (Boolean?) -> Unit {
	override fun invoke(show: Boolean?) {
		show?.let {
			fragment.newFilmsPresenter.priceHidden = it
			fragment.popularFilmsPresenter.priceHidden = it
		}
	}
}
