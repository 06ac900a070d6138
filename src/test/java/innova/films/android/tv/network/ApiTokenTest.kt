/*
 * Checks how Api.request handles a rejected token, building the Api as the app's component does
 * and calling the user endpoint through it. One test signs in, stores "expired" and expects the
 * user back with the signed-in token restored. The other has no session, stores "expired" and
 * expects the error to reach the subscriber and the token to be cleared.
 */
package innova.films.android.tv.network

import app.network.interceptor.MiscFactory
import app.network.interceptor.NetworkInterceptors
import app.network.interceptor.ServiceFactory
import innova.films.android.tv.App
import innova.films.android.tv.TestBackend
import innova.films.android.tv.idleUntil
import innova.films.android.tv.network.backmodels.base.User
import innova.films.android.tv.utils.Settings
import javax.inject.Provider
import modules.NetworkDependenciesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Api.request, which every signed-in call goes through: an expired token is replaced once and the call repeated. */
@RunWith(RobolectricTestRunner::class)
class ApiTokenTest {

    @get:Rule
    val backend = TestBackend()

    /** The Api as the app's component builds it (ServiceFactory case 0 also keeps it for token updates). */
    private fun api(): Api {
        val app = RuntimeEnvironment.getApplication() as App
        val network = NetworkInterceptors()
        val client = NetworkDependenciesProvider(network, Provider { app }, MiscFactory(network, 0), 0)
        // The second provider takes the first one as an argument; only the cases differ, 0 and
        // then 1.
        val retrofit = NetworkDependenciesProvider(network, MiscFactory(network, 1), client, 1)
        return ServiceFactory(network, retrofit, 0).get() as Api
    }

    private fun user(api: Api): Pair<User?, Throwable?> {
        var result: Pair<User?, Throwable?>? = null
        // Success and error both end up in one pair, and idleUntil polls until either callback has
        // run.
        Api.request(api.user()).subscribe({ result = it to null }, { result = null to it })
        idleUntil { result != null }
        return result!!
    }

    @Test
    fun anExpiredTokenIsReplacedByTheInstallationsTokenAndTheCallRepeated() {
        val api = api()
        // Signing in before the token is spoiled gives the server a session for this installation,
        // from which the replacement comes.
        backend.signIn()
        val current = Settings.token
        Settings.token = "expired"

        assertEquals("viewer", user(api).first?.username)
        // The replacement equals the token that signIn stored.
        assertEquals(current, Settings.token)
    }

    @Test
    fun withoutASessionForTheInstallationTheTokenIsDroppedAndTheErrorStays() {
        val api = api()
        // No sign-in happens here, so the server has no session to replace the token from.
        Settings.token = "expired"

        assertNotEquals(null, user(api).second)
        assertNull(Settings.token)
    }
}
