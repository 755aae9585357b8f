/*
 * Links an optional AuthCode to an optional Task, and both default to null.
 */
package com.brarilia.brarilia.domain.twofaverification.entity

data class Code(
  var code: AuthCode? = null,
  var task: Task? = null
)
