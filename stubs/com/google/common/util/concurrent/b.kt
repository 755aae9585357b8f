// R8 name: a class of Guava's concurrent package into which R8 merged app code: the base of the
// dashboard's dynamic-content and card states and of the purchases screen's results.
package com.google.common.util.concurrent

abstract class b
