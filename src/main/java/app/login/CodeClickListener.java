/*
 * Handles three clicks on the code entry screen, chosen by the type given at construction: type 0
 * opens the keyboard on the etCode5 field, type 1 clears the boxes and resends the code, and any
 * other type acts as the back button. The resend path reads the send-code request kept in the
 * fragment's view model and runs it through the API. It routes the request's start, result and
 * error into CodeResponseConsumer types 1, 2 and 3, and stores the subscription in the view model
 * so the next resend can cancel it.
 */
package app.login;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import innova.films.android.tv.R;
import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.backmodels.request.SendCodeRequestBody;
import innova.films.android.tv.ui.activity.LoginActivity;
import utils.ViewUtils;

import java.util.Objects;

/**
 * Click handlers of the code entry screen; {@link #type} selects the handler.
 */
public final class CodeClickListener implements View.OnClickListener {
    public final int type;
    public final AuthCodeFragment fragment;

    public CodeClickListener(AuthCodeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    AuthCodeFragment fragment = this.fragment;
                    // Only etCode5 gets the keyboard, whatever view was clicked.
                    TextInputEditText codeField = (TextInputEditText) fragment._$_findCachedViewById(R.id.etCode5);
                    ViewUtils.showKeyboard(codeField);
                    return;
                }
            case 1:
                {
                    AuthCodeFragment fragment = this.fragment;
                    // The boxes are cleared first, even when no stored request exists and nothing
                    // is sent.
                    fragment.resetCodeViews();
                    ResendCodeViewModel viewModel = fragment.getViewModel();
                    SendCodeRequestBody requestBody = fragment.getViewModel().getSendCodeRequest();
                    if (requestBody != null) {
                        // Drop a resend request that is still running
                        io.reactivex.disposables.Disposable disposable = viewModel.getCodeDisposable();
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        Api.Companion companion = Api.Companion;
                        Api api = viewModel.getApi();
                        Context applicationContext = viewModel.getApplication().getApplicationContext();
                        // Builds the send-code call from the device info of the application
                        // context and the stored body, wrapped by requestWithoutUpdateToken.
                        io.reactivex.Single request = companion.requestWithoutUpdateToken(api.sendCode(ViewUtils.deviceInfo(applicationContext), requestBody));
                        CodeResponseConsumer onSubscribe = new CodeResponseConsumer(viewModel, 1);
                        CodeResponseConsumer onSuccess = new CodeResponseConsumer(viewModel, 2);
                        CodeResponseConsumer onError = new CodeResponseConsumer(viewModel, 3);
                        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                        Objects.requireNonNull(observer, "observer is null");
                        try {
                            // doOnSubscribe makes the LOADING callback run before the request
                            // starts. A NullPointerException is passed on as it is; any other
                            // non-fatal failure is wrapped in a new NullPointerException with the
                            // cause attached.
                            request.doOnSubscribe(onSubscribe).subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                            NullPointerException subscribeError = new NullPointerException("subscribeActual failed");
                            subscribeError.initCause(e);
                            throw subscribeError;
                        }
                        // Stored after subscribing, so the next resend click can dispose this
                        // observer.
                        viewModel.setCodeDisposable(observer);
                    }
                    return;
                }
            default:
                {
                    Fragment fragment = this.fragment;
                    fragment.requireActivity().onBackPressed();
                    return;
                }
        }
    }
}
