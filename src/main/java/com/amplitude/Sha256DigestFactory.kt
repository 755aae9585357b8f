/*
 * Gives a fresh SHA-256 MessageDigest each time it is invoked.
 */
package com.amplitude

import java.security.MessageDigest

object Sha256DigestFactory : () -> MessageDigest {
    override fun invoke(): MessageDigest {
        return MessageDigest.getInstance("SHA-256")
    }
}
