package app.auth

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as q_2

import app.analytics.Analytics
import app.download.Resource
import di.ServiceFactory
import innova.films.android.tv.network.Api
import io.reactivex.disposables.Disposable as RequestDisposable

class AuthViewModel(
        val api: Api,
        val app: Application,
        redirector: ServiceFactory,
        val amplitudeStats: Analytics) : ViewModel() {

    val resultLiveData = q_2<Resource<Any>>()
    val result: LiveData<Resource<Any>> = resultLiveData

    override fun onCleared() {
        // Any request still running is disposed here; null means none was started.
        disposable?.dispose()
    }

    var disposable: RequestDisposable? = null

}
