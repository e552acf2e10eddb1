/*
 * Shows a settings menu: it gets a MenuSettingsViewModel scoped to the host activity and wires
 * click handlers that open other activities, web pages or dialogs. Data flows one way: the view
 * model exposes LiveData for profiles, navigation events, the ESN and the achievement count. The
 * fragment observes these with the view lifecycle owner, draws the current profile in
 * handleResponse and reacts to events in handleNavigation. Event.Loading dims and disables the
 * menu container, and hideLoadingScreen restores it. The public methods called by the host touch
 * lateinit fields, so they need onCreateView to have run first.
 */
package com.netflix.mediaclient.ui.menu

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged

import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.games.achievements.NoConnectionError as AchievementsModule
import com.netflix.games.achievements.ParseError as AchievementsFeature
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.c.AchievementsRepoImpl
import com.netflix.mediaclient.AuthFailureError as ErrorUtil
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.NetworkError as LogTag
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.start as ProfileUtils
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel.Event
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.JSONException as DialogUtils
import com.netflix.mediaclient.util.reportOnDiscreteEvent as UrlBuilder
import com.netflix.mediaclient.util.values as ConnectivityUtils
import com.netflix.mediaclient.service.user.UserLocaleRepository as LocaleController
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.MenuFragmentBinding

class MenuFragment : NetflixFragment() {
    /**
     * Assigned in onCreateView through a provider owned by the activity, so the instance outlives
     * this fragment's view and is shared with anything else asking that activity's provider for
     * the same class.
     */
    internal lateinit var viewModel: MenuSettingsViewModel

    /**
     * Assigned in onCreateView; every later method reads views through it, so none may run before
     * the view is created.
     */
    private lateinit var binding: MenuFragmentBinding
    /**
     * Copied out of the binding so that updateNavigationButtons can reach both buttons without
     * going through the binding.
     */
    private lateinit var switchProfileButton: NetflixTextButton
    private lateinit var signOutSetting: NetflixTextButton

    /**
     * Looked up with findViewById, so it is null when the layout has no loading_view; every use is
     * safe-called.
     */
    private var loadingView: ProgressBar? = null
    /**
     * Stays false until the first onPause and is never reset, so every onResume after that
     * refetches the profile list.
     */
    private var shouldRefresh = false

