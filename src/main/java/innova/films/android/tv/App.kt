/*
 * Sets up process-wide state when the application starts: preferences, stored device identifiers,
 * dependency injection, analytics, a static context, Realm and Crashlytics. The order matters.
 * Kotpref gets the context before Settings is read, and Dagger injection runs before anything asks
 * for the injector. The first-launch flag is read and then cleared, so the first-launch branch
 * runs once per stored preferences.
 */
package innova.films.android.tv

import app.analytics.Analytics as AmplitudeStats
import app.di2.AppComponentImpl as DaggerAppComponent
import android.app.Application
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import db.ContextHolder
import com.chibatching.kotpref.Kotpref
import dagger.android.HasAndroidInjector as InjectorProvider
import innova.films.android.tv.utils.Settings
import io.realm.Realm
import java.util.UUID
import javax.inject.Inject

/**
 * Android components get their injector from this class, and it also keeps the analytics instance
 * and a static context for the rest of the app.
 */
open class App : Application(), InjectorProvider {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Assigned in onCreate after injection; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var amplitudeStats: AmplitudeStats

    companion object {

        /**
         * Static handle so code without a Context can reach the application context once onCreate
         * has run.
         */
        lateinit var appContext: Context
    }

    /**
     * Returns the dispatcher that Dagger fills in during onCreate; calling this before
     * inject(this) throws for an uninitialized lateinit.
     */
    override fun androidInjector(): AndroidInjector<Any> =
        dispatchingAndroidInjector

    override fun onCreate() {
        super.onCreate()
        // Settings and User are read below, so their preferences get the context first.
        Kotpref.init(this)

        // При установке приложения, генерируем уникальный ID
        if (Settings.installationUniqueId == null) {
            // Generated only when nothing is stored, so later launches keep the same value until
            // the preferences are cleared.
            val uuid = UUID.randomUUID().toString()
            Settings.installationUniqueId = uuid
        }

        // Сохраняем ANDROID_ID устройства, если он ещё не записан
        if (Settings.deviceUuid == null) {
            // Read from the system only when no value is saved yet; after that the saved copy is
            // reused.
            val id = android.provider.Settings.Secure.getString(
                contentResolver,
                android.provider.Settings.Secure.ANDROID_ID
            )
            Settings.deviceUuid = id
        }

        //Dagger init
        DaggerAppComponent.builder()
            .application(this)
            .build()
            .inject(this)

        // Built before the first-launch block because that block sends an event through it.
        amplitudeStats = AmplitudeStats(this)
        appContext = applicationContext

        ContextHolder.context = applicationContext.applicationContext

        // Init Realm
        Realm.init(this, "")

        // Init Crashlytics
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // При первом запуске записываем текущую версию
        if (Settings.launchFirstTime) {
            // Only the first launch stores this fixed version string, together with event 2.
            Settings.latestNewVersion = "3.18.0"
            amplitudeStats.trackEvent(2)

            Settings.launchFirstTime = false
        }

        // Sent on every launch, after the first-launch event when there is one.
        amplitudeStats.trackEvent(3)
    }
}
