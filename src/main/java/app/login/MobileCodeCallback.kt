package app.login

import innova.films.android.tv.network.backmodels.response.MobileSendCodeResponse
import io.reactivex.functions.Consumer

/**
 * The TV code arrived: the login screen shows its pin with a countdown of ttl seconds.
 */
class MobileCodeCallback(
    private val isResendCode: Boolean,
    private val viewModel: LoginViewModel
) : Consumer<MobileSendCodeResponse> {

    override fun accept(response: MobileSendCodeResponse) {
        // Both senders (the screen's resume and a click on the code) pass true, so the code is
        // shown for them; only a call with false leaves the screen as it is.
        viewModel.onCodeSent?.invoke(response.pin, response.ttl, !isResendCode)
    }
}