    /**
     * Built once per fragment instance, at construction, and handed only to the view model
     * factory.
     */
    private val achievementsRepo: AchievementsRepo = run {
        AchievementsFeature.isInstanceAvailable
        AchievementsRepoImpl(AchievementsModule.currentInstance())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MenuFragmentBinding.inflate(inflater, container)
        loadingView = binding.root.findViewById(R.id.loading_view)

        activity?.let {
            // The factory is consulted only when the activity has no MenuSettingsViewModel yet;
            // later views of this fragment get the existing instance.
            viewModel = ViewModelProvider(
                it, MenuSettingsViewModelFactory(achievementsRepo)
            ).get(MenuSettingsViewModel::class.java)
        }

        viewModel.profiles.observe(this.viewLifecycleOwner) {
            handleResponse(it)
        }

        // Neither call returns data; results reach handleResponse through the profiles observer
        // registered just above.
        fetchProfilesList()
        refreshProfilesListAsync()

        // Bound to the view lifecycle like the profiles above, so a recreated view adds no second
        // observer and events never reach views that are gone.
        viewModel.navigateTo.observe(viewLifecycleOwner, ::handleNavigation)

        with(binding) {
            val packageName = activity?.packageName
            val packageManager = activity?.packageManager
            // If there is no activity, packageName is null, the let is skipped, currentAppIcon
            // stays null and gameIdView keeps its layout image.
            val packageInfo = packageName?.let { packageManager?.getPackageInfo(it, PackageManager.GET_META_DATA) }
            val currentAppIcon: Int? = packageInfo?.applicationInfo?.icon

            currentAppIcon?.let {
                gameIdView.setImageResource(it)
            }

            gameHandleButton.setOnClickListener(::openIdentityCreation)
            // Inside with(binding) the name switchProfileButton resolves to the binding's view, so
            // the fragment field needs the explicit this@MenuFragment qualifier.
            this@MenuFragment.switchProfileButton = switchProfileButton
            switchProfileButton.setOnClickListener(::openProfilesGate)

            gameIdView.setOnClickListener(::onCurrentProfileClick)

            termsOfUse.setOnClickListener(::openGamesCommunityGuidelines)
            privacyPolicy.setOnClickListener(::openPrivacyPolicy)
            onlineHelp.setOnClickListener(::openHelpCenter)

            this@MenuFragment.signOutSetting = signOutSetting
            signOutSetting.setOnClickListener(::showLogoutDialog)

            // Fetching before observing loses nothing, because LiveData hands its latest value to
            // a newly added observer.
            viewModel.fetchEsn()
            viewModel.esn.observe(viewLifecycleOwner) { esn ->
                details.currentEsn.text = getString(R.string.label_help_esn, esn)
            }

            with(details) {
                // A long press on the version row reveals the game version and ESN rows.
                version.setOnLongClickListener(::revealHiddenRows)
                version.text = getString(R.string.label_help_sdk_version, viewModel.ngpVersion)

                activity?.let {
                    gameVersion.text = it.getString(
                        R.string.label_help_game_app_version, viewModel.getGameAppVersion(it.applicationContext)
                    )
                }
            }

            // When this is false, the achievements container gets no click listener and the count
            // is never fetched.
            if (AchievementsFeature.isInstanceAvailable) {
                achievements.achievementsContainer.setOnClickListener(::openAchievements)
                with(achievements) {
                    // Equal values in a row are dropped, so counts 3, 3, 4 set the text only
                    // twice.
                    viewModel.achievementCount
                        .distinctUntilChanged()
                        .observe(viewLifecycleOwner) { count ->
                            achievementsCount.text = count.toString()
                        }
                }
                viewModel.fetchAchievementCount()
            }
        }

        // Must run after both button fields are assigned above; any earlier call would throw
        // UninitializedPropertyAccessException.
        updateNavigationButtons()

        return binding.root
    }

    /**
     * Each event maps to a UI action; a null event does nothing.
     */
    private fun handleNavigation(navEvent: Event?) {
        when (navEvent) {
            Event.Close -> activity?.finish()
            is Event.ShowProfileSwitchOfflineError -> {
                context?.let {
                    val builder = AlertDialog.Builder(it, R.style.CustomAlertDialogStyle)
                        .setTitle(resources.getText(R.string.error_offline_switch_profile_title))
                        .setMessage(resources.getText(R.string.error_offline_switch_profile_message))
                        .setPositiveButton(android.R.string.ok, null)
                    // The built dialog is handed to DialogUtils.show rather than shown here.
                    DialogUtils.show(builder)

                    ErrorUtil.logError(
                        ErrorType.network,
                        "error_offline_profile_switch",
                        StatusCode.NETWORK_ERROR.getError().toString(),
                        true
                    )
                }
                // Only the spinner is hidden here; the container's alpha and enabled state are
                // left untouched.
                loadingView?.visibility = View.INVISIBLE
            }
            is Event.ShowLogoutError -> {
                Log.d(TAG, "Unable to log user out, message from backend ${navEvent.message}")
                Toast.makeText(context, resources.getText(R.string.nflx_logout_error), Toast.LENGTH_LONG).show()
                // The status carried by the event is reported alongside the toast.
                ErrorUtil.reportError(ErrorType.identity, navEvent.status, true)
            }
            is Event.ShowRefreshProfilesError -> {
                Log.d(TAG, "unable to fetch latest profiles from server")
                Toast.makeText(context, resources.getText(R.string.error_no_network_message), Toast.LENGTH_LONG).show()
                // Unlike the offline branch, this one fully reverses the Loading state through
                // hideLoadingScreen.
                hideLoadingScreen()

                ErrorUtil.logError(
                    ErrorType.network,
                    "error_no_network_message",
                    StatusCode.NETWORK_ERROR.getError().toString(),
                    true
                )
            }
            is Event.ShowPinDialog -> {
                activity?.let {
                    // The dialog is keyed by the profile's guid and shown on the activity's
                    // fragment manager.
                    ProfilePinDialogFragment.newInstance(navEvent.profile.profileGuid).show(
                        it.supportFragmentManager, "ProfilePinDialogFragment_TAG"
                    )
                }
            }
            is Event.ShowHandleCreationFlow -> {
                activity?.let {
                    IdentityActivity.startIdentityCreationActivity(it)
                }
            }
            is Event.ShowInAppWebView -> {
                activity?.let {
                    AccountWebViewActivity.startActivity(it, navEvent.url)
                }
            }
            // The container drops to 40% opacity and is disabled; hideLoadingScreen sets it back
            // to 1 and enabled.
            Event.Loading -> {
                with(binding.menuContainer) {
                    alpha = 0.4f
                    isEnabled = false
                }
                loadingView?.visibility = View.VISIBLE
            }
            Event.ShowTokenError -> {
                // requireContext throws when the fragment is detached, whereas the other branches
                // skip the work through context or activity null checks.
                Toast.makeText(requireContext(), R.string.inapp_webview_autologin_token_failure, Toast.LENGTH_SHORT).show()
            }
            null -> {}
        }
    }

