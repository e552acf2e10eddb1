/*
 * Discrete event for a sign-out, tagged game.SignedOut, adding no fields of its own.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;

public class SignedOut extends DiscreteEvent {
    public SignedOut() {
        super();
        addContextType("game.SignedOut");
    }
}
