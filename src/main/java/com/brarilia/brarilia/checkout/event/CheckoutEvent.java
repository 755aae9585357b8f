/*
 * An empty abstract base that marks its subclasses as Event implementations.
 */
package com.brarilia.brarilia.checkout.event;

import com.brarilia.brarilia.common.architecture.livedata.Event;

public abstract class CheckoutEvent implements Event {

}
