/*
 * Describes a fixed Apollo selection tree for an ngpLogout field whose sub-selections branch on
 * __typename into an NGPLogoutSuccess fragment and an NGPLogoutFailure fragment, each reading
 * __typename plus one non-null field. The lists are built bottom-up as object properties, so each
 * reads only lists declared above it, and the selections getter returns the finished root. One
 * success-branch field name is computed at initialization by decode from the private character
 * array and key.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import android.text.AndroidCharacter
import android.view.View

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.LogoutOutcome

object NgpLogoutSelections {
  /**
   * Must stay above the selection lists, because object properties initialize in order and decode
   * reads this array while logoutSuccessSelections is built.
   */
  private val encodedChars: CharArray = charArrayOf('m', '\uc5a4', '\u8bf1', '\u5130', '\u1765', '\udca2', '\ua2e3')

  private val encodingKey: Long = 7246026203603256769L

  private val logoutSuccessSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(canSendEvent.NetworkError.type())
    ).build(), 
    CompiledField.Builder(
      name = decode(55 - AndroidCharacter.getMirror('0').code,
          View.resolveSizeAndState(0, 0, 0), View.getDefaultSize(0, 0).toChar()).intern(),
      type = CompiledNotNullType(canSendEvent.NetworkError.type())
    ).build()
  )

  private val logoutFailureSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(canSendEvent.NetworkError.type())
    ).build(), 
    CompiledField.Builder(
      name = "reason", 
      type = CompiledNotNullType(canSendEvent.NetworkError.type())
    ).build()
  )

  /**
   * Relies on the two branch lists above being initialized already.
   */
  private val logoutFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = CompiledNotNullType(canSendEvent.NetworkError.type())
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "NGPLogoutSuccess",
      possibleTypes = listOf("NGPLogoutSuccess")
    ).selections(
      selections = logoutSuccessSelections
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "NGPLogoutFailure",
      possibleTypes = listOf("NGPLogoutFailure")
    ).selections(
      selections = logoutFailureSelections
    ).build()
  )

  private val ngpLogoutSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLogout", 
      type = LogoutOutcome.type
    ).selections(
      selections = logoutFragmentSelections
    ).build()
  )

  val selections: List<CompiledSelection>
    get() = ngpLogoutSelections

  // Decodes a string from the encoded characters, using the shared index of com.e.b.ParseError under its lock
  private fun decode(length: Int, offset: Int, key: Char): String {
    synchronized(com.e.b.ParseError.AuthFailureError) {
      val chars = CharArray(length)
      // The counter is a static field that keeps its last value between calls, so it must be reset
      // here.
      com.e.b.ParseError.NoConnectionError = 0
      while (com.e.b.ParseError.NoConnectionError < length) {
        // Each character is encodedChars[i + offset] XOR (i * encodingKey) XOR the key's code,
        // computed in 64 bits and cut to its low 16 bits by toInt().toChar(). At i = 0 the middle
        // term is zero, so only the key applies.
        chars[com.e.b.ParseError.NoConnectionError] = (encodedChars[com.e.b.ParseError.NoConnectionError + offset].code.toLong()
            xor (com.e.b.ParseError.NoConnectionError * encodingKey) xor key.code.toLong()).toInt().toChar()
        com.e.b.ParseError.NoConnectionError++
      }
      return String(chars)
    }
  }
}
