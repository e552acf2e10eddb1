package com.netflix.games.achievements

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.launch

/**
 * After a login or a successful profile change, drops the entries of profiles no longer on the account
 * and fetches the current profile's achievements.
 */
internal class ProfileStatusListener(private val service: NoConnectionError) : UserStatusListener {
  override fun onLogin() {
    service.launch { ProfileCleanupTask(service).run() }
  }

  override fun onProfileChange(success: Boolean) {
    if (success) {
      service.launch { ProfileCleanupTask(service).run() }
    }
  }

  override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
  }
}
