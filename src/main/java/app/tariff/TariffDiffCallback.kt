package app.tariff

import androidx.recyclerview.widget.m_2
import innova.films.android.tv.network.backmodels.base.Tariff

// Tariffs are never treated as the same, so every list update rebinds all rows.
object TariffDiffCallback : m_2.e_2<Any>() {
    /**
     * These casts throw if the list holds anything other than a Tariff.
     */
    override fun a(oldItem: Any, newItem: Any): Boolean {
        oldItem as Tariff
        newItem as Tariff
        return false
    }

    override fun b(oldItem: Any, newItem: Any): Boolean {
        oldItem as Tariff
        newItem as Tariff
        return false
    }
}
