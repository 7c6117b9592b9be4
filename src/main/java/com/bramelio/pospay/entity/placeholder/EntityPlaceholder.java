/*
 * Empty class with no fields or methods, so it offers nothing to call.
 */
package com.bramelio.pospay.entity.placeholder;

public class EntityPlaceholder {
}
