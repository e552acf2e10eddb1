/*
 * Shows the countries from the activity's shared SdkAuthViewModel as a single-choice list, with
 * the country given to newInstance checked and scrolled to. Each time the list changes it is
 * rebuilt into PhoneCode rows and the click handler is rebound. A click writes the picked
 * PhoneCode to the view model, where the login dialog observes it, and then dismisses the
 * selector.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R

/**
 * Fills the screen with the countries of the login configuration; the one picked becomes the
 * sign-in's current country.
 */
class CountrySelectorTakeoverDialogFragment : AppCompatDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.Theme_GameSdk)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.country_selector_takeover, container, false)
        val list = view.findViewById<ListView>(R.id.country_list)!!
        // Shared with the login dialog through the activity.
        val viewModel = ViewModelProvider(requireActivity(), SdkAuthViewModelFactory()).get(SdkAuthViewModel::class.java)
        viewModel.countries.observe(viewLifecycleOwner) { countries ->
            val phoneCodes = countries.map { PhoneCode(it.code, it.phoneCodePrefix ?: "", it.name?.value ?: it.code) }
            list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_single_choice, phoneCodes)
            // Matched without case, so an argument of "gb" checks a row with id "GB"; a null
            // argument matches nothing and no row is checked.
            val selected = phoneCodes.indexOfFirst { it.id.equals(arguments?.getString(ARG_SELECTED), ignoreCase = true) }
            if (selected >= 0) {
                list.setItemChecked(selected, true)
                list.setSelection(selected)
            }
            list.setOnItemClickListener { _, _, position, _ ->
                viewModel.setCurrentCountryCode(phoneCodes[position])
                dismiss()
            }
        }
        return view
    }

    companion object {
        private const val ARG_SELECTED = "selected_country"

        fun newInstance(selectedCountryId: String?): CountrySelectorTakeoverDialogFragment =
            CountrySelectorTakeoverDialogFragment().apply {
                // Kept in the arguments so the selection survives the fragment being recreated.
                arguments = Bundle().apply { putString(ARG_SELECTED, selectedCountryId) }
            }
    }
}
