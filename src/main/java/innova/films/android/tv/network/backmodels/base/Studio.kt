/*
 * Holds one studio record: a required id and name, with every other field nullable.
 */
package innova.films.android.tv.network.backmodels.base

data class Studio(var id: Int,
                  var name: String,
                  var image: String?,
                  var site: String?,
                  var country: Int?,
                  var slug: String?)
