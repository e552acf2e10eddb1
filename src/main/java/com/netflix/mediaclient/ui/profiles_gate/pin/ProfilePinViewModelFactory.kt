/*
 * Gives ViewModelProvider a ProfilePinViewModel. Any class that isn't it or a supertype fails the
 * require with IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfilePinViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(ProfilePinViewModel::class.java)) { "Unknown ViewModel class $modelClass" }
        return ProfilePinViewModel() as T
    }
}
