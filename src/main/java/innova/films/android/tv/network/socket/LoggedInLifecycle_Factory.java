/*
 * Builds a LoggedInLifecycle from whatever ConnectionStatusRepository the stored provider hands
 * out.
 */
package innova.films.android.tv.network.socket;

import javax.inject.Provider;

public final class LoggedInLifecycle_Factory implements Provider<LoggedInLifecycle> {
    private final Provider<ConnectionStatusRepository> connectionStatusRepositoryProvider;

    public LoggedInLifecycle_Factory(Provider<ConnectionStatusRepository> provider) {
        this.connectionStatusRepositoryProvider = provider;
    }

    public static LoggedInLifecycle_Factory create(Provider<ConnectionStatusRepository> provider) {
        return new LoggedInLifecycle_Factory(provider);
    }

    public static LoggedInLifecycle newInstance(ConnectionStatusRepository connectionStatusRepository) {
        return new LoggedInLifecycle(connectionStatusRepository);
    }

    @Override
    public LoggedInLifecycle get() {
        // The provider is consulted on every get, so whether lifecycles share one repository
        // depends on that provider.
        return newInstance(this.connectionStatusRepositoryProvider.get());
    }
}
