/*
 * Abstract class declaring the Mapper interface without implementing anything itself.
 */
package com.brarilia.brarilia.route.mapper;

import com.brarilia.brarilia.domain.base.Mapper;

public abstract class RouteListMapper implements Mapper {
}
