// R8 name: a class of the support library's media session package into which R8 merged app code:
// the base of the dashboard's fleet header states (their constructors pass a kind); only what the
// app calls stands here.
package android.support.v4.media.session

abstract class a(val kind: Int)
