package innova.films.android.tv.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import utils.ViewUtils
import innova.films.android.tv.databinding.ActivityLimitationBinding
import navigation.FragmentNav
import app.tariff.TrialFragment

class LimitationActivity : FragmentActivity() {
    lateinit var limitationFragment: TrialFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.inject(this)
        super.onCreate(savedInstanceState)
        val binding = ActivityLimitationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra reads as false. The flag reaches TrialFragment unchanged under the same
        // "country" key.
        val countryRestriction = intent.getBooleanExtra("country", false)
        limitationFragment = TrialFragment(
            { ContextCompat.startActivity(this, Intent(this, TariffsActivity::class.java), null) }
        ).apply {
            arguments = bundleOf("country" to countryRestriction)
        }
        FragmentNav.addFragment(this, limitationFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }

    companion object {
        /**
         * NEW_TASK allows this to be called from a non-activity Context. Launches from here always
         * pass country as false.
         */
        fun launchLimitation(context: Context) {
            val intent = Intent(context, LimitationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("country", false)
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
