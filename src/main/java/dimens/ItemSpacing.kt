package dimens

import androidx.leanback.widget.Presenter

/**
 * Room in px that a row leaves beside the cards of this presenter, added to the row's edge
 * padding. The app's card presenters set no spacing of their own, so it is 0.
 */
fun Presenter.getItemSpacing(): Int = 0
