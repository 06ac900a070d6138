package app.tariff

import androidx.recyclerview.widget.DiffUtil.ItemCallback as e_2
import innova.films.android.tv.network.backmodels.base.Tariff

// Tariffs are never treated as the same, so every list update rebinds all rows.
object TariffDiffCallback : e_2<Any>() {
    /**
     * These casts throw if the list holds anything other than a Tariff.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as Tariff
        newItem as Tariff
        return false
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as Tariff
        newItem as Tariff
        return false
    }
}
