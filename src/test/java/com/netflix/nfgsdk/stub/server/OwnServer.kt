package com.netflix.nfgsdk.stub.server

/**
 * A stand-in server of the example's own, with the bundled seed: tests elsewhere start and stop
 * the shared one, and the example stays signed in across its tests.
 */
object OwnServer {
    val port: Int by lazy { StubServer(State(StubServer.readSeed(null)), 0).port() }
}
