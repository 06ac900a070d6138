/*
 * Sends analytics events through the shared Amplitude client. Each call turns an integer event id
 * into a name with AnalyticsEvents.analyticsEventName and logs it, with or without properties.
 * Properties are turned into JSON through Gson. The client is initialized when Analytics is
 * constructed.
 */
package app.analytics

import android.app.Application
import android.util.Log


import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.google.gson.Gson

import innova.films.android.tv.utils.amplitude.properties.OpenNewProperties

import org.json.JSONObject

class Analytics(app: Application) {
	/**
	 * The getter returns Amplitude's default instance on each access, so every method here uses
	 * the one client initialized in init.
	 */
	val client: AmplitudeClient
		get() = Amplitude.getInstance()

	fun trackOpenNew(sorting: OpenNewProperties.OpenNewFromProperty) {
		trackEventWithProps(19, OpenNewProperties(sorting))
	}

	fun trackEvent(eventId: Int) {
		Log.d("jojo", "send: ${AnalyticsEvents.analyticsEventName(eventId)}")
		client.logEvent(AnalyticsEvents.analyticsEventName(eventId), null)
	}

	fun trackEventWithProps(eventId: Int, props: Any?) {
		// Gson writes the properties object to a JSON string, which is parsed into the JSONObject
		// that logEvent takes.
		val jObj = JSONObject(Gson().toJson(props))
		Log.d("jojo", "send: ${AnalyticsEvents.analyticsEventName(eventId)} ; $jObj")
		client.logEvent(AnalyticsEvents.analyticsEventName(eventId), jObj)
	}

	fun setUserId2(userId: Int?) {
		client.setUserId(userId.toString())
	}

	init {
		client.initialize(app, "AMPLITUDE_API_KEY_PLACEHOLDER")
	}
}
