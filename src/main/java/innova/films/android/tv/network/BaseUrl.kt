/*
 * Holds the host, API path, socket path and a named key.
 */
package innova.films.android.tv.network

const val PATH = "/api/v4/mobile/"

// в конце без слеша
const val HOST = "https://api.example"

const val HOST_FIREBASE_VARIABLE = "android_tv_back_domain_prod"

const val SOCKET_PATH = "/ws/"
