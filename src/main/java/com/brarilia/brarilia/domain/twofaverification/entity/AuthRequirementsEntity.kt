/*
 * Wraps a mutable list of Code entries, each pairing a requirement with a task.
 */
package com.brarilia.brarilia.domain.twofaverification.entity

data class AuthRequirementsEntity(
  var authRequirements: List<Code>
)
