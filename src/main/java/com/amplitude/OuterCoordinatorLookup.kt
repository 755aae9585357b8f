/*
 * Finds getOuterCoordinator\$ui_release on layoutNodeClass; a null class gives null.
 */
package com.amplitude

import java.lang.reflect.Method

object OuterCoordinatorLookup : () -> Method? {
  override fun invoke() = ReflectionUtils.layoutNodeClass?.getMethodOrNull("getOuterCoordinator\$ui_release")
}
