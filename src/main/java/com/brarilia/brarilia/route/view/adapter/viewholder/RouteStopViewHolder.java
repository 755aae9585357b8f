/*
 * Abstract class declaring the Action interface without implementing any member itself.
 */
package com.brarilia.brarilia.route.view.adapter.viewholder;

import com.brarilia.brarilia.base.Action;

public abstract class RouteStopViewHolder implements Action {
}
