/*
 * Holds one download source's id, name, size, version, checksum and uri.
 */
package app.download.model

import android.net.Uri

/**
 * Equality and hashCode cover every field, including the mutable version, checksum and uri.
 */
data class DownloadSource(
	val id: Long = 0,
	val name: String = "",
	val size: Long = 0,
	var version: String = "",
	var checksum: String = "",
	var uri: Uri? = null,
)
