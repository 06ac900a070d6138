/*
 * Fills the login fragment's progress bar over a countdown ticking each second, counting ticks in
 * the shared IntRef passed in, so its owner sees them; finishing forces 100, and a null bar is
 * skipped.
 */
package app.login

import android.os.CountDownTimer
import android.widget.ProgressBar
import androidx.core.widget.ContentLoadingProgressBar
import kotlinx.android.synthetic.main.fragment_auth.progress
import kotlin.jvm.internal.Ref.IntRef as r_2

class CodeCountDownTimer(val millisInFuture : Long, val counterState : r_2, val loginFragment : LoginFragment) :
  CountDownTimer(millisInFuture, 1000) {

  override fun onFinish() {
    counterState.element++
    val progress: ProgressBar? = loginFragment.progress as ContentLoadingProgressBar?
    progress?.progress = 100
  }

  override fun onTick(millisUntilFinished: Long) {
    counterState.element++
    val progress: ProgressBar? = loginFragment.progress as ContentLoadingProgressBar?
    progress?.progress = (counterState.element * 100/(millisInFuture / 1000)).toInt()
  }
}
