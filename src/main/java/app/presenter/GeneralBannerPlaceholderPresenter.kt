package app.presenter

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.di2.ViewInflater
import innova.films.android.tv.R

class GeneralBannerPlaceholderPresenter() : Presenter() {
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        // Set on every bind because e removes it; the bound item itself is not read.
        viewHolder.view.setOnFocusChangeListener(FocusListeners.listener)
    }

    /**
     * Clears the focus listener set in onBindViewHolder together with any click listener.
     */
    override fun e(viewHolder: Presenter.ViewHolder) {
        viewHolder.view.setOnClickListener(null)
        viewHolder.view.onFocusChangeListener = null
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.item_general_banner_placeholder)
        return Presenter.ViewHolder(view)
    }
}
