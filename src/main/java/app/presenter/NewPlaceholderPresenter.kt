package app.presenter

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.di2.ViewInflater
import innova.films.android.tv.R

/**
 * Binds nothing from the item; only the inflated placeholder layout is shown.
 */
class NewPlaceholderPresenter() : Presenter() {

    /**
     * Removes any click listener left on the view; the focus listener is not touched here.
     */
    override fun e(viewHolder: Presenter.ViewHolder) {
        viewHolder.view.setOnClickListener(null)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view =
            ViewInflater.inflate(parent, R.layout.item_general_new_placeholder)
        return Presenter.ViewHolder(view)
    }
}
