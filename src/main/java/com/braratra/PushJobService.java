/*
 * Forwards an Intent handed to a scheduled job into the app's local broadcast channel; without
 * one, or below API 26, the job ends at once.
 */
package com.braratra;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.text.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

public class PushJobService extends JobService {
    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        super.onStartCommand(intent, i, i2);
        // Returning 1 (START_STICKY) asks the system to recreate the service after it is killed.
        return 1;
    }

    // Forwards the intent carried in the job's transient extras as a local broadcast
    @Override // android.app.job.JobService
    public boolean onStartJob(JobParameters jobParameters) {
        // getTransientExtras exists only from API 26, so older devices go straight to returning
        // false.
        if (Build.VERSION.SDK_INT >= 26) {
            Intent parcelable = (Intent) jobParameters.getTransientExtras().getParcelable(StringDecoder.decodeBytes(new byte[0], 99));
            if (parcelable != null) {
                Intent intent = new Intent(StringDecoder.decodeBytes(new byte[0], 129));
                intent.putExtra(StringDecrypt.decrypt2(new byte[0], 129), parcelable);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                // True tells the scheduler the job is still running.
                return true;
            }
        }
        return false;
    }

    @Override // android.app.job.JobService
    public boolean onStopJob(JobParameters jobParameters) {
        // False asks the scheduler not to reschedule a stopped job.
        return false;
    }
}
