/*
 * Supplies ConnectionStatusRepository objects through one shared factory instance, while each get
 * call builds a fresh repository.
 */
package innova.films.android.tv.network.socket;

import javax.inject.Provider;

public final class ConnectionStatusRepository_Factory implements Provider<ConnectionStatusRepository> {

    /**
     * The single factory is created when this holder class is first initialized, that is, on the
     * first create call.
     */
    public static final class InstanceHolder {
        private static final ConnectionStatusRepository_Factory INSTANCE = new ConnectionStatusRepository_Factory();

        private InstanceHolder() {
        }

        public static ConnectionStatusRepository_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static ConnectionStatusRepository_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static ConnectionStatusRepository newInstance() {
        return new ConnectionStatusRepository();
    }

    @Override
    public ConnectionStatusRepository get() {
        return newInstance();
    }
}
