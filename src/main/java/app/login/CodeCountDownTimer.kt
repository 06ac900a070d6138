package app.login

import android.os.CountDownTimer
import android.widget.ProgressBar
import androidx.core.widget.ContentLoadingProgressBar
import innova.films.android.tv.R

class CodeCountDownTimer(val millisInFuture : Long, val counterState : sf.r_2, val loginFragment : LoginFragment) :
  CountDownTimer(millisInFuture, 1000) {

  /**
   * Forces a full bar, even if a tick was skipped.
   */
  override fun onFinish() {
    counterState.t++
    val progress: ProgressBar? = loginFragment.`_$_findCachedViewById`(R.id.progress) as ContentLoadingProgressBar?
    progress?.progress = 100
  }

  override fun onTick(millisUntilFinished: Long) {
    counterState.t++
    val progress: ProgressBar? = loginFragment.`_$_findCachedViewById`(R.id.progress) as ContentLoadingProgressBar?
    progress?.progress = (counterState.t * 100/(millisInFuture / 1000)).toInt()
  }
}
