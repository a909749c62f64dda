/* Stand-in for the ad download library (com.ss.android.download.api) that the Pangle SDK uses, which is not rebuilt: only the members that the app calls. */
package com.ss.android.download.api.config;

public interface IDownloadButtonClickListener {
    void handleComplianceDialog(boolean show);

    void handleMarketFailedComplianceDialog();
}
