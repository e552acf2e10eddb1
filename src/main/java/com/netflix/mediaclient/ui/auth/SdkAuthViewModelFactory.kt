/*
 * Builds a new SdkAuthViewModel for ViewModelProvider; asking it for any class that
 * SdkAuthViewModel can't be assigned to throws IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SdkAuthViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(SdkAuthViewModel::class.java)) { "Unknown ViewModel class $modelClass" }
        return SdkAuthViewModel() as T
    }
}
