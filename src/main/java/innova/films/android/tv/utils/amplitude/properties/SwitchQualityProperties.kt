/*
 * Wraps one QualityProperty, written as its annotated label such as "720".
 */
package innova.films.android.tv.utils.amplitude.properties

data class SwitchQualityProperties(val quality: QualityProperty)
