/*
 * Lists the three tasks that a Code can tie an auth requirement to.
 */
package com.brarilia.brarilia.domain.twofaverification.entity

enum class Task {
  CREATE_RESERVATION,
  CHANGE_USER_INFORMATION,
  FLEX_BANKING
}
