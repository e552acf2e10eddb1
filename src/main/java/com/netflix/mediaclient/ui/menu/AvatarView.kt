/*
 * Loads avatar bitmaps over HTTP on one background thread shared by every AvatarView, so fetches
 * run one at a time in request order. showImage resets to the drawable the view was inflated with,
 * and a fetched bitmap is applied on the main thread only if the view still wants that URL.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.netflix.mediaclient.Log
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * A profile's avatar, fetched from its URL off the main thread. Until it arrives, or when it can't
 * be had, the view shows its own drawable.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val placeholder = drawable
    private var shownUrl: String? = null

    fun showImage(url: String?) {
        // Rebinding the same URL neither refetches nor flickers back to the placeholder.
        if (url == shownUrl) return
        shownUrl = url
        setImageDrawable(placeholder)
        if (url.isNullOrEmpty()) return
        loader.execute {
            val bitmap = fetch(url)
            post {
                if (bitmap != null && url == shownUrl) setImageBitmap(bitmap)
            }
        }
    }

    private fun fetch(url: String): Bitmap? {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            // Any failure, including a non-HTTP URL, an HTTP error status or a timeout, ends in
            // the catch and yields null; undecodable data also gives null.
            connection.inputStream.use(BitmapFactory::decodeStream)
        } catch (e: Exception) {
            Log.e(TAG, "avatar $url not fetched: $e")
            null
        } finally {
            connection?.disconnect()
        }
    }

    private companion object {
        const val TAG = "nf_avatar"
        const val TIMEOUT_MS = 10_000
        val loader = Executors.newSingleThreadExecutor()
    }
}
