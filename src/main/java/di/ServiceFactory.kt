/*
 * Exposes an Api; application is a constructor parameter only, not kept.
 */
package di

import android.app.Application
import innova.films.android.tv.network.Api

class ServiceFactory(
    val api: Api,
    application: Application
)
