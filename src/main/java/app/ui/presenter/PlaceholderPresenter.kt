/*
 * A Leanback presenter that inflates a fixed placeholder layout for each cell. Binding and
 * unbinding do nothing, so every item shows the same static view whatever its data.
 */
package app.ui.presenter

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.di2.ViewInflater
import innova.films.android.tv.R

class PlaceholderPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.item_series_presenter_placeholder)
        return Presenter.ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
    }

}
