/*
 * Page record that @Parcelize makes Parcelable for Android bundles, with every field except
 * pageNumber defaulting to null.
 */
package app.download.model2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParcelRecord(
	val pageNumber: Int,
	val pageIds: List<Int>? = null,
	val name: String? = null,
	val tag: String? = null,
	val path: String? = null
) : Parcelable
