/*
 * Waits for the platform's user agent, then shows either the login dialog or one button per
 * profile. Two view models drive it. Auth events dismiss or reset the login dialog. PIN events
 * come from the view model this activity shares with the PIN dialog, and they show progress or
 * errors or close the gate. Tapping an unlocked profile selects it directly, while a locked one
 * opens the PIN dialog, which calls the same selectProfile with the typed PIN. The gate finishes
 * once a profile is selected or when the user agent can't be had.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.nfgsdk.R

/**
 * The profile gate: signs the user in first when nobody is (login dialog), then lists the
 * account's profiles and switches to the one picked, asking for its PIN when it is locked.
 */
class ProfilesGateActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity

    private lateinit var authViewModel: SdkAuthViewModel
    /**
     * Scoped to this activity, so the PIN dialog, asking with requireActivity(), gets the same
     * instance and its events reach onPinEvent.
     */
    private lateinit var pinViewModel: ProfilePinViewModel
    private var profilesContainer: LinearLayout? = null
    private var loadingView: View? = null
    private var title: View? = null
    /**
     * Stays null until the user agent is ready. While it is null, showProfiles lists nothing.
     */
    private var userAgent: UserAgent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profiles_gate_activity)
        profilesContainer = findViewById(R.id.profiles_container)
        loadingView = findViewById(R.id.loading_view)
        title = findViewById(R.id.profiles_gate_title)
        // The reason travels as the enum's name. It is only logged here, and it is null when start
        // was given none.
        Log.d(TAG, "profile gate, reason ${intent.getStringExtra(EXTRA_REASON)}")

        authViewModel = ViewModelProvider(this, SdkAuthViewModelFactory()).get(SdkAuthViewModel::class.java)
        // Observed with this activity as owner, so events arrive only while the activity is
        // started.
        authViewModel.navigateTo.observe(this) { onAuthEvent(it) }
        pinViewModel = ViewModelProvider(this, ProfilePinViewModelFactory()).get(ProfilePinViewModel::class.java)
        pinViewModel.navigateTo.observe(this) { onPinEvent(it) }

        // The spinner shows until the agent answers; showLogin and showProfiles hide it.
        loadingView?.visibility = View.VISIBLE
        // The answer may come after onCreate returns. On failure the gate just finishes, with no
        // message to the user.
        NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
            override fun onReady(agent: UserAgent) {
                userAgent = agent
                if (agent.isUserLoggedIn) showProfiles() else showLogin()
            }

            override fun onFailed() {
                Log.e(TAG, "user agent not ready, closing the profile gate")
                finish()
            }
        })
    }

    private fun showLogin() {
        loadingView?.visibility = View.GONE
        // Restored with the activity after a configuration change, so it is shown only once.
        if (supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) == null) {
            LoginDialogFragment().show(supportFragmentManager, LoginDialogFragment.TAG)
        }
    }

    private fun showProfiles() {
        loadingView?.visibility = View.GONE
        title?.visibility = View.VISIBLE
        // Cleared first, so a repeated call replaces the buttons instead of adding a second set.
        profilesContainer?.removeAllViews()
        userAgent?.getAllProfiles()?.forEach { profile ->
            val button = layoutInflater.inflate(R.layout.profile_gate_item, profilesContainer, false) as NetflixTextButton
            button.text = if (profile.isProfilePinLocked) {
                getString(R.string.profiles_gate_locked_profile, profile.profileName)
            } else {
                profile.profileName
            }
            button.setOnClickListener {
                if (profile.isProfilePinLocked) {
                    // The dialog receives only the guid; it sends the PIN itself through the
                    // shared view model once every digit is typed.
                    ProfilePinDialogFragment.newInstance(profile.profileGuid).show(supportFragmentManager, PIN_TAG)
                } else {
                    // A null PIN is passed because unlocked profiles switch without one.
                    pinViewModel.selectProfile(profile.profileGuid, null)
                }
            }
            profilesContainer?.addView(button)
        }
    }

    private fun onAuthEvent(event: SdkAuthViewModel.Event) {
        // Looked up by tag each time because the fragment manager may recreate the dialog. It is
        // null when the dialog isn't showing, and the ?. calls then do nothing.
        val loginFragment = supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) as? LoginDialogFragment
        when (event) {
            // The dialog shows the error itself; the form comes back for another try.
            is SdkAuthViewModel.Event.ShowError -> loginFragment?.reset()
            SdkAuthViewModel.Event.LoginSuccess -> {
                loginFragment?.dismiss()
                showProfiles()
            }
        }
    }

    private fun onPinEvent(event: ProfilePinViewModel.Event) {
        val pinFragment = supportFragmentManager.findFragmentByTag(PIN_TAG) as? ProfilePinDialogFragment
        when (event) {
            // Progress goes to the PIN dialog when it is open. Otherwise, as after tapping an
            // unlocked profile, the full-screen spinner shows it.
            ProfilePinViewModel.Event.Loading -> if (pinFragment != null) {
                pinFragment.showProgress(true)
            } else {
                loadingView?.visibility = View.VISIBLE
            }
            is ProfilePinViewModel.Event.ShowError -> if (pinFragment != null) {
                pinFragment.handlePinError(event.status)
            } else {
                loadingView?.visibility = View.GONE
                // With no dialog open, the error appears as a toast, using the status's message
                // or, when that is null, the generic PIN error text.
                Toast.makeText(this, event.status.getMessage() ?: getString(R.string.profile_pin_error), Toast.LENGTH_LONG).show()
            }
            // The handle is picked from the menu; the gate's work is done once a profile is on.
            ProfilePinViewModel.Event.Close, ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> {
                pinFragment?.dismiss()
                finish()
            }
            // Cancelling the PIN dialog leaves the profile list as it is.
            ProfilePinViewModel.Event.Cancelled -> Unit
        }
    }

    companion object {
        private const val TAG = "ProfilesGateActivity"
        private const val PIN_TAG = "ProfilePinDialogFragment_TAG"
        /**
         * Public, so code reading the intent uses the same key that start writes.
         */
        const val EXTRA_REASON = "profile_gate_reason"

        /** Opens the gate from the given context; the reason is null when sign-in comes first. */
        fun start(context: Context, reason: ProfileGateReason?) {
            val intent = Intent(context, ProfilesGateActivity::class.java)
            reason?.let { intent.putExtra(EXTRA_REASON, it.name) }
            // Starting an activity from a non-activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
