/*
 * Lists the experiment arms: one control and two variants.
 */
package com.brarilia.brarilia.domain.experiments.usecase

enum class GooglePayUXVariant {
  CONTROL,
  VARIANT_1,
  VARIANT_2
}
