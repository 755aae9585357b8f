/*
 * A two-factor state subclass that carries only a message string.
 */
package com.brarilia.brarilia.twofaverification.state

class MessageState(val message: String) : TwoFactorStateBase()
