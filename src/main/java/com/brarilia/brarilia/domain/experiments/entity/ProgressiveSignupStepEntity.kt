package com.brarilia.brarilia.domain.experiments.entity

/**
 * Represents the steps in the signup when it is part of the Progressive Signup Experiment.
 */
enum class ProgressiveSignupStepEntity {
    /**
     * Declaration order sets ordinals and compareTo, so reordering changes ordinal-based
     * comparisons.
     */
    FIRST_STAGE,
    SECOND_STAGE,
    SKIP_SECOND_STAGE
}
