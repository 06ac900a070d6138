/*
 * Film feedback record with author, text, like flag and a Start value; @Parcelize generates the
 * Parcelable code, so it can pass between Android components.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Feedback(
    var id:Int,
    var name:String,
    var user:Int,
    var created:String,
    var text:String,
    var film:Int,
    var like:Boolean,
    var slug:String,
    var image:String?,
    var username:String,
    var title:String,
    var start: Start
):Parcelable
