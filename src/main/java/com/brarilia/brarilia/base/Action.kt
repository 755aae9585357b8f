package com.brarilia.brarilia.base

/**
 * Interface for defining actions which may produce result of type [T].
 */
interface Action<T>

/** An adapter row's action that carries no value (Java adapters implement it by this name). */
interface BaseAction

/** BaseAction under the name some screens match the adapters' actions by. */
typealias AdapterAction = BaseAction
