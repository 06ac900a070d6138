/*
 * Hosts a FiltersFragment as its only content. onCreate injects dependencies, inflates the view
 * binding and adds the fragment via FragmentNav. onPause calls ViewUtils.resetState.
 */
package innova.films.android.tv.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import utils.ViewUtils
import innova.films.android.tv.databinding.ActivityCardsBinding
import navigation.FragmentNav
import app.user.FiltersFragment

class CardsActivity : FragmentActivity() {
    private lateinit var cardsFragment: FiltersFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so fields exist when restored fragments are
        // recreated.
        ViewUtils.inject(this)

        super.onCreate(savedInstanceState)
        val binding = ActivityCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cardsFragment = FiltersFragment()
        FragmentNav.addFragment(this, cardsFragment)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }
}
