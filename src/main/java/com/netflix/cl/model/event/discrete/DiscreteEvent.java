package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.event.Event;

/**
 * An event that happens at one moment, outside any session.
 */
public abstract class DiscreteEvent extends Event {
    protected DiscreteEvent() {
        addContextType("DiscreteEvent");
    }
}
