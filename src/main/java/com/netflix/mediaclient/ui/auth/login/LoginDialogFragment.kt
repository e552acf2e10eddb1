/*
 * Runs a sign-in dialog that takes an email or phone number and a password, checks them locally,
 * fetches a reCAPTCHA response and passes a LoginParams to the shared SdkAuthViewModel.
 * onCreateView gets the view model scoped to the host activity and observes its navigation events
 * and selected country. onViewCreated then caches the view references and wires the listeners, so
 * those references stay null until it has run. A failed login comes back as a ShowError event,
 * which is shown as an inline field error and logged. Companion functions do the listener work,
 * taking the fragment as an explicit argument.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NoConnectionError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.removeContext
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.EventSender
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale

/**
 * Dialog fragment whose view fields are filled in onViewCreated, so every access goes through safe
 * calls.
 */
class LoginDialogFragment : AppCompatDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null assertions in onCreateView
     * and onViewCreated rely on it being set between those two callbacks.
     */
    private var binding: EventSender? = null
    private var emailInput: EditText? = null
    internal var passwordInput: EditText? = null

    internal var emailContainer: View? = null
    internal var passwordContainer: View? = null
    internal var loginButton: NetflixTextButton? = null
    internal var forgotPasswordButton: NetflixTextButton? = null
    internal var passwordError: TextView? = null
    internal var emailError: TextView? = null
    internal var passwordToggleButton: NetflixTextButton? = null
    private var loadingContainer: View? = null
    private var loadingView: ProgressBar? = null
    private var statusText: TextView? = null
    internal var countryFlagPicker: CountryFlagPicker? = null
    internal var passwordLoginButton: NetflixTextButton? = null
    private var dialogLayout: View? = null
    /**
     * True while the password is shown as plain text; togglePasswordVisibility flips it together
     * with the transformation method and the toggle label.
     */
    private var passwordShown = false
    /**
     * Obtained through ViewModelProvider with the activity as owner, so other fragments of the
     * same activity share this instance.
     */
    internal var viewModel: SdkAuthViewModel? = null
    /**
     * Holds the email text of the most recent submitLogin call, whether or not that attempt passed
     * validation.
     */
    private var lastEmail: String? = null
    /**
     * Set true in onPause and false in onResume.
     */
    private var paused = false

    companion object {
        /**
         * Passwords shorter than this are rejected locally: "abc" has length 3 and fails, "abcd"
         * passes.
         */
        const val MIN_PASSWORD_CHARS = 4
        val TAG = "LoginFragment_TAG"
        val LOGIN_HELP_URL: Uri = Uri.parse("http://www.streaming.example/loginhelp?source=android")
        private val HELP_URL: Uri = Uri.parse("http://www.streaming.example/help?source=android")

        /**
         * Handles only ShowError events. A null status falls back to NoConnectionError.UNKNOWN,
         * which has no inline mapping, so that case is only logged. Every ShowError is logged as a
         * password-type sign-in failure, whether or not an inline error was shown.
         */
        private fun handleNavigateEvent(loginFragment: LoginDialogFragment, event: SdkAuthViewModel.Event) = when (event) {
            is SdkAuthViewModel.Event.ShowError -> {
                val error: Status = event.status ?: NoConnectionError.UNKNOWN
                when (error) {
                    // Only these three statuses reach showLoginError from here, although
                    // showLoginError accepts more codes.
                    NoConnectionError.UNRECOGNIZED_EMAIL -> loginFragment.showLoginError(StatusCode.ERROR_UNRECOGNIZED_EMAIL)
                    NoConnectionError.INCORRECT_PASSWORD -> loginFragment.showLoginError(StatusCode.ERROR_INCORRECT_PASSWORD)
                    NoConnectionError.INCORRECT_PHONE_NUMBER -> loginFragment.showLoginError(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER)
                    else -> Unit
                }
                Logger.logEvent(
                        SignedInFailedWithErrors(
                                ErrorDetails(
                                        error.getStatusCode().getError().toString(),
                                        error.getStatusCode().name, true, null, null
                                ), AuthType.password
                        )
                )
            }
            else -> Unit
        }

        private fun onEmailFocusChanged(loginFragment: LoginDialogFragment, view: View, hasFocus: Boolean) {
            loginFragment.emailContainer?.isSelected = hasFocus
        }

        /**
         * The selected state follows passwordInput's current focus rather than the hasFocus
         * argument.
         */
        private fun onPasswordFocusChanged(loginFragment: LoginDialogFragment, view: View, hasFocus: Boolean) {
            loginFragment.passwordContainer?.isSelected = loginFragment.passwordInput?.hasFocus() == true
        }

        /**
         * Clearing the transformation method shows the text in plain form, and a
         * PasswordTransformationMethod masks it again. After each switch the cursor goes back to
         * the end of the text and the toggle label changes to the opposite action.
         */
        private fun togglePasswordVisibility(loginFragment: LoginDialogFragment, view: View) {
            if (loginFragment.passwordShown) {
                loginFragment.passwordInput?.transformationMethod = PasswordTransformationMethod()
                loginFragment.passwordInput?.text?.let { loginFragment.passwordInput?.setSelection(it.length) }
                loginFragment.passwordToggleButton?.text = loginFragment.getString(R.string.login_password_show_label)
                loginFragment.passwordShown = false
            } else {
                loginFragment.passwordInput?.transformationMethod = null
                loginFragment.passwordInput?.text?.let { loginFragment.passwordInput?.setSelection(it.length) }
                loginFragment.passwordToggleButton?.text = loginFragment.getString(R.string.login_password_hide_label)
                loginFragment.passwordShown = true
            }
        }

        /**
         * A short password marks the field and installs the accessibility delegate, then
         * submitLogin still runs. submitLogin repeats the length check and stops before any
         * request, so a short password never reaches the view model.
         */
        private fun onLoginClicked(loginFragment: LoginDialogFragment, view: View) {
            if (loginFragment.passwordInput?.text.toString().length < MIN_PASSWORD_CHARS) {
                loginFragment.passwordError?.visibility = View.VISIBLE
                loginFragment.passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                loginFragment.passwordContainer?.requestFocus()
                loginFragment.passwordInput?.accessibilityDelegate = PasswordAccessibilityDelegate(loginFragment)
            }
            loginFragment.submitLogin()
        }

        private fun openLoginHelp(loginFragment: LoginDialogFragment, view: View) {
            val intent = Intent(Intent.ACTION_VIEW, LOGIN_HELP_URL)
            val context = loginFragment.activity
            // Launches only when some installed app can handle the view intent, so startActivity
            // is not called with an intent nothing can resolve.
            if (context != null && intent.resolveActivity(context.packageManager) != null) {
                loginFragment.startActivity(intent)
            }
        }

        private fun openHelp(loginFragment: LoginDialogFragment, view: View) {
            val intent = Intent(Intent.ACTION_VIEW, HELP_URL)
            val context = loginFragment.activity
            if (context != null && intent.resolveActivity(context.packageManager) != null) {
                loginFragment.startActivity(intent)
            }
        }

        /**
         * Reveals the email, password, login and forgot-password controls, hides the button that
         * opened them, and sets up the reCAPTCHA disclaimer's learn-more link.
         */
        private fun showPasswordLogin(loginFragment: LoginDialogFragment, view: View) {
            loginFragment.emailContainer?.visibility = View.VISIBLE
            loginFragment.passwordContainer?.visibility = View.VISIBLE
            loginFragment.loginButton?.visibility = View.VISIBLE
            loginFragment.forgotPasswordButton?.visibility = View.VISIBLE
            loginFragment.passwordLoginButton?.visibility = View.GONE
            loginFragment.recaptchaDisclaimer?.setupClickableLearnMore()
        }

        private fun showCountrySelector(loginFragment: LoginDialogFragment, view: View) {
            val activity = loginFragment.activity ?: return
            // The tag lookup keeps a second selector from stacking on top of one that is already
            // showing. The initial selection is the view model's current country code, or failing
            // that the app locale's country.
            if (activity.supportFragmentManager.findFragmentByTag("CountrySelectorTakeoverDialogFragment") == null) {
                CountrySelectorTakeoverDialogFragment
                        .newInstance(
                                loginFragment.viewModel?.currentCountryCode?.value?.id
                                        ?: loginFragment.viewModel?.getCurrentAppLocale(activity)?.country())
                        .show(activity.supportFragmentManager, "CountrySelectorTakeoverDialogFragment")
            }
        }
    }

    /**
     * countryCode holds the formatted phone prefix built by updateCountry, and selectedRegion
     * holds the raw region code it was given; both go into LoginParams.
     */
    private var countryCode: String? = null
    private var selectedRegion: String? = null
    private var recaptchaManager: RecaptchaManager? = null
    private var recaptchaDisclaimer: RecaptchaDisclaimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EventSender.inflate(inflater, container)
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity?.run {
            viewModel = ViewModelProvider(this, SdkAuthViewModelFactory())
                    .get(SdkAuthViewModel::class.java)
                    .also { sdkAuthViewModel ->
                        sdkAuthViewModel.navigateTo?.observe(this@LoginDialogFragment) {
                            handleNavigateEvent(
                                    this@LoginDialogFragment,
                                    it
                            )
                        }
                        sdkAuthViewModel.currentCountryCode?.observe(this@LoginDialogFragment) {
                            // Null country values are ignored, so a cleared selection leaves the
                            // previous region and flag in place.
                            it?.run {
                                updateCountry(this.id)
                            }
                        }
                    }
        }
        return binding!!.root()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emailInput = binding!!.views.emailInput
        passwordInput = binding!!.views.passwordInput
        emailContainer = binding!!.views.emailContainer
        passwordContainer = binding!!.views.passwordContainer
        // Gives the form a minimum width taken from a dimension resource, so it does not shrink to
        // fit short content.
        dialogLayout = binding!!.views.dialogLayout().apply {
            minWidth = resources.getDimensionPixelOffset(R.dimen.login_dialog_width)
        }
        loginButton = binding!!.views.loginButton
        forgotPasswordButton = binding!!.views.forgotPasswordButton
        loadingContainer = binding!!.loadingContainer
        loadingView = binding!!.root().findViewById(R.id.loading_view)
        statusText = binding!!.statusText
        passwordToggleButton = binding!!.views.passwordToggleButton
        passwordError = binding!!.views.passwordError
        emailError = binding!!.views.emailError
        recaptchaDisclaimer = binding!!.views.recaptchaDisclaimer
        passwordLoginButton = binding!!.views.passwordLoginButton
        // The flag picker may be absent from the layout; when present, a tap opens the country
        // selector.
        countryFlagPicker = binding!!.views.countryFlagPicker?.apply { setOnClickListener { showCountrySelector(this@LoginDialogFragment, it) } }

        // Focus and selected state are set before the listener is attached, so this first state is
        // applied directly rather than through the listener.
        emailInput?.requestFocus()
        emailContainer?.isSelected = emailInput?.hasFocus() == true
        emailInput?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onEmailFocusChanged(this, view, hasFocus) }

        passwordContainer?.isSelected = passwordInput?.hasFocus() == true
        passwordInput?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onPasswordFocusChanged(this, view, hasFocus) }
        emailInput?.addTextChangedListener(
                EmailTextWatcher(
                        this
                )
        )
        passwordInput?.setOnEditorActionListener(PasswordEditorActionListener(this))
        passwordInput?.addTextChangedListener(
                PasswordTextWatcher(
                        this
                )
        )
        passwordToggleButton?.setOnClickListener { view -> togglePasswordVisibility(this, view) }
        binding!!.views.loginButton.setOnClickListener { view -> onLoginClicked(this, view) }
        binding!!.views.forgotPasswordButton.setOnClickListener { view -> openLoginHelp(this, view) }
        binding!!.views.helpButton.setOnClickListener { view -> openHelp(this, view) }

        // Without an activity there is no manager, and the disclaimer is then hidden because
        // canDoRecaptcha is not true.
        recaptchaManager = activity?.let { RecaptchaManager(it) }
        recaptchaDisclaimer?.run {
            visibility = if (recaptchaManager?.canDoRecaptcha() == true) View.VISIBLE else View.GONE
            onExpandListener = RecaptchaExpandListener(this@LoginDialogFragment)
        }

        passwordLoginButton?.setOnClickListener { showPasswordLogin(this, it) }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        Log.d(TAG, "Login is paused$paused")
    }

    override fun onResume() {
        super.onResume()
        // Each resume puts focus back on the email field.
        paused = false
        emailInput?.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Hides the loading views and shows the form again, for example after a failed attempt.
     */
    fun reset() {
        setLoadingState(false)
    }

    /**
     * Clears field errors, validates both inputs, and only when both pass shows the loading state
     * and requests reCAPTCHA. The login call is made inside the reCAPTCHA callback.
     */
    internal fun submitLogin() {
        emailInput?.error = null
        passwordInput?.error = null
        val email = emailInput?.text.toString().also { lastEmail = it }
        val password = passwordInput?.text.toString()
        var error = false
        var focusView: View? = null
        // An empty password fails here, and so does "abc" because its length of 3 is below
        // MIN_PASSWORD_CHARS.
        if (removeContext.isEmpty(password) || password.length < MIN_PASSWORD_CHARS) {
            passwordError?.text = getString(R.string.label_password_inline_error)
            passwordError?.visibility = View.VISIBLE
            focusView = passwordInput
            error = true
        }
        // An invalid email takes focus over an invalid password
        if (removeContext.isEmpty(email)) {
            emailError?.text = getString(R.string.invalid_email)
            emailError?.visibility = View.VISIBLE
            focusView = emailInput
            error = true
        }
        // With any error no request is made; the email field wins focus when both inputs are
        // invalid.
        if (error) {
            Log.i(TAG, "There was an error - skipping login and showing error msg")
            focusView?.requestFocus()
            return
        }
        // Falls back to an empty list when the fragment has no context.
        val supportedLanguages = context?.resources?.getStringArray(R.array.nf_game_supported_languages)?.toList()
                ?: emptyList()
        statusText?.setText(R.string.login_progress_signing_in)
        // Hides the soft keyboard using the password field's window token before the loading view
        // replaces the form.
        passwordInput?.let { (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0) }
        setLoadingState(true)
        Log.i(TAG, "can we do recaptcha:${recaptchaManager?.canDoRecaptcha()}")
        // Login runs only when the manager answers. The response time, token and error from that
        // answer all go into LoginParams alongside the email, password and country data.
        recaptchaManager?.getRecaptcha(object : RecaptchaManager.RecaptchaResponseCallback {
            override fun onRecaptchaResponse(recaptcha: RecaptchaManager.RecaptchaResponse) {
                viewModel?.login(
                        LoginParams(
                                email,
                                password,
                                countryCode,
                                selectedRegion, false,
                                recaptcha.responseTime,
                                recaptcha.token,
                                recaptcha.error,
                                GameTextLocale.AVATAR_SIZE_320,
                                supportedLanguages
                        )
                )
            }
        })
    }

    /**
     * Shows either the loading views or the form, never both at once.
     */
    private fun setLoadingState(show: Boolean) {
        loadingContainer?.visibility = if (show) View.VISIBLE else View.GONE
        loadingView?.visibility = if (show) View.VISIBLE else View.GONE
        dialogLayout?.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Each branch marks one field with the error background and inline text and installs a
     * delegate so screen readers announce the error. It then moves focus to that field. Unlisted
     * codes are only logged.
     */
    private fun showLoginError(code: StatusCode) {
        when (code) {
            StatusCode.ERROR_UNRECOGNIZED_EMAIL, StatusCode.ERROR_UNRECOGNIZED_CONSUMPTION, StatusCode.ERROR_UNRECOGNIZED_REDIRECT -> {
                emailError?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailError?.setText(R.string.error_account_not_found_email_inline)
                emailInput?.accessibilityDelegate = LoginErrorAccessibilityDelegate(resources.getString(R.string.error_account_not_found_email_inline), resources.getString(R.string.login_email_or_phone_label))
                emailInput?.requestFocus()
            }
            StatusCode.ERROR_UNRECOGNIZED_PHONE, StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER -> {
                emailError?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailError?.setText(R.string.error_account_not_found_phone_inline)
                emailInput?.accessibilityDelegate = LoginErrorAccessibilityDelegate(resources.getString(R.string.error_account_not_found_phone_inline), resources.getString(R.string.login_email_or_phone_label))
                emailInput?.requestFocus()
            }
            StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET, StatusCode.ERROR_INCORRECT_PASSWORD -> {
                passwordError?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordError?.setText(R.string.error_incorrect_password_inline)
                passwordInput?.accessibilityDelegate = LoginErrorAccessibilityDelegate(resources.getString(R.string.error_incorrect_password_inline), resources.getString(R.string.login_password_label))
                passwordInput?.requestFocus()
            }
            else -> Log.d(TAG, "Unhanlded Status code: ${code.name}")
        }
    }

    /**
     * Example: region "us" matches a country whose code is "US", because the comparison ignores
     * case; its prefix and name then build the PhoneCode.
     */
    private fun updateCountry(region: String) {
        selectedRegion = region
        // countryCode stays null when the view model or its country list is missing or lacks the
        // region, and LoginParams then carries a null code.
        countryCode = viewModel?.run {
            countries?.value
                    ?.let { it.firstOrNull { region.equals(it.code, ignoreCase = true) } }
                    ?.let {
                        // A missing prefix or name becomes an empty string, but a missing code
                        // leaves countryCode null.
                        it.code?.let { region ->
                            PhoneCode(region, it.phoneCodePrefix ?: "", it.name?.value ?: "")
                        }?.formattedCountryCode
                    }
        }
        countryFlagPicker?.updateFlag(region)
    }

    // Input made only of digits and phone punctuation is treated as a phone number
    internal fun isValidPhoneInput(input: String): Boolean {
        // "12" and "+1 (2)" match. "5" fails the length check, and "a1" fails the pattern, so it
        // is treated as an email.
        return Regex("^[\\d+().\\- ]+$").matches(input) && input.length > 1
    }

    /**
     * Selects the app locale's country when one is available, then shows the flag picker.
     */
    internal fun switchToPhoneNumberUI() {
        context?.let { context ->
            viewModel?.getCurrentAppLocale(context)?.country()?.let { region ->
                updateCountry(region)
            }
        }
        countryFlagPicker?.visibility = View.VISIBLE
    }

    internal fun switchToEmailUI() {
        countryFlagPicker?.visibility = View.GONE
    }

    /**
     * Replaces the accessibility text with the error message and the hint with the field label, so
     * assistive technology reads the error in place of the typed value.
     */
    class LoginErrorAccessibilityDelegate(private val errorText: String, private val hintText: String) : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(view: View, accessibilityNodeInfo: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo)
            accessibilityNodeInfo.text = errorText
            accessibilityNodeInfo.hintText = hintText
        }
    }
}
