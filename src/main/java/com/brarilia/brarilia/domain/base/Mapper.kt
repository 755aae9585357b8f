package com.brarilia.brarilia.domain.base

/**
 * Variance lets a Mapper<Any, Foo> stand in where Mapper<Bar, Any> is expected.
 */
interface Mapper<in I, out O> {
    fun mapFrom(input: I): O
}
