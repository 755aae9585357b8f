/*
 * Declares an abstract mapper base that adds nothing to the Mapper interface.
 */
package com.brarilia.brarilia.weighstations.mapper;

import com.brarilia.brarilia.domain.base.Mapper;

public abstract class WeighStationBaseMapper implements Mapper {
}
