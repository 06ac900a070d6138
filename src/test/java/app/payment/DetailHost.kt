package app.payment

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import innova.films.android.tv.R

/** Stands for the film card's activity in tests: the rows container the card's screens are added into. */
class DetailHost : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.rows_container })
    }
}
