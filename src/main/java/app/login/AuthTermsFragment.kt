package app.login

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapters.CachedViewFragment as BaseFragment
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import innova.films.android.tv.R
import innova.films.android.tv.utils.Settings

/**
 * A terms link of the log-in screen: the user agreement, or with the "action" argument
 * "personal_data" the personal data policy, shown as its site link and QR code, as RulesActivity
 * shows them.
 */
class AuthTermsFragment : BaseFragment(R.layout.fragment_auth_terms) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val personalData = arguments?.getString("action") == "personal_data"
        val url = if (personalData) "https://${Settings.domen}/policy-private/" else "https://${Settings.domen}/terms/"
        view.findViewById<TextView>(R.id.termsTitle).setText(if (personalData) R.string.rules_pers_data else R.string.rules_terms)
        view.findViewById<TextView>(R.id.termsSubtitle).setText(if (personalData) R.string.rules_pers_text else R.string.rules_terms_text)
        view.findViewById<TextView>(R.id.termsUrl).text = url
        view.findViewById<ImageView>(R.id.termsQr).setImageBitmap(BarcodeEncoder().encodeBitmap(url, BarcodeFormat.QR_CODE, 400, 400))
    }
}
