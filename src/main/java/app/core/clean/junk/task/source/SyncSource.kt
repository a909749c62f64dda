package app.core.clean.junk.task.source

import app.documents.scan.FileWalkSource
import java.io.File

/** Written from `TaskFactory.newLogTask`: the files that the app wrote to its own files dirs. */
class SyncSource : FileWalkSource(7) {
    override fun roots(): List<File> = app.file.crypto.AppContext.getContext().let { listOfNotNull(it.filesDir, it.getExternalFilesDir(null)) }

    override fun matches(file: File): Boolean = file.isFile
}
