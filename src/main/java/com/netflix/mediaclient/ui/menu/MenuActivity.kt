/*
 * Hosts the menu screen and routes profile PIN view model events to the PIN dialog or the menu
 * fragment, both looked up by fragment tag. onCreate must register the observer, inflate the
 * layout and add the menu fragment under the "MenuFragment" tag. The network, back and result
 * callbacks find that fragment by the same tag. If it is absent, each forwarding call is skipped.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.nfgsdk.R

class MenuActivity : SdkBaseActivity() {
    private lateinit var pinViewModel: ProfilePinViewModel
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.MenuActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity, so it survives configuration changes, and the
        // observer below stops with this activity's lifecycle.
        pinViewModel = ViewModelProvider(this, ProfilePinViewModelFactory()).get(ProfilePinViewModel::class.java)
        pinViewModel.navigateTo.observe(this, Observer<ProfilePinViewModel.Event> { event ->
            if (event == ProfilePinViewModel.Event.Close) {
                // Close dismisses the PIN dialog if it is showing, then finishes the activity.
                val pinFragment = supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment
                if (pinFragment != null) {
                    pinFragment.dismiss()
                }
                finish()
            } else if (event == ProfilePinViewModel.Event.NavigateToHandleCreationFlow) {
                // The identity creation screen is started before the dialog is dismissed, and this
                // activity stays open underneath it.
                IdentityActivity.startIdentityCreationActivity(this)
                val pinFragment = supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment
                if (pinFragment != null) {
                    pinFragment.dismiss()
                }
            } else if (event is ProfilePinViewModel.Event.ShowError) {
                val pinFragment = supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment
                // If the dialog is no longer attached, the safe call drops the error status
                // silently.
                pinFragment?.handlePinError(event.status)
            } else if (event == ProfilePinViewModel.Event.Loading) {
                val pinFragment = supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment
                pinFragment?.showProgress(true)
            } else if (event == ProfilePinViewModel.Event.Cancelled) {
                // A cancelled PIN entry makes the menu fragment reload its profile list.
                val menuFragment = supportFragmentManager.findFragmentByTag("MenuFragment") as? MenuFragment
                menuFragment?.fetchProfilesList()
            }
        })
        setContentView(R.layout.menu_activity)
        // Runs only on first creation, because after recreation the fragment manager restores the
        // tagged fragment itself. commitNow attaches it at once, so tag lookups in later callbacks
        // can find it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, MenuFragment.Companion.newInstance() as Fragment, "MenuFragment").commitNow()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        val menuFragment = supportFragmentManager.findFragmentByTag("MenuFragment") as? MenuFragment
        menuFragment?.onNetworkChange()
    }

    override fun onBackPressed() {
        val menuFragment = supportFragmentManager.findFragmentByTag("MenuFragment") as? MenuFragment
        // The fragment is told first, and then the default handling runs.
        menuFragment?.onActivityBackPressed()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 is handled: RESULT_OK triggers onHandleUpdated, RESULT_CANCELED
        // hides the loading screen, and any other code is ignored.
        if (requestCode == 1001) {
            val fragment = supportFragmentManager.findFragmentByTag("MenuFragment")
            when (resultCode) {
                Activity.RESULT_OK -> if (fragment is MenuFragment) {
                    fragment.onHandleUpdated()
                }
                Activity.RESULT_CANCELED -> if (fragment is MenuFragment) {
                    fragment.hideLoadingScreen()
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Launches the menu with a plain intent that carries no extras.
         */
        fun startMenuSettingsActivity(context: Context) {
            val intent = Intent(context, MenuActivity::class.java)
            context.startActivity(intent)
        }
    }
}
