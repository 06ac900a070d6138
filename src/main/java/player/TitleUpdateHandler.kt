package player

import android.text.TextUtils
import kotlin.jvm.internal.Lambda

internal class TitleUpdateHandler(private val fragment: PlayerFragment) :
    Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(title: String?) {
        fragment.adsController?.let { controller ->
            if (TextUtils.equals(title, controller.C).not()) {
                controller.C = title
                controller.u?.e()
            }
        }

        fragment.tvTitleOverlay.text = title
        fragment.adTitleOverlay.text = title
    }
}
