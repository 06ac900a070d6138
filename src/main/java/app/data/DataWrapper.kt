package app.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Carries a collection's description to DescriptionFragment as one Parcelable argument. */
@Parcelize
data class DataWrapper(val description: String) : Parcelable