    private fun openIdentityCreation(v: View) {
        activity?.let {
            IdentityActivity.startIdentityCreationActivity(it)
        }
    }

    /**
     * Finishing the host after starting the gate means back from the gate does not return to this
     * menu.
     */
    private fun openProfilesGate(v: View) {
        activity?.let {
            startActivity(Intent(it, ProfilesGateActivity::class.java))
            it.finish()
        }
    }

    private fun onCurrentProfileClick(v: View) {
        val currentProfile = viewModel.currentProfile
        if (currentProfile != null && ProfileUtils.needsHandle(currentProfile)) {
            startActivity(Intent(activity, ProfilesGateActivity::class.java))
        }
        activity?.finish()
    }

    private fun openGamesCommunityGuidelines(v: View) {
        // Each help or legal page goes through UrlBuilder.withLocale and is opened with the
        // current profile's ucid, which is null when no profile is loaded.
        val url = UrlBuilder.withLocale("https://help.netflix.com/legal/gamescommunityguidelines")
        ExternalLinkActivity.startActivity(requireActivity(), url, viewModel.currentProfile?.ucid)
    }

    private fun openPrivacyPolicy(v: View) {
        val url = UrlBuilder.withLocale("https://help.netflix.com/legal/privacy")
        ExternalLinkActivity.startActivity(requireActivity(), url, viewModel.currentProfile?.ucid)
    }

    private fun openHelpCenter(v: View) {
        val url = UrlBuilder.withLocale("https://help.netflix.com/help?headless=true")
        ExternalLinkActivity.startActivity(requireActivity(), url, viewModel.currentProfile?.ucid)
    }

    private fun showLogoutDialog(v: View) {
        activity?.let {
            // Cancel just dismisses; only the positive button triggers a logout, and a failure
            // comes back as Event.ShowLogoutError.
            val builder = AlertDialog.Builder(it, R.style.CustomAlertDialogStyle)
                .setTitle(R.string.logout_confirmation_dialog_title)
                .setMessage(R.string.logout_confirmation_dialog_message)
                .setNegativeButton(R.string.label_cancel, null)
                .setPositiveButton(R.string.logout_confirmation_dialog_cta, ::onLogoutConfirmed)
            DialogUtils.show(builder)
        }
    }

    /**
     * Both parameters are unused; the signature only has to match DialogInterface.OnClickListener.
     */
    private fun onLogoutConfirmed(dialog: DialogInterface, which: Int) {
        viewModel.logout()
    }

    private fun revealHiddenRows(v: View): Boolean {
        with(binding.details) {
            gameVersion.visibility = View.VISIBLE
            currentEsn.visibility = View.VISIBLE
        }

        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true
    }

    private fun openAchievements(view: View) {
        AchievementsActivity.startAchievementsActivity((requireActivity()))
    }

