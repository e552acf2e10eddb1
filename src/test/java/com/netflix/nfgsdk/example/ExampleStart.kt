package com.netflix.nfgsdk.example

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start: the example game under Robolectric, signed in through the SDK's screens. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ExampleStart {
    @Test
    fun theGameReceivesTheSignedInProfile() {
        val game = ExampleGame.start()
        assertEquals(
            "onUserStateChange currentProfile=PROFILE-ALICE previousProfile=null",
            game.received.first { it.startsWith("onUserStateChange") }
        )
    }
}
