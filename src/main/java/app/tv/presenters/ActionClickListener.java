package app.tv.presenters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.s0_2;

import app.auth.AuthViewModel;
import app.auth.LoginCallback;
import app.auth.SuccessAuthFragment;
import app.filmdetail.ExtraPresenter;
import app.filmdetail.SeriesPresenter;

import db.i_2;

import innova.films.android.tv.R;
import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.backmodels.base.Extra;
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer;
import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList;
import innova.films.android.tv.network.backmodels.request.AuthLoginRequest;
import innova.films.android.tv.network.socket.SwitchingCallback;
import innova.films.android.tv.ui.activity.SerialActivity;
import innova.films.android.tv.utils.Settings;

import java.util.Objects;

import md.o_2;

import runtime.collections.SerialInfo;

/**
 * One listener class serves several click targets. The kind value decides how owner, item and
 * holder are cast, so every constructor call must pass them in the order its case expects.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object holder;

    public ActionClickListener(Object owner, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = secondArg;
        this.holder = thirdArg;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (this.kind) {
            case 0: {
                i_2.t(owner, "this$0");
                i_2.t(item, "$film");
                i_2.t(holder, "$viewHolder");
                UpdateCheckCallback owner = (UpdateCheckCallback)this.owner;
                FilmsAllV21Serializer film = (FilmsAllV21Serializer)item;
                s0_2.a_2 viewHolder = (s0_2.a_2)holder;
                owner.onFilmClick.l(film, viewHolder);
                break;
            }
            case 1: {
                // In this case the order differs: owner is the item View and holder is the
                // presenter.
                SerialInfo slug = (SerialInfo)item;
                View itemView = (View)owner;
                NewFilmPresenter presenter = (NewFilmPresenter)holder;
                i_2.t(slug, "$slug");
                i_2.t(presenter, "this$0");

                Context context = itemView.getContext();
                i_2.s(context, "context");
                SerialActivity.start(context, (String) slug.value, presenter.openSerialProperty);
                break;
            }
            case 2: {
                SuccessAuthFragment fragment = (SuccessAuthFragment)owner;
                String login = (String)item;
                String password = (String)holder;
                int initialState = SuccessAuthFragment.INITIAL_STATE;
                i_2.t(fragment, "this$0");
                ((TextView)fragment._$_findCachedViewById(R.id.errorText)).setText("");
                // With a missing login or password the click only clears the error text.
                if (login != null && password != null) {
                    AuthViewModel model = (AuthViewModel)fragment.viewModel.getValue();

                    Objects.requireNonNull(model);

                    od.b_2 disposable = model.disposable;
                    // The previous request's handle is acted on before a new one replaces it, so
                    // only the latest login attempt stays tracked.
                    if (disposable != null) {
                        disposable.e();
                    }

                    String installationId = Settings.INSTANCE.getInstallationUniqueId2();

                    td.e_2 observer;
                    // Without an installation id no request is made, and the stored handle is set
                    // to null.
                    if (installationId != null) {
                        AuthLoginRequest request;
                        // This decides which constructor slot receives the login, so the two
                        // requests differ in that field and in the trailing int.
                        boolean matchesLoginFormat = m9.b_2.d0(login);
                        if (matchesLoginFormat) {

                            request = new AuthLoginRequest(password, installationId, null, null, null, login, null, false, 220, null);
                        } else {
                            request = new AuthLoginRequest(password, installationId, null, null, login, null, null, false, 236, null);
                        }

                        Api.Companion companion = Api.Companion;
                        Api api = model.api;
                        Context applicationContext = model.app.getApplicationContext();
                        i_2.s(applicationContext, "app.applicationContext");

                        o_2 response = companion.request(api.mobileAuthLogin(m9.b_2.Y0(applicationContext), request));
                        LoginCallback successCallback = new LoginCallback(model, 0);
                        Objects.requireNonNull(response);
                        SwitchingCallback errorCallback = new SwitchingCallback(model, (Object)login, 7);
                        LoginCallback completeCallback = new LoginCallback(model, 1);
                        observer = new td.e_2<>(errorCallback, completeCallback);
                        Objects.requireNonNull(observer, "observer is null");
                        try {
                            response.a(new zd.c_2<>(observer, successCallback));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            m9.b_2.Q0(e);
                            NullPointerException subscribeError = new NullPointerException("subscribeActual failed");
                            subscribeError.initCause(e);
                            throw subscribeError;
                        }
                    } else {
                        observer = null;
                    }
                    model.disposable = observer;
                }
                break;
            }
            case 3: {
                ExtraPresenter presenter = (ExtraPresenter)this.owner;
                Extra extra = (Extra)item;
                s0_2.a_2 holder = (s0_2.a_2)this.holder;
                i_2.t(presenter, "this$0");
                i_2.t(extra, "$extra");
                i_2.t(holder, "$viewHolder");
                presenter.onExtraClick.l((Object)extra, (Object)holder);
                break;
            }
            // Any kind outside 0 to 3 is handled as a series click, so an unexpected kind fails in
            // the casts here.
            case 4:
            default: {
                SeriesPresenter seriesPresenter = (SeriesPresenter)this.owner;
                SeriesList series = (SeriesList)this.item;
                s0_2.a_2 viewHolder = (s0_2.a_2)this.holder;
                i_2.t(seriesPresenter, "this$0");
                i_2.t(series, "$series");
                i_2.t(viewHolder, "$viewHolder");
                seriesPresenter.onItemClick.l((Object)series, (Object)viewHolder);
            }
        }
    }
}
