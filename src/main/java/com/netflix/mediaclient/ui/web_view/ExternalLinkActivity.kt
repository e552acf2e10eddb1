package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * A help or legal page in a web view inside the game. The profile's ucid, when there is one, goes
 * with the page request so the page can tell which member asks.
 */
class ExternalLinkActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        val url = intent.getStringExtra(EXTRA_URL)
        if (url == null) {
            finish()
            return
        }
        val ucid = intent.getStringExtra(EXTRA_UCID)
        webView.loadUrl(if (ucid == null) url else Uri.parse(url).buildUpon().appendQueryParameter(PARAM_UCID, ucid).build().toString())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_UCID = "ucid"
        private const val PARAM_UCID = "ucid"

        fun startActivity(activity: Activity, url: String, ucid: String?) {
            activity.startActivity(
                Intent(activity, ExternalLinkActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_UCID, ucid)
            )
        }
    }
}
