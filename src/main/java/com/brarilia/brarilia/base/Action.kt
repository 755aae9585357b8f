package com.brarilia.brarilia.base

/**
 * Interface for defining actions which may produce result of type [T].
 */
interface Action<T>
