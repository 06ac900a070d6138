/*
 * Builds the side menu from a data-bound layout: onCreateView inflates the binding, sizes the
 * first item's icon and, when Settings.isLegalApp is true, hides the sport item. onViewCreated
 * then fills each item's tvTitle, installs a MenuFocusListener per item and runs after80 on the
 * userNavigateLl container. onDestroyView unbinds the binding and empties viewCache, so both start
 * fresh with the next view.
 */
package innova.films.android.tv.ui.fragment.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import binding.MenuItemBinding
import binding.NavigationDrawerBinding

import display.dpToPx

import extensions.after80

import innova.films.android.tv.R
import innova.films.android.tv.utils.Settings

import listener.MenuFocusListener

/**
 * Side menu fragment. Each menu item gets a focus listener, and the translations item is hidden
 * when Settings.isLegalApp is true.
 */
class NavigationOpenableFragment : Fragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    lateinit var binding: NavigationDrawerBinding
    /**
     * Keyed by view id; filled in onViewCreated and cleared in onDestroyView, so no view from a
     * destroyed hierarchy is handed out again.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NavigationDrawerBinding.inflate(inflater, container, false)
        // Ties binding observers to the view's lifecycle rather than the fragment's, which
        // outlives its view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.catalogMenu.iconButton.layoutParams.width = 30f.dpToPx()
        binding.catalogMenu.iconButton.layoutParams.height = 30f.dpToPx()
        if (Settings.isLegalApp){
            binding.sportMenu.root.visibility = View.GONE
            // The ids the hidden sport item would send focus to, down and up, are read from its
            // root and handed to the iwatch and search-icon items through their binding setters.
            binding.iwatchMenu.setDestination(binding.sportMenu.root.nextFocusDownId)
            binding.searchIconMenu.setTitle(binding.sportMenu.root.nextFocusUpId)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.catalogMenu.root.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.main)
        binding.generalMenu.root.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.catalog)
        binding.iwatchMenu.root.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.favorite_all)
        binding.sportMenu.root.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.sport)
        binding.searchIconMenu.root.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.search)
        binding.searchMenu.root.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.collections)
        binding.catalogMenu.bindMenuFocus()
        binding.generalMenu.bindMenuFocus()
        binding.iwatchMenu.bindMenuFocus()
        val menuTranslations = binding.sportMenu
        menuTranslations.root.setOnFocusChangeListener(MenuFocusListener(menuTranslations, this, 1))
        binding.searchIconMenu.bindMenuFocus()
        binding.searchMenu.bindMenuFocus()
        // Look the view up in the fragment's root once and keep it in the cache
        var userNavigate: View? = viewCache[R.id.userNavigateLl]
        if (userNavigate == null) {
            userNavigate = this.view?.findViewById<View>(R.id.userNavigateLl)
            if (userNavigate != null) {
                viewCache[R.id.userNavigateLl] = userNavigate
            }
        }
        (userNavigate as LinearLayout).after80()
    }

    /**
     * Each item passed through here gets the listener with 0, while the sport item above gets 1.
     */
    fun MenuItemBinding.bindMenuFocus() {
        root.setOnFocusChangeListener(MenuFocusListener(this, this@NavigationOpenableFragment, 0))
    }
}
