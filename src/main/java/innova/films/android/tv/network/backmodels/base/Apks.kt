/*
 * Describes an APK release entry; only version is non-null.
 */
package innova.films.android.tv.network.backmodels.base

data class Apks(

	val version: String,

	val file: String?,

	val platform: String?,

	val description: String?,

	val required: Boolean?,

	val min_version: String?
)
