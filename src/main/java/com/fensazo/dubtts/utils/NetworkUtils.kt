/*
 * Checks for an active network through ConnectivityManager and shows a short toast when none is
 * connected or connecting; the single instance comes from get().
 */
package com.fensazo.dubtts.utils

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast

class NetworkUtils  private constructor() {
    /*
     * @param context 上下文对象
     * @return true 网络畅通，false 网络异常
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
            Toast.makeText(context, "当前网络不可用，请检查网络后重试", Toast.LENGTH_SHORT).show()
        }
        // Same test as the toast branch: false when there is no active network info or it is
        // neither connected nor connecting.
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    companion object {
        private var instance: NetworkUtils? = null
            private get() {
                if (field == null) {
                    field = NetworkUtils()
                }
                return field
            }

        fun get(): NetworkUtils {
            return instance!!
        }
    }
}
