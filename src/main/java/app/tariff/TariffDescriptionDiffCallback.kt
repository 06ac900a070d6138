package app.tariff

import androidx.recyclerview.widget.m_2
import innova.films.android.tv.network.backmodels.base.TariffMobileDescriptionOption

// Options are never treated as the same, so every list update rebinds all rows.
object TariffDescriptionDiffCallback : m_2.e_2<Any>() {
    /**
     * These casts throw if the list holds anything other than a TariffMobileDescriptionOption.
     */
    override fun a(oldItem: Any, newItem: Any): Boolean {
        oldItem as TariffMobileDescriptionOption
        newItem as TariffMobileDescriptionOption
        return false
    }

    override fun b(oldItem: Any, newItem: Any): Boolean {
        oldItem as TariffMobileDescriptionOption
        newItem as TariffMobileDescriptionOption
        return false
    }
}
