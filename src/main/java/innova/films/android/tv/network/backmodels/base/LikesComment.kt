/*
 * Holds read-only like and dislike counts plus two boolean flags.
 */
package innova.films.android.tv.network.backmodels.base

class LikesComment(val likes:Int,val dislikes:Int,val like:Boolean,val dislike:Boolean) {

}
