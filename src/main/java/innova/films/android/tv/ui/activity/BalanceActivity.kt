/*
 * Hosts a BalanceFragment as its only content. onCreate injects dependencies, inflates the view
 * binding and adds the fragment through FragmentNav. onPause calls ViewUtils.resetState.
 */
package innova.films.android.tv.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import utils.ViewUtils
import innova.films.android.tv.databinding.ActivityBalanceBinding
import navigation.FragmentNav
import app.payment2.BalanceFragment

class BalanceActivity : FragmentActivity() {
    private lateinit var contentFragment: BalanceFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so fields are set before any restored fragments
        // are recreated.
        ViewUtils.inject(this)
        super.onCreate(savedInstanceState)
        val binding = ActivityBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        contentFragment = BalanceFragment()
        FragmentNav.addFragment(this, contentFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }
}
