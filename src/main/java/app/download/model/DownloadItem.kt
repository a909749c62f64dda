package app.download.model

import android.net.Uri
import app.cache.model.MediaItem
import com.b.x.kUgN

data class DownloadItem(
	var url: String = "",
	var quality: Int = 0,
	var priority: Int = 0,
	var fileName: String = "",
	var mimeType: String = "",
	var offset: Long = 0,
	var totalSize: Long = 0,
	var referer: String = "",
	var target: MediaItem? = null,
	var status: Int = -1,
	var uri: Uri? = null,
	var path: String = "",
) {
	// The form that the tool box's junk scanner (app.ble.scan.FileScanner) builds an item by, in the fields where
	// AbstractDownloadQueue.newRequest puts the same values; the list's scan type goes in the status.
	constructor(packageName: String, junkType: Int, fileType: Int, appName: String, description: String, downloadTime: Long,
		fileSize: Long, filePath: String, position: Int) : this(packageName, junkType, fileType, appName, description,
		downloadTime, fileSize, filePath, status = position)

	// Only part of the fields are included; offset, target, status, uri and path are left out.
	override fun toString(): String {
		return garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(byteArrayOf(), 20) + url +
			kUgN.ILLl111IL(byteArrayOf(), 12) + quality +
			kUgN.ILLl111IL(byteArrayOf(), 186) + priority +
			kUgN.ILLl111IL(byteArrayOf(), 65) + fileName +
			kUgN.ILLl111IL(byteArrayOf(), 122) + mimeType +
			kUgN.ILLl111IL(byteArrayOf(), 104) + totalSize +
			kUgN.ILLl111IL(byteArrayOf(), 103) + referer
	}
}
