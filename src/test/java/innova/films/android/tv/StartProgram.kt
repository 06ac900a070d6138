/*
 * Starts the app's launcher activity in Robolectric against a stub backend on a free port, then
 * follows each activity the current one starts, for up to five hand-overs. After each start it
 * runs the main looper in bursts and fires the splash video's completion listener by hand, so the
 * launcher moves on. The show helper prints every visible text in the window and renders the
 * window into a 1280x720 PNG under target. The backend is stopped in the finally block even when a
 * screen throws.
 */
package innova.films.android.tv

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import innova.films.android.tv.ui.activity.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend
import java.io.File

/**
 * The program's start in its host, Robolectric, against the stub backend: the launcher activity,
 * then each screen it hands over to. Prints what each screen shows and saves it as a PNG in
 * app/target. Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val backend = StubBackend.start(0)
        // Points the app's backend and advertise domains at the stub before any activity is built.
        System.setProperty("android_tv_back_domain_prod", backend.baseUrl())
        System.setProperty("advertise_domain", "http://127.0.0.1:${backend.port()}")
        try {
            var activity: Activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            show(activity)
            // The loop stops early as soon as an activity has started nothing, because
            // nextStartedActivity is then null.
            for (step in 0 until 5) {
                settle()
                // Only a LaunchActivity yields a video shadow. For any other activity the value is
                // null and the completion call is skipped.
                val video = (activity as? LaunchActivity)?.let { shadowOf(it.findViewById<android.widget.VideoView>(R.id.videoView)) }
                video?.onCompletionListener?.onCompletion(null)
                val next = shadowOf(activity).nextStartedActivity ?: break
                // The started intent is passed on, so the next activity gets the same extras and
                // flags.
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
                settle()
                show(activity)
            }
        } finally {
            backend.stop()
        }
    }

    private fun settle() {
        // Fifty rounds of idling with 20 ms sleeps give about a second for work on background
        // threads to post back to the main looper.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}")
        printTexts(root, "  ")
        val bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)
        // Measuring and laying out the decor view at exactly 1280x720 makes the picture that size
        // whatever the window was.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        root.draw(Canvas(bitmap))
        // The file is named after the activity's simple name, so a later visit to the same
        // activity overwrites the earlier picture.
        val file = File("target/${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (picture: app/${file.path})")
    }

    private fun printTexts(view: View, indent: String) {
        // A view that is not visible is skipped together with all its children. The indent is
        // passed on unchanged, so the printout stays flat.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("$indent${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}
