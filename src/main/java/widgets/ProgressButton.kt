package widgets

import android.widget.TextView
import innova.films.android.tv.R

/** Shows on the button that its request is running. */
fun TextView.showProgress() {
    setText(R.string.button_progress)
}

/** The request ended: the button shows its own text [textRes] again. */
fun TextView.hideProgress(textRes: Int) {
    setText(textRes)
}
