package app.tariff

import androidx.recyclerview.widget.DiffUtil.ItemCallback as e_2
import innova.films.android.tv.network.backmodels.base.TariffMobileDescriptionOption

// Options are never treated as the same, so every list update rebinds all rows.
object TariffDescriptionDiffCallback : e_2<Any>() {
    /**
     * These casts throw if the list holds anything other than a TariffMobileDescriptionOption.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as TariffMobileDescriptionOption
        newItem as TariffMobileDescriptionOption
        return false
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as TariffMobileDescriptionOption
        newItem as TariffMobileDescriptionOption
        return false
    }
}
