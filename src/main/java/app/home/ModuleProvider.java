/*
 * Acts as a javax.inject Provider that builds a new view model or socket manager on every get()
 * call, asking each injected provider for its value at that moment. The first constructor places
 * its fourth provider in field one, which supplies Analytics to the numbered cases. The second
 * constructor fixes classId at 7 and stores an Intrinsics value in one for the default branch.
 */
package app.home;

import android.app.Application;

import app.analytics.Analytics;
import app.auth.AuthViewModel;
import app.filmdetail.DetailViewModel;
import app.login.LoginViewModel;
import app.login.ResendCodeViewModel;
import app.download.SubscriptionManager;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.socket.ConnectionStatusRepository;
import innova.films.android.tv.network.socket.SocketManager;
import innova.films.android.tv.network.socket.StreamSocketImpl;
import okhttp3.OkHttpClient;
import player.PlayerViewModel;
import di.ServiceFactory;

import java.util.Objects;

public final class ModuleProvider implements Provider {
    // Selects which dependency get() builds
    public final int classId;
    /**
     * Holds a Provider of Analytics for the numbered cases but an Intrinsics value for the default
     * branch, so the right cast depends on which constructor ran.
     */
    public final Object one;
    public final Provider two;
    public final Provider three;
    public final Provider four;

    /**
     * Argument order differs from field order: provider goes to two, provider2 to three, provider3
     * to four and provider4 to one.
     */
    public ModuleProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.classId = i;
        this.two = provider;
        this.three = provider2;
        this.four = provider3;
        this.one = provider4;
    }

    @Override
    public Object get() {
        switch (this.classId) {
            case 0:
                return new HomeViewModel((Api) this.two.get(), (SubscriptionManager) this.three.get(), (StreamSocketImpl) this.four.get(), (Analytics) ((Provider) this.one).get());
            case 1:
                return new AuthViewModel((Api) this.two.get(), (Application) this.three.get(), (ServiceFactory) this.four.get(), (Analytics) ((Provider) this.one).get());
            case 2:
                return new ResendCodeViewModel((Api) this.two.get(), (Application) this.three.get(), (ServiceFactory) this.four.get(), (Analytics) ((Provider) this.one).get());
            case 3:
                return new LoginViewModel((Api) this.two.get(), (Application) this.three.get(), (ServiceFactory) this.four.get(), (Analytics) ((Provider) this.one).get());
            // The player and detail models take their arguments in another order, so the providers
            // bound for classId 5 and 6 must match these casts or get() throws ClassCastException.
            case 5:
                return new PlayerViewModel((StreamSocketImpl) this.two.get(), (Api) this.three.get(), (Application) this.four.get(), (Analytics) ((Provider) this.one).get());
            case 6:
                return new DetailViewModel((Api) this.two.get(), (StreamSocketImpl) this.three.get(), (SubscriptionManager) this.four.get(), (Analytics) ((Provider) this.one).get());
            default:
                Intrinsics module = (Intrinsics) this.one;
                OkHttpClient okHttpClient = (OkHttpClient) this.two.get();
                Application application = (Application) this.three.get();
                ConnectionStatusRepository repository = (ConnectionStatusRepository) this.four.get();
                // Throws NullPointerException if one is null; only then are the three fetched
                // dependencies checked and the socket manager built.
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(application, "application");
                Intrinsics.checkNotNullParameter(repository, "repository");
                return new SocketManager(okHttpClient, application, repository);
        }
    }

    public ModuleProvider(Intrinsics intrinsics, Provider provider, Provider provider2, Provider provider3) {
        this.classId = 7;
        this.one = intrinsics;
        this.two = provider;
        this.three = provider2;
        this.four = provider3;
    }
}
