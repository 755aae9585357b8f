/*
 * Maps each auth channel to its lowercase wire string, either sms or call.
 */
package com.brarilia.brarilia.domain.twofaverification.entity

enum class AuthChannel(val channel: String){
  SMS("sms"),
  CALL("call")
}
