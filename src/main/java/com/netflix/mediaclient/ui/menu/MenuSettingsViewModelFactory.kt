/*
 * Builds MenuSettingsViewModel with the achievements repository it needs, because
 * ViewModelProvider can't pass constructor arguments itself.
 */
package com.netflix.mediaclient.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo

class MenuSettingsViewModelFactory(private val achievementsRepo: AchievementsRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any unrelated class fails here with IllegalArgumentException, so the unchecked cast
        // below is reached only for this view model or a supertype.
        require(modelClass.isAssignableFrom(MenuSettingsViewModel::class.java)) { "Unknown ViewModel class $modelClass" }
        return MenuSettingsViewModel(achievementsRepo) as T
    }
}
