// R8 name: a class of the Facebook SDK's appevents package into which R8 merged app code: the base
// of the checkout screen's states and events; an event names its checkout action in v().
package com.facebook.appevents

abstract class h {
    open fun v(): Any? = null
}
