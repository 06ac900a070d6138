package app.download

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import player.SocketEventObserver
import java.util.concurrent.atomic.AtomicBoolean

/** LiveData for one-shot events: each value set reaches one observer once, not again on re-subscribe. */
class MutableListData<T> : MutableLiveData<T>() {

    @JvmField
    val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, SocketEventObserver(this, observer, 1))
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
