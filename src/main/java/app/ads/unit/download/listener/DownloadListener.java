package app.ads.unit.download.listener;

public interface DownloadListener {
  // Called repeatedly while the operation runs.
  void onProgress(long current, long total, long speed);

  void onClose();

  void onFailed(Throwable error);

  void onSuccess(boolean result);
}
