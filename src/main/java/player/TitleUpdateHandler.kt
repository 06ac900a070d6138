package player

import kotlin.jvm.internal.Lambda

internal class TitleUpdateHandler(private val fragment: PlayerFragment) :
    Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(title: String?) {
        // The glue redraws its row only when the title really changed.
        fragment.adsController?.title = title

        fragment.tvTitleOverlay.text = title
        fragment.adTitleOverlay.text = title
    }
}
