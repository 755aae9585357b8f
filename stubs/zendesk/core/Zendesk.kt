// Stand-in for the Zendesk Support SDK's core (com.zendesk:support-core, which no registry serves):
// holds the identity that Support requests are made as.
package zendesk.core

enum class Zendesk {
    INSTANCE;

    @Volatile
    var identity: Identity? = null
        private set

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}
