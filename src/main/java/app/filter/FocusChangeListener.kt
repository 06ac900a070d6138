/*
 * Routes focus changes for many screens through one listener: kind selects the behavior, and
 * target is cast to the screen or holder that kind expects. Kinds 0, 3, 6 and 7 act only when
 * focus arrives, and kind 8 acts only when it leaves. Kinds 1, 2, 4 and 5 restyle views both ways.
 * Any other kind writes the inverse of the focus state to the tariff adapter. Pairing a kind with
 * a target of another type throws ClassCastException on the first focus change.
 */
package app.filter

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.tariff.TariffAdapter
import serial.SerialFragment
import app.filmdetail.SerialHeaderPresenter
import app.tariff.TariffsFragment
import auth2.RegistrationFragment
import innova.films.android.tv.R
import innova.films.android.tv.ui.activity.MainActivity
import innova.films.android.tv.ui.activity.PlayerActivity
import innova.films.android.tv.ui.activity.profile.ProfileActivity
import innova.films.android.tv.ui.activity.profile.ProfilePlayerSettingsActivity
import innova.films.android.tv.ui.custom.PlayerSettingsView
import innova.films.android.tv.ui.fragment.player.settings.PlayerSettingsFragment
import player.ControlButtonPresenter

/**
 * target is held by a strong reference, so the listener keeps that activity, fragment or holder
 * reachable while it stays attached to a view.
 */
class FocusChangeListener(private val target: Any, private val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The v argument is never read; every branch works from target alone.
        when(kind) {
            0 -> {
                (target as MainActivity).apply {
                    if(hasFocus) {
                        showNavigation()
                    }
                }
            }
            1 -> {
                (target as ProfileActivity).apply {
                    // tvCards is looked up by id in the activity, so it is restyled whichever view
                    // this listener is attached to.
                    findViewById<TextView>(R.id.tvCards)
                        .backgroundTintList = ColorStateList.valueOf(findViewById<TextView>(R.id.tvCards).context.getColor(if (hasFocus) R.color.yellow_light else R.color.grey_mid))
                    findViewById<TextView>(R.id.tvCards).setTextColor(ContextCompat.getColor(findViewById<TextView>(R.id.tvCards).context, if (hasFocus) R.color.main_black else R.color.white))
                }
            }
            2 -> {
                (target as ProfilePlayerSettingsActivity).apply {
                    // Only the checkbox's background tint follows focus here.
                    findViewById<AppCompatCheckBox>(R.id.autoplayCheckBox)
                        .backgroundTintList = ColorStateList.valueOf(findViewById<AppCompatCheckBox>(R.id.autoplayCheckBox).context.getColor(if (hasFocus) R.color.yellow_light else R.color.grey_mid))
                }
            }
            3 -> {
                (target as PlayerSettingsView).apply {
                    // Focus arriving closes the player settings. The view's context must be the
                    // PlayerActivity itself for this cast to hold.
                    if(hasFocus) {
                        (context as PlayerActivity).hideSettings()
                    }
                }
            }
            4 -> {
                (target as RegistrationFragment).apply {
                    // requireView throws once the fragment's view is gone, so this kind may only
                    // fire while that view exists.
                    requireView().findViewById<AppCompatButton>(R.id.btnSendCode)
                        .backgroundTintList = ColorStateList.valueOf(requireView().findViewById<AppCompatButton>(R.id.btnSendCode).context.getColor(if (hasFocus) R.color.yellow_light else R.color.grey_mid))
                    requireView().findViewById<AppCompatButton>(R.id.btnSendCode).setTextColor(ContextCompat.getColor(requireView().findViewById<AppCompatButton>(R.id.btnSendCode).context, if (hasFocus) R.color.main_black else R.color.white))
                }
            }
            5 -> {
                (target as ControlButtonPresenter.ControlButtonViewHolder).apply {
                    // Label and icon switch together: main_black while focused, white otherwise.
                    if(hasFocus) {
                        label.setTextColor(ContextCompat.getColor(label.context, R.color.main_black))
                        icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(icon.context, R.color.main_black))
                    } else {
                        label.setTextColor(ContextCompat.getColor(label.context, R.color.white))
                        icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(icon.context, R.color.white))
                    }
                }
            }

            6 -> {
                (target as PlayerSettingsFragment).apply {
                    // Closes the settings like kind 3, but reaches the PlayerActivity through the
                    // fragment's activity.
                    if(hasFocus) {
                        (target.requireActivity() as PlayerActivity).hideSettings()
                    }
                }
            }

            7 -> {
                (target as SerialHeaderPresenter).apply {
                    if(hasFocus) {
                        // Only gaining focus is reported. Losing it sends nothing from this
                        // listener.
                        onTrailerFocusChanged.invoke(true)
                    }
                }
            }

            8 -> {
                (target as SerialFragment).apply {
                    // Focus leaving hides the player. A null serial activity turns this into a
                    // no-op.
                    if (!hasFocus) {
                        target.getSerialActivity()?.setPlayerVisible(false)
                    }
                }
            }
            else -> {
                (target as TariffsFragment).apply {
                    (requireView().findViewById<RecyclerView>(R.id.rvTariffs).adapter as TariffAdapter).hasFocus = !hasFocus
                }
            }
        }
    }
}
