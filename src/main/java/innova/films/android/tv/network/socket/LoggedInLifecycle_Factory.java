package innova.films.android.tv.network.socket;

import ef.a_2;

/**
 * Factory that builds a new LoggedInLifecycle on every get(). It takes the repository from the
 * given provider each time.
 */
public final class LoggedInLifecycle_Factory implements a_2 {
    private final a_2<ConnectionStatusRepository> connectionStatusRepositoryProvider;

    public LoggedInLifecycle_Factory(a_2<ConnectionStatusRepository> provider) {
        this.connectionStatusRepositoryProvider = provider;
    }

    public static LoggedInLifecycle_Factory create(a_2<ConnectionStatusRepository> provider) {
        return new LoggedInLifecycle_Factory(provider);
    }

    public static LoggedInLifecycle newInstance(ConnectionStatusRepository connectionStatusRepository) {
        return new LoggedInLifecycle(connectionStatusRepository);
    }

    @Override
    public LoggedInLifecycle get() {
        // Whether the repository is shared between instances depends only on the provider passed
        // in.
        return newInstance(this.connectionStatusRepositoryProvider.get());
    }
}
