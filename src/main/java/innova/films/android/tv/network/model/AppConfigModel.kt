/*
 * Shared configuration view, so callers ignore which JSON keys were read.
 */
package innova.films.android.tv.network.model

interface AppConfigModel {
    val advertiseDomain: String
    val backDomain: String
    val releaseVersion: String
    val socketPort: String
}
