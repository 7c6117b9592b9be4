/*
 * Distinguishes header entries from item entries and holds no data beyond its two constants.
 */
package com.bramelio.pospay.trans;

public enum SectionType {

	HEADER, ITEM
}
