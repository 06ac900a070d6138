/*
 * Hosts a TariffsFragment in a full-screen layout. onCreate runs injection before super.onCreate,
 * inflates activity_tariffs and stops with an exception if the layout has no rows_container. It
 * then gives a new fragment to FragmentNav.addFragment. onPause resets the shared ViewUtils state.
 */
package innova.films.android.tv.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import binding.ViewLookup
import utils.ViewUtils
import innova.films.android.tv.R
import navigation.FragmentNav
import app.tariff.TariffsFragment

class TariffsActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.inject(this)
        super.onCreate(savedInstanceState)

        // Create the UI
        val rootView = layoutInflater.inflate(R.layout.activity_tariffs, null, false)
        // The exception names the missing id's full resource name, for example
        // "...:id/rows_container", before any fragment is attached.
        if (ViewLookup.findChildViewById<FrameLayout>(rootView, R.id.rows_container) == null) {
            val resourceId = rootView.resources.getResourceName(R.id.rows_container)
            throw NullPointerException("Missing required view with ID: ".plus(resourceId))
        }
        // This cast requires the root of activity_tariffs to be a ConstraintLayout.
        setContentView(rootView as ConstraintLayout)

        tariffsController = TariffsFragment()

        FragmentNav.addFragment(this, tariffsController)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }

    private val viewCache = mutableMapOf<Int, View>()
    lateinit var tariffsController: TariffsFragment
}
