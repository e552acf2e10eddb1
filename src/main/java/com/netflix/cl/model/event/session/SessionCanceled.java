package com.netflix.cl.model.event.session;

/**
 * The end of a session that was given up rather than finished.
 */
public class SessionCanceled extends SessionEnded {
    public SessionCanceled(Session session) {
        super(session);
        addContextType("SessionCanceled");
    }
}
