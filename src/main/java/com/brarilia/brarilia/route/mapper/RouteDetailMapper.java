/*
 * Abstract mapper base with only a no-argument constructor and no members.
 */
package com.brarilia.brarilia.route.mapper;

import com.brarilia.brarilia.domain.base.Mapper;

public abstract class RouteDetailMapper implements Mapper {
    public RouteDetailMapper() {
    }

}
