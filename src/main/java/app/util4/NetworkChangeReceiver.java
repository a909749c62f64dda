/*
 * Broadcast receiver that, when the intent action equals any of three fixed action strings,
 * queries the current network state from the context and stores it through NetworkInfo2; other
 * actions are ignored.
 */
package app.util4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.text.decrypt.StringDecrypt;

public class NetworkChangeReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        if (StringDecrypt.decrypt(new byte[]{}, 149)
                .equals(intent.getAction()) ||
            StringDecrypt.decrypt(new byte[]{}, 141).equals(intent.getAction()) ||
            StringDecrypt.decrypt(new byte[]{}, 164).equals(intent.getAction()))
        {
            NetworkInfo2.setNetworkState(NetworkInfo2.queryNetworkState(context));
        }
    }
}
