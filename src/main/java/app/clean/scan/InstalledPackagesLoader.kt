/*
 * Loads the user-installed packages on the IO dispatcher and returns a list with no null entries,
 * which is empty if the source returns null.
 */
package app.clean.scan

import android.content.pm.PackageInfo
import app.common.notice.ProcessCleaner
import app.feature.base.binding.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstalledPackagesLoader : BaseViewModel() {

    suspend fun loadInstalledPackages(): List<PackageInfo> {
        return withContext(Dispatchers.IO) {
            ProcessCleaner.getUserInstalledPackages().orEmpty().filterNotNull()
        }
    }
}
