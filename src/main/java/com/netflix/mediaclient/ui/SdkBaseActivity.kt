package com.netflix.mediaclient.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext

/**
 * Base of the SDK's activities: names each screen, counts it as an SDK screen over the game while
 * it lives, and tells it when the network comes or goes while it is started.
 */
abstract class SdkBaseActivity : AppCompatActivity() {
    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate $netflixActivityName")
        playerVisibility().onNetflixUiShown()
    }

    override fun onDestroy() {
        playerVisibility().onNetflixUiHidden()
        super.onDestroy()
    }

    private fun playerVisibility() =
        NetflixPlatformProvider.createNetflixPlatform(GameAppContext.getInstance(this)).agentRepository().playerVisibility()

    override fun onStart() {
        super.onStart()
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        // The callbacks come on a system thread; the screen hears of them on its own.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                runOnUiThread { onNetworkChange() }
            }

            override fun onLost(network: Network) {
                runOnUiThread { onNetworkChange() }
            }
        }
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        networkCallback = callback
    }

    override fun onStop() {
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.unregisterNetworkCallback(it)
        }
        networkCallback = null
        super.onStop()
    }

    open fun onNetworkChange() {
        Log.d(TAG, "onNetworkChange $netflixActivityName")
    }

    companion object {
        private const val TAG = "nf_sdkActivity"
    }
}
