/*
 * Drives the handle screen from IdentityViewModel. Every edit disables saving and runs the local
 * length and character rules, and only if they pass does it ask the view model for a service
 * availability check. Results come back as events; an availability result enables saving only when
 * it is for the exact text now in the field, and a successful set-handle result sets RESULT_OK and
 * finishes. The result is preset to RESULT_CANCELED, so any other way out, including the Finish
 * event, reports cancelled.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.identity.IdentityViewModel.HandleCheckError
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.JSONException

/**
 * The game handle screen: the user types a handle, it is checked against the profile's rules and
 * then with the service as they type, and saved with the button. It finishes with RESULT_OK once
 * the handle is set, RESULT_CANCELED otherwise.
 */
class IdentityActivity : AppCompatActivity() {
    private lateinit var viewModel: IdentityViewModel
    private lateinit var handleInput: EditText
    private lateinit var handleStatus: TextView
    private lateinit var saveButton: NetflixTextButton
    private lateinit var loadingView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.identity_activity)
        handleInput = findViewById<EditText>(R.id.handle_input)!!
        handleStatus = findViewById<TextView>(R.id.handle_status)!!
        saveButton = findViewById<NetflixTextButton>(R.id.save_button)!!
        loadingView = findViewById<View>(R.id.loading_view)!!
        setResult(Activity.RESULT_CANCELED)

        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = IdentityViewModel(IdentityRepositoryImpl()) as T
        }).get(IdentityViewModel::class.java)

        // LiveData delivers only once the activity is started, after the text watcher below is
        // added, so a handle filled in from the profile is checked like a typed one; text the user
        // already typed is never replaced.
        viewModel.profile.observe(this) { profile ->
            if (handleInput.text.isEmpty()) {
                profile.fullHandle?.let(handleInput::setText)
            }
        }
        viewModel.uiEvents.observe(this, ::onEvent)

        handleInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onHandleChanged(s.toString())
        })
        saveButton.setOnClickListener {
            // Saving stays disabled afterwards; if the set fails, the user must edit the handle
            // and get a new available result before saving again.
            saveButton.isEnabled = false
            loadingView.visibility = View.VISIBLE
            viewModel.setHandle(handleInput.text.toString())
        }

        // Requested last, once every observer is in place.
        viewModel.fetchProfilesList()
    }

    private fun onHandleChanged(handle: String) {
        // Disabled on each change so the button can never save text the service has not cleared.
        saveButton.isEnabled = false
        val error = localError(handle)
        if (error != HandleCheckError.HIDE_ERROR) {
            // Any check still running is cancelled, since the text it was for is gone.
            viewModel.cancelHandleAvailabilityCheck()
            showError(error)
            return
        }
        handleStatus.visibility = View.GONE
        viewModel.checkHandleAvailability(handle)
    }

    /** The profile's own rules, checked before the service is asked. */
    private fun localError(handle: String): HandleCheckError = when {
        // Length is tested before characters, so with a maximum of 16 a 20-character handle with
        // bad characters reports MAX_COUNT_EXCEEDED.
        handle.length < viewModel.minLength -> HandleCheckError.TOO_SHORT_COUNT
        handle.length > viewModel.maxLength -> HandleCheckError.MAX_COUNT_EXCEEDED
        !viewModel.regex.matches(handle) -> HandleCheckError.INVALID_CHAR
        else -> HandleCheckError.HIDE_ERROR
    }

    private fun onEvent(event: IdentityViewModel.Event) {
        when (event) {
            is IdentityViewModel.Event.HandleAvailabilityResult -> {
                // A result for a handle the user has typed past is dropped.
                if (event.handle != handleInput.text.toString()) return
                // A null status is not Ok, so it falls through to the not-available message.
                if (event.status?.status() == JSONException.Ok) {
                    showStatus(getString(R.string.identity_handle_available))
                    saveButton.isEnabled = true
                } else {
                    showAlertOr(event.status?.alert(), HandleCheckError.NOT_AVAILABLE)
                }
            }
            is IdentityViewModel.Event.SetHandleResult -> {
                // Hidden on either outcome; the save button is not re-enabled here.
                loadingView.visibility = View.GONE
                if (event.status?.status() == JSONException.Ok) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showAlertOr(event.status?.alert(), HandleCheckError.NOT_AVAILABLE)
                }
            }
            IdentityViewModel.Event.Error -> showStatus(getString(R.string.identity_profile_error))
            IdentityViewModel.Event.Loading -> loadingView.visibility = View.VISIBLE
            IdentityViewModel.Event.Finish -> finish()
        }
    }

    private fun showAlertOr(alert: AlertFields?, error: HandleCheckError) {
        // The service's own localized alert text wins; without it the generic message for the
        // error is shown.
        val message = alert?.message?.localizedStringFields?.value
        if (message != null) showStatus(message) else showError(error)
    }

    private fun showError(error: HandleCheckError) {
        when (error) {
            HandleCheckError.NOT_AVAILABLE -> showStatus(getString(R.string.identity_handle_not_available))
            HandleCheckError.INVALID_CHAR -> showStatus(getString(R.string.identity_handle_invalid_char))
            // The length messages are formatted with the view model's current limits.
            HandleCheckError.MAX_COUNT_EXCEEDED -> showStatus(getString(R.string.identity_handle_too_long, viewModel.maxLength))
            HandleCheckError.TOO_SHORT_COUNT -> showStatus(getString(R.string.identity_handle_too_short, viewModel.minLength))
            HandleCheckError.HIDE_ERROR -> handleStatus.visibility = View.GONE
        }
    }

    private fun showStatus(text: String) {
        handleStatus.text = text
        handleStatus.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The caller matches this in onActivityResult to find the handle screen's result.
         */
        const val REQUEST_CODE = 1001

        /** Opens the handle screen; the activity hears how it went in onActivityResult. */
        fun startIdentityCreationActivity(activity: Activity) {
            activity.startActivityForResult(Intent(activity, IdentityActivity::class.java), REQUEST_CODE)
        }
    }
}