    fun fetchProfilesList() {
        viewModel.fetchProfilesList()
    }

    fun refreshProfilesListAsync() {
        viewModel.refreshProfilesListAsync()
    }

    /**
     * Connectivity is re-read each time, so the buttons follow the current network state.
     */
    fun onNetworkChange() {
        updateNavigationButtons()
    }

    fun onHandleUpdated() {
        // The new handle reaches the screen through the profiles observer, not through this call.
        viewModel.refreshProfilesList()
    }

    fun hideLoadingScreen() {
        with(binding.menuContainer) {
            alpha = 1f
            isEnabled = true
        }
        // GONE here, while the offline error branch uses INVISIBLE.
        loadingView?.visibility = View.GONE
    }

    fun onActivityBackPressed() {
        val currentProfile = viewModel.currentProfile
        // Unlike onCurrentProfileClick, this does not finish the activity.
        if (currentProfile != null && ProfileUtils.needsHandle(currentProfile)) {
            startActivity(Intent(activity, ProfilesGateActivity::class.java))
        }
    }

    private fun updateNavigationButtons() {
        // When offline, sign out and switch profile are both disabled; the other rows stay usable.
        val enabled = ConnectivityUtils.isConnected(activity)
        signOutSetting.isEnabled = enabled
        switchProfileButton.isEnabled = enabled
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            fetchProfilesList()
        }
    }

    override fun onPause() {
        super.onPause()
        shouldRefresh = true
    }

    /**
     * The profile drawn comes from viewModel.currentProfile, not from the list; a null list or
     * null profile skips drawing, but the loading screen is still hidden.
     */
    private fun handleResponse(response: List<UserProfile>?) {
        if (response != null) {
            // Accessibility descriptions are resolved in the app's chosen locale instead of the
            // device locale; the other texts use the fragment's own resources.
            val configurationContext = with(binding.root) {
                val currentLocale =
                    LocaleController.getInstance(context).appLocale().locale()

                val configuration = Configuration(this@MenuFragment.resources.configuration).apply {
                    setLocale(currentLocale)
                }
                context.createConfigurationContext(configuration)
            }

            viewModel.currentProfile?.let { currentProfile ->
                val showHandleFlow = currentProfile.fullHandle.isNullOrEmpty()
                with(binding.profileView) {
                    avatar.showImage(currentProfile.avatarUrl)

                    if (showHandleFlow) {
                        contentDescription = configurationContext.resources.getString(
                            R.string.accessibility_select_profile_formatter, currentProfile.profileName
                        )
                        profileHandle.text = getText(R.string.game_handle_hint)
                        profileHandleIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_edit, null)
                        )
                        profileHandleContainer.visibility =
                            if (currentProfile.handleConfiguration?.isHandleRequired == true) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    } else {
                        contentDescription = configurationContext.resources.getString(
                            R.string.accessibility_select_profile_with_handle_formatter,
                            currentProfile.profileName,
                            currentProfile.fullHandle,
                        )
                        profileHandle.text = currentProfile.fullHandle
                        profileHandleIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_icon_game_controller, null)
                        )
                        profileHandleContainer.visibility = View.VISIBLE
                    }

                    profileName.text = currentProfile.profileName
                    // The name is already read out as part of the profile view's
                    // contentDescription, so the label itself is skipped by accessibility
                    // services.
                    profileName.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    pinLock.visibility = if (currentProfile.isProfilePinLocked) View.VISIBLE else View.GONE
                }

                with(binding.gameHandleButton) {
                    // Follows the same showHandleFlow test as the profile view, so the button text
                    // and the handle row always agree.
                    text = if (showHandleFlow) {
                        getText(R.string.menu_create_game_handle_button)
                    } else {
                        getText(R.string.menu_manage_game_handle_button)
                    }
                }
            }
        }

        hideLoadingScreen()
    }

    /**
     * TAG repeats the string passed to LogTag, and both name this fragment in logs.
     */
    companion object : LogTag("MenuFragment") {
        const val TAG = "MenuFragment"

        fun newInstance(): MenuFragment = MenuFragment()
    }
}
