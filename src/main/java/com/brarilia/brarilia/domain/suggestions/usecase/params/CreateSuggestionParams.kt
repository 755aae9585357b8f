/*
 * Holds optional email and phone; location, uid and token start null and are set only through the
 * chained internal setters.
 */
package com.brarilia.brarilia.domain.suggestions.usecase.params

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

data class CreateSuggestionParams(val email: String? = null, val phone: String? = null) {
    /**
     * Declared in the body, so the data class's equals, hashCode and copy ignore it, as they do
     * uid and userToken.
     */
    var location: PointEntity? = null
        private set
    var uid: String? = null
        private set
    var userToken: String? = null
        private set
    
    internal fun location(location: PointEntity) = apply { this.location = location }
    internal fun userToken(token: String) = apply { this.userToken = token }
    internal fun uid(uid: String) = apply { this.uid = uid }
}
