/*
 * IOException the interceptor throws once credential regeneration reports an expired session.
 */
package com.brarilia.brarilia.data.networking.exception

import java.io.IOException

class SessionExpiredException : IOException()
