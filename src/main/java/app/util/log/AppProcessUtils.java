package app.util.log;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.b.x.StringDecoder;
import app.text.decrypt.StringDecrypt;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * {@link AppProcessUtils} represents a {@link Class} with operations that
 * report on the current process and the network state.
 */
@SuppressWarnings("WeakerAccess")
public class AppProcessUtils {

    /* Properties */

    /**
     * Cached {@link String} name of the current process.
     *
     * @see #getProcessName(Context)
     */
    public static String processName;

    /* Network Utilities */

    /**
     * Returns {@code true} if any network known to the
     * {@link ConnectivityManager} is connected or connecting, {@code false}
     * otherwise.
     *
     * @param context The {@link Context} used to obtain the
     * {@link ConnectivityManager}.
     * @return Returns {@code true} if connected or connecting, {@code false}
     * otherwise.
     */
    public static boolean isNetworkConnected(final Context context) {
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecrypt.decrypt(new byte[]{}, 125));

            if (connectivityManager == null) {
                return false;
            }

            final NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED
                            || networkInfo.getState() == NetworkInfo.State.CONNECTING) {
                        return true;
                    }
                }
            }
        } catch (final Throwable throwable) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 157), throwable);
        }

        return false;
    }

    /* Utility Methods */

    /**
     * Reads a per-process file, used by {@link #getProcessName(Context)} when
     * the running processes do not yield a name.
     *
     * @return The {@link String} content read, or {@code null} on failure.
     */
    public static String readProcessFile() {
        String content = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecoder.decode(new byte[]{}, 135) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, 232)), StringDecrypt.decrypt(new byte[]{}, 24)));
            final StringBuilder builder = new StringBuilder();
            int c;
            while ((c = reader.read()) > 0) {
                builder.append((char) c);
            }
            content = builder.toString();
            reader.close();
        } catch (final Throwable throwable) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ex) {
                    // Ignore
                }
            }
        }

        return content;
    }

    /**
     * Retrieves the current {@link String} value of the process name for the
     * provided {@link Context}.
     *
     * @param context The {@link Context} that will be used to obtain the
     * process name.
     * @return Returns the cached name, the name found among the running
     * processes, or else the result of {@link #readProcessFile()}.
     */
    public static String getProcessName(final Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            int pid = android.os.Process.myPid();
            final ActivityManager actMgr = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 226));
            final List<ActivityManager.RunningAppProcessInfo> procList = actMgr.getRunningAppProcesses();
            for (final ActivityManager.RunningAppProcessInfo info : procList) {
                if (info.pid == pid) {
                    processName = info.processName;
                    return processName;
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        processName = readProcessFile();

        return processName;
    }

    /**
     * Returns {@code true} if the current process name equals the package
     * name and does not contain a fixed substring, {@code false} otherwise.
     *
     * @param context The {@link Context} used to obtain the process and
     * package names.
     * @return The {@link Boolean} value that defines if the application is
     * running on the main process.
     */
    public static boolean isMainProcess(final Context context) {
        final String currentProcessName = getProcessName(context);
        return !(currentProcessName != null && currentProcessName.contains(StringDecoder.decode(new byte[]{}, 118))) && currentProcessName != null && currentProcessName.equals(context.getPackageName());
    }

    public static ProviderInfo[] getProviders(final Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        } catch (final Throwable throwable) {
            return null;
        }
    }
}
