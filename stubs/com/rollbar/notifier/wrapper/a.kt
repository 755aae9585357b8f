// Stand-in for the R8 name `com.rollbar.notifier.wrapper.a` by which the app (with Rollbar for
// Android, which no registry serves) wraps a throwable for the served rollbar-java notifier: it is
// rollbar-java's RollbarThrowableWrapper.
package com.rollbar.notifier.wrapper

class a(throwable: Throwable) : RollbarThrowableWrapper(throwable)
