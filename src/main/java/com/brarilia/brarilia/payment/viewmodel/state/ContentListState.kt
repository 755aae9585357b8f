/*
 * Content state wrapping a List<*>, so its elements are read as Any?.
 */
package com.brarilia.brarilia.payment.viewmodel.state

class ContentListState(val list: List<*>) : ContentState()
