// R8 name: a class of Paging's package into which R8 merged app code: the base of the fuel search
// list's page and load states, which carry whether the end of the pages was reached.
package androidx.paging

abstract class l0(@JvmField val endOfPagination: Boolean)
