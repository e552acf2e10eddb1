/*
 * Tests the handle-editing screen on a platform that SignedInPlatform has signed in with the first
 * profile selected. start builds the activity, looks up the handle input and status text, and
 * waits until the input shows the profile's current handle. Tests type into the input, then read
 * the status text, the save button and the activity result.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.netflix.mediaclient.ui.SignedInPlatform
import com.netflix.mediaclient.ui.SignedInPlatform.Companion.await
import com.netflix.nfgsdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class IdentityActivityTest {
    /**
     * Created for each test instance; start and stop bracket the server, the sign-in and late
     * replies.
     */
    private val platform = SignedInPlatform()
    private lateinit var activity: IdentityActivity
    private lateinit var input: EditText
    private lateinit var status: TextView

    @Before
    fun start() {
        platform.start("alice@example.com", "alice-pass", "PROFILE-ALICE")
        activity = Robolectric.buildActivity(IdentityActivity::class.java).setup().get()
        input = activity.findViewById<EditText>(R.id.handle_input)!!
        status = activity.findViewById<TextView>(R.id.handle_status)!!
        // The screen opens with the profile's handle.
        await { input.text.toString().takeIf { it == "alice" } }
    }

    @After
    fun stop() = platform.stop()

    @Test
    fun takenHandleIsRefusedAndFreeOneIsSet() {
        val save = activity.findViewById<Button>(R.id.save_button)!!
        input.setText("bobby")
        // The taken-handle answer comes back asynchronously, so the test waits for it; save stays
        // disabled while the handle is refused.
        await { status.text.toString().takeIf { it == "bobby is already taken" } }
        assertFalse(save.isEnabled)

        input.setText("alice2")
        await { status.text.toString().takeIf { it == activity.getString(R.string.identity_handle_available) } }
        save.performClick()

        // Saving finishes the screen with RESULT_OK, and the profile's new handle is seen through
        // the user agent a little later.
        await { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        await { platform.userAgent.currentProfile?.fullHandle?.takeIf { it == "alice2" } }
    }

    @Test
    fun handleAgainstTheProfileRulesIsRefusedOnTheSpot() {
        // Length and character rules give their message right after setText with no wait; the
        // minimum length of 3 is the format argument of the too-short message.
        input.setText("ab")
        assertEquals(activity.getString(R.string.identity_handle_too_short, 3), status.text.toString())
        input.setText("a-b")
        assertEquals(activity.getString(R.string.identity_handle_invalid_char), status.text.toString())
    }
}
