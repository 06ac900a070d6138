/*
 * Wraps one audio track label string, written under the key label.
 */
package innova.films.android.tv.utils.amplitude.properties

data class SwitchAudiotrackProperties(val label: String)
