package com.netflix.mediaclient.servicemgr;

import com.netflix.mediaclient.net.ParseError;

/**
 * A request the data request sender (service.c.AuthFailureError) puts on its Volley queue.
 */
public interface NetflixDataRequest {
    /** The request's name in the log. */
    String requestName();

    /** The category of traffic it belongs to. */
    ParseError trafficCategory();
}
