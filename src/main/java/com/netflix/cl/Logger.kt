package com.netflix.cl

import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.event.Event
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.mediaclient.Log
import org.json.JSONArray
import org.json.JSONObject

/**
 * The client logger. No endpoint is named for it, so each event goes to the log as one JSON line,
 * stamped with a sequence number, the open contexts and the open session ids.
 */
object Logger {
    private const val TAG = "nf_cl"

    /** Java callers reach the object through INSTANCE; this lets Kotlin callers do the same. */
    val INSTANCE: Logger
        get() = this

    /** One context per kind: adding a context replaces the one of the same class. */
    private val contexts = LinkedHashMap<Class<*>, CLContext>()
    private val sessions = LinkedHashMap<Long, Session>()
    private var nextId = 1L

    /** Logs the event and returns its sequence number. */
    @Synchronized
    fun logEvent(event: Event): Long {
        val id = nextId++
        write(id, event)
        return id
    }

    @Synchronized
    fun addContext(context: CLContext): Long {
        contexts[context.javaClass] = context
        return nextId++
    }

    /** Opens the session, logs its start and returns the id that ends or cancels it. */
    @Synchronized
    fun startSession(session: Session): Long {
        val id = nextId++
        session.id = id
        sessions[id] = session
        write(id, session)
        return id
    }

    /** Ends the open session with this id; an id that is not open is ignored. */
    @Synchronized
    fun endSession(id: Long) {
        sessions[id]?.let { endSession(SessionEnded(it)) }
    }

    @Synchronized
    fun endSession(ended: SessionEnded) {
        sessions.remove(ended.session.id)
        write(nextId++, ended)
    }

    @Synchronized
    fun cancelSession(id: Long) {
        sessions.remove(id)?.let { write(nextId++, SessionCanceled(it)) }
    }

    private fun write(id: Long, event: Event) {
        try {
            val json = event.toJSONObject()
            json.put("sequence", id)
            val ctx = JSONArray()
            contexts.values.forEach { ctx.put(it.toJSONObject()) }
            json.put("contexts", ctx)
            json.put("sessionIds", JSONArray(sessions.keys))
            Log.i(TAG, json.toString())
        } catch (e: Exception) {
            // An event that cannot be written is dropped and the caller goes on.
            Log.d(TAG, e, "could not write " + event.javaClass.simpleName)
        }
    }
}
