/*
 * Shows achievements in a ListView. A coroutine on the main scope collects the repository's
 * filtered flow of unlocked and locked achievements and refills the adapter each time a new list
 * arrives. The adapter draws each row from the achievement's status. Ids passed in the intent pick
 * the row to scroll to after each refill. The scope is cancelled when the activity is destroyed.
 */
package com.netflix.mediaclient.ui.achievements

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementLockState
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.nfgsdk.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Lists the current profile's achievements, unlocked first. Opened with achievement ids, it scrolls to the
 * first of them.
 */
class AchievementsActivity : Activity() {
    /**
     * Its coroutines run on the main thread, so the flow's collector may touch the views directly.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.achievements_activity)
        val list = findViewById<ListView>(R.id.achievements_list)!!
        // The empty view is shown while the adapter holds no rows, before the first list arrives
        // as well.
        list.emptyView = findViewById(R.id.achievements_empty)
        val adapter = AchievementAdapter(this)
        list.adapter = adapter
        // A missing extra gives an empty list, and then nothing is scrolled to.
        val ids = intent.getStringArrayListExtra(EXTRA_ACHIEVEMENT_IDS).orEmpty()

        val repo = com.netflix.games.achievements.uiInfra.c.ParseError.achievementsRepo()
        // Both lock states are asked for, so the filter is expected to let every achievement
        // through.
        val filter = AchievementFilter(listOf(AchievementLockState.UNLOCKED, AchievementLockState.LOCKED))
        scope.launch {
            repo.filteredAchievements(filter).collect { achievements ->
                adapter.clear()
                adapter.addAll(achievements.sorted())
                // The first matching row in sorted order wins, whatever the order of ids. Example:
                // sorted rows a, b, c with ids [c, b] give index 1, the row for b.
                val first = (0 until adapter.count).firstOrNull { adapter.getItem(it)!!.achievementId in ids }
                if (first != null) {
                    // Runs after every refill, so each new list scrolls back to the match.
                    list.setSelection(first)
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops the collect, so no list reaches the adapter after the activity is gone.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * One row per achievement. A hidden achievement shows neither title nor description while locked.
     */
    private class AchievementAdapter(context: Context) : ArrayAdapter<Achievement>(context, 0) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is reused, and every field is set again below, so no text or alpha
            // from the row's earlier achievement remains.
            val row = convertView ?: LayoutInflater.from(context).inflate(R.layout.achievement_row, parent, false)
            val achievement = getItem(position)!!
            val status = achievement.status
            // Only a locked achievement that is hidden has its text hidden; once unlocked, its
            // title and description show.
            val hidden = status is AchievementStatus.Locked && status.hidden
            row.findViewById<TextView>(R.id.achievement_title)!!.text =
                if (hidden) context.getString(R.string.achievement_hidden_title) else achievement.localizedTitle
            // A hidden row's description is set to an empty string rather than left alone, which
            // clears a recycled row's text.
            row.findViewById<TextView>(R.id.achievement_description)!!.text =
                if (hidden) "" else achievement.localizedDescription
            row.findViewById<TextView>(R.id.achievement_state)!!.setText(
                if (status is AchievementStatus.Locked) R.string.achievement_state_locked else R.string.achievement_state_unlocked
            )
            // Locked rows show their icon at 40% opacity; unlocked rows show it fully opaque.
            row.findViewById<ImageView>(R.id.achievement_icon)!!.alpha = if (status is AchievementStatus.Locked) 0.4f else 1f
            return row
        }
    }

    companion object {
        private const val EXTRA_ACHIEVEMENT_IDS = "achievement_ids"

        /**
         * Opens the list over [activity]; [ids] are achievements to scroll to.
         */
        fun startAchievementsActivity(activity: Activity, ids: List<String> = emptyList()) {
            // The ids are copied into an ArrayList because the intent extra needs one; the default
            // empty list opens the screen without a scroll target.
            activity.startActivity(
                Intent(activity, AchievementsActivity::class.java)
                    .putStringArrayListExtra(EXTRA_ACHIEVEMENT_IDS, ArrayList(ids))
            )
        }
    }
}
