/*
 * Contract for a unit that exposes its host Activity, an observable integer count, its position,
 * index, batch size, enabled flag and retry backoff.
 */
package app.ui.home.telvezo;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface AdUnit {
  public Activity getActivity();

  public LiveData<Integer> getCountLiveData();

  public int getPosition();

  public boolean isEnabled();

  public int getIndex();

  public int getBatchSize();

  public long getRetryBackoff();
}
