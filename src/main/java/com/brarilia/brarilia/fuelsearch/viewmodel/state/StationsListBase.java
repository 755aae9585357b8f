/*
 * Abstract base without members; StationsFiltered extends it.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public abstract class StationsListBase {
}
