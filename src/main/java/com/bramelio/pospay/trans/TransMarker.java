/*
 * Empty class with no members, carrying no state or behavior.
 */
package com.bramelio.pospay.trans;

public class TransMarker {

}
