/*
 * Wraps a VideoList with a mutable selection flag that starts false unless one is passed in.
 */
package innova.films.android.tv.network.backmodels.base

class SelectableVideoList(
    var value: VideoList, var isSelected: Boolean = false
)
