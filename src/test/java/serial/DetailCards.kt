package serial

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ArrayObjectAdapter
import innova.films.android.tv.idleUntil
import innova.films.android.tv.ui.activity.SerialActivity
import innova.films.android.tv.utils.amplitude.properties.OpenSerialProperties
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Opens the card of [slug] as a home card does (SerialActivity.start from an activity) and waits for its header;
 * the settings are as the splash leaves them for the current release (TestBackend).
 */
fun openCard(slug: String): SerialActivity {
    val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    SerialActivity.start(home, slug, OpenSerialProperties.OpenSerialFromProperty.MAIN_NEW)
    val activity = Robolectric.buildActivity(SerialActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    idleUntil { activity.fragment.findFilmActionItem() != null }
    return activity
}

/** Binds item [index] of a row's adapter through its presenter and clicks the card. */
fun clickItem(adapter: ArrayObjectAdapter, index: Int, host: FragmentActivity) {
    val item = adapter.get(index)
    val presenter = adapter.getPresenter(item)
    val holder = presenter.onCreateViewHolder(FrameLayout(host))
    presenter.onBindViewHolder(holder, item)
    holder.view.performClick()
}

/** The texts shown under [view]. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Waits until the activity shows a fragment of type [T] and gives it. */
inline fun <reified T> shown(activity: FragmentActivity): T {
    idleUntil { activity.supportFragmentManager.fragments.any { it is T } }
    return activity.supportFragmentManager.fragments.filterIsInstance<T>().single()
}
