/*
 * Plays the web side of a TV-code sign-in against the test server. confirm() first logs in as the
 * backend's viewer to get a token, then posts the pin with that token. Both calls go through
 * post(), which blocks the calling thread until the server answers.
 */
package innova.films.android.tv.ui.activity

import innova.films.android.tv.TestBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** The service's web site, where the backend's viewer is signed in and confirms a TV code. */
class Site(private val backend: TestBackend) {

    /**
     * The pin must be the one the TV screen is showing; the confirm call's answer is not checked.
     */
    fun confirm(pin: String) {
        // installation_unique_id "site" marks this login as coming from the site, apart from the
        // TV app's own installation.
        val token = post("login/", JSONObject().put("phone", "9161234567").put("password", "viewer-pass")
            .put("installation_unique_id", "site"), null).getJSONObject("response").getString("token")
        post("auth/confirm-tv/", JSONObject().put("pin", pin), token)
    }

    private fun post(path: String, body: JSONObject, token: String?): JSONObject {
        val request = Request.Builder().url(backend.server.baseUrl() + path)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        // The token is sent in the form "JWT <token>"; calls with a null token go out with no
        // Authorization header.
        token?.let { request.header("Authorization", "JWT $it") }
        // execute() is synchronous, and use closes the response after the body is read. A response
        // with no body fails on the !!, and a non-JSON body fails in the JSONObject constructor.
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }
}
