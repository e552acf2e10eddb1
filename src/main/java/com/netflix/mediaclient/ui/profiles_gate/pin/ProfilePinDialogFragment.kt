/*
 * Shows a dialog with one PIN field. Typing the fourth character sends the guid from the arguments
 * and the PIN to the activity-scoped ProfilePinViewModel, and cancelling reports onCancelled to
 * it. The dialog doesn't observe the view model itself. The hosting activity finds it by tag and
 * calls showProgress and handlePinError, so the field is disabled while a switch runs and cleared
 * when it fails.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.R

/**
 * Asks for the PIN of a locked profile and switches to it once all digits are in. The hosting
 * activity passes the view model's events on to it (showProgress, handlePinError).
 */
class ProfilePinDialogFragment : AppCompatDialogFragment() {
    private var pinInput: EditText? = null
    private var pinError: TextView? = null
    private var pinProgress: ProgressBar? = null
    private var viewModel: ProfilePinViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background lets only the layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Using requireActivity() as owner gives the instance the activity observes. A
        // fragment-scoped one would send events nobody hears.
        viewModel = ViewModelProvider(requireActivity(), ProfilePinViewModelFactory()).get(ProfilePinViewModel::class.java)
        val view = inflater.inflate(R.layout.profile_pin_dialog, container, false)
        pinInput = view.findViewById(R.id.pin_input)
        pinError = view.findViewById(R.id.pin_error)
        pinProgress = view.findViewById(R.id.pin_progress)
        pinInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only an exact length of PIN_LENGTH (4) submits. Shorter input waits, and
                // clearing after an error (length 0) doesn't resubmit.
                if (s != null && s.length == PIN_LENGTH) {
                    pinError?.visibility = View.GONE
                    viewModel?.selectProfile(arguments?.getString(ARG_PROFILE_GUID), s.toString())
                }
            }
        })
        // Calls cancel() rather than dismiss() so that onCancel runs and the view model hears
        // Cancelled.
        view.findViewById<View>(R.id.pin_cancel)?.setOnClickListener { dialog?.cancel() }
        return view
    }

    override fun onResume() {
        super.onResume()
        pinInput?.requestFocus()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel?.onCancelled()
    }

    /**
     * The views are dropped with the view, so later showProgress or handlePinError calls do
     * nothing through the null checks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pinInput = null
        pinError = null
        pinProgress = null
    }

    /** Shows why the switch failed (the service's message when it gave one) and clears the PIN. */
    fun handlePinError(status: Status) {
        showProgress(false)
        pinInput?.text?.clear()
        pinError?.text = status.getMessage() ?: getString(R.string.profile_pin_error)
        pinError?.visibility = View.VISIBLE
        pinInput?.requestFocus()
    }

    fun showProgress(show: Boolean) {
        pinProgress?.visibility = if (show) View.VISIBLE else View.GONE
        // The field is disabled while the switch runs, so no second PIN can be typed over the
        // first.
        pinInput?.isEnabled = !show
    }

    companion object {
        private const val ARG_PROFILE_GUID = "profile_guid"
        private const val PIN_LENGTH = 4

        fun newInstance(profileGuid: String?): ProfilePinDialogFragment =
            ProfilePinDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_PROFILE_GUID, profileGuid) }
            }
    }
}
