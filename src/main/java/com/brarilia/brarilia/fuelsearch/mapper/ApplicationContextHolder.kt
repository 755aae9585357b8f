package com.brarilia.brarilia.fuelsearch.mapper

import com.brarilia.brarilia.BrariliaApplication

/**
 * Wraps the BrariliaApplication instance so it travels as one typed value.
 */
class ApplicationContextHolder(val applicationContext: BrariliaApplication)
