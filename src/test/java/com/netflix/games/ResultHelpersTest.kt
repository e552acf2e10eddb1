package com.netflix.games

import com.netflix.games.NoConnectionError.Companion.getOrThrow
import com.netflix.games.NoConnectionError.Companion.getOrDefault
import com.netflix.games.NoConnectionError.Companion.getOrElse
import com.netflix.games.NoConnectionError.Companion.sequence
import com.netflix.games.NoConnectionError.Companion.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResultHelpersTest {
    private val ok: AuthFailureError<Int, String> = AuthFailureError.NetworkError(1)
    private val bad: AuthFailureError<Int, String> = AuthFailureError.ParseError("bad")

    @Test
    fun unwrapsSuccessAndFallsBackOnFailure() {
        assertEquals(1, ok.getOrThrow())
        assertEquals(1, ok.getOrNull())
        assertNull(bad.getOrNull())
        assertEquals(7, bad.getOrDefault(7))
        assertEquals(3, bad.getOrElse { it.length })
        val thrown = runCatching { bad.getOrThrow() }.exceptionOrNull()
        assertEquals(IllegalStateException::class.java, thrown?.javaClass)
        assertEquals("bad", thrown?.message)
    }

    @Test
    fun sequenceKeepsOrderAndYieldsFirstFailure() {
        val two: AuthFailureError<Int, String> = AuthFailureError.NetworkError(2)
        assertEquals(AuthFailureError.NetworkError(listOf(1, 2)), listOf(ok, two).sequence())
        val worse: AuthFailureError<Int, String> = AuthFailureError.ParseError("worse")
        assertEquals(AuthFailureError.ParseError("bad"), listOf(ok, bad, worse).sequence())
    }

    @Test
    fun partitionSplitsInOrder() {
        val results = listOf(ok, bad, AuthFailureError.NetworkError(3), AuthFailureError.ParseError("x"))
        val partition = results.partitionResults()
        assertEquals(listOf(1, 3), partition.successes())
        assertEquals(listOf("bad", "x"), partition.second)
    }
}
