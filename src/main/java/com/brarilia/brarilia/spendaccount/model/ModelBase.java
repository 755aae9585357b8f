/*
 * Declares an empty abstract base class that adds no state or behaviour.
 */
package com.brarilia.brarilia.spendaccount.model;

public abstract class ModelBase {
}
