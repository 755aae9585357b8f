/*
 * Declares an empty class with no properties, methods or declared supertype.
 */
package com.brarilia.brarilia.fuelsearch.adapter.actions

class CurrentLocationItemActions
