/*
 * Final class with no members; it carries no state or behaviour.
 */
package com.bramelio.pospay;

public final class PospayHelper {
}
