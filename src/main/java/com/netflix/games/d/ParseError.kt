/*
 * Builds and holds the game SDK's service clients from one application context: a platform made
 * from the game app context, a messaging client, an achievement client and a player client. The
 * platform and the messaging and player clients are lazy. The achievement client is built eagerly
 * in the constructor, and because it reads the platform, the platform is also created during
 * construction. The messaging and player clients take their agents from the platform's agent
 * repository, and all three clients share one logger instance.
 */
package com.netflix.games.d

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.widget.ExpandableListView
import com.netflix.games.JSONException
import com.netflix.games.achievements.AchievementClient
import com.netflix.mediaclient.b.ServerError
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext

internal class ParseError(context: Context) {
    /**
     * Only the application context is stored, so the clients built below never keep a reference to
     * the context object that was passed in.
     */
    private val appContext: Context = context.applicationContext
    private val logger = JSONException()
    private val localizer = com.netflix.mediaclient.util.l10n.ParseError()
    private val mediaClient: com.netflix.mediaclient.c.JSONException =
        com.netflix.mediaclient.c.JSONException()

    private val gameContext: GameAppContext = GameAppContext.getInstance(appContext)

    @get:JvmName("JSONException")
    val platform: NetflixPlatform by lazy {
        NetflixPlatformProvider.createNetflixPlatform(gameContext)
    }

    @get:JvmName("ParseError")
    val appServices: com.netflix.games.e.JSONException by lazy {
        com.netflix.games.e.AuthFailureError.createMessagingClient(appContext, logger, platform.agentRepository())
    }

    /**
     * Built with this object, so the achievement service is listening when the platform initializes.
     */
    @get:JvmName("AuthFailureError")
    val achievementClient: AchievementClient =
        com.netflix.games.achievements.NetworkError.createClient(appContext, platform, mediaClient, logger)

    @get:JvmName("NetworkError")
    val identityClient: com.netflix.games.a.PlayerClient by lazy {
        // Both agents are required, and a missing one throws IllegalArgumentException on access.
        // Kotlin's default synchronized lazy does not cache a thrown exception, so a later access
        // runs this block again.
        val agents = platform.agentRepository()
        val userAgent = agents.getAgent(UserAgent::class.java)
            ?: throw java.lang.IllegalArgumentException("Required value was null.")
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The class of the second agent is resolved at runtime.
        val agent = agents.getAgent(
            ServerError.JSONException(
                ExpandableListView.getPackedPositionGroup(0L) + 263,
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 42,
                (TextUtils.getTrimmedLength("") + 64613).toChar()
            ) as Class<Agent>
        ) ?: throw java.lang.IllegalArgumentException("Required value was null.")
        com.netflix.games.a.NoConnectionError.ParseError.createPlayerClient(
            userAgent,
            agent as com.netflix.mediaclient.service.ParseError,
            localizer,
            logger
        )
    }
}
