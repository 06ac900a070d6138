package app.presenter

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.di2.ViewInflater
import innova.films.android.tv.R

/**
 * Nothing is bound or cleared; the inflated placeholder layout is shown as it is.
 */
class IwatchPlaceholderPresenter() : Presenter() {

    override fun e(viewHolder: Presenter.ViewHolder) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.item_iwatch_iwatch_placeholder)
        return Presenter.ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
    }
}
