/*
 * Reports connectivity as an int: 1 when an active network exists and is connected, 0 when there
 * is none or it is not connected.
 */
package android.Wei;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// 网络操作
public class NetworkOper {

	// 无网络连接返回0，否则返回非0
	public static int NetworkTest(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected() ? 1 : 0;
	}
}
