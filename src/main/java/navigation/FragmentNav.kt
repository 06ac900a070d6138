package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import innova.films.android.tv.R

/**
 * Puts screens into the activity's [R.id.rows_container]. The tags let an activity find its
 * current screen again after the back stack pops.
 */
object FragmentNav {

    const val TAG_ADDED = "fragmentAdd"
    const val TAG_NAVIGATED = "fragment"
    const val TAG_CURRENT = "currentFragment"

    /**
     * Shows [fragment] over the current screen, which is hidden (so it gets onHiddenChanged) and
     * comes back on Back. The first screen of an activity goes in without a back-stack entry.
     */
    @JvmStatic
    fun addFragment(activity: FragmentActivity, fragment: Fragment) {
        val manager = activity.supportFragmentManager
        val current = manager.findFragmentById(R.id.rows_container)
        val transaction = manager.beginTransaction()
        if (current != null) {
            transaction.hide(current).addToBackStack(null)
        }
        transaction.add(R.id.rows_container, fragment, TAG_ADDED).commit()
    }

    /**
     * Shows [fragment] over the current screen, which stays as it is, with no back-stack entry: the
     * fragment removes itself and the screen below shows again.
     */
    @JvmStatic
    fun show(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().add(R.id.rows_container, fragment, TAG_ADDED).commit()
    }

    /** Replaces the current screen with [fragment]; Back returns to the previous one. */
    @JvmStatic
    fun navigate(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.rows_container, fragment, TAG_NAVIGATED)
            .addToBackStack(null)
            .commit()
    }

    /** Replaces the current screen with [fragment] without a back-stack entry. */
    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.rows_container, fragment, TAG_CURRENT)
            .commit()
    }
}

fun FragmentActivity.addFragment(fragment: Fragment) = FragmentNav.addFragment(this, fragment)

fun FragmentActivity.showFragment(fragment: Fragment) = FragmentNav.show(this, fragment)

fun FragmentActivity.navigate(fragment: Fragment) = FragmentNav.navigate(this, fragment)

fun FragmentActivity.replaceFragment(fragment: Fragment) = FragmentNav.replaceFragment(this, fragment)
