package com.bramelio.pospay.entity.event;

/**
 * EventBus signal that the order list must be queried again from its first page.
 */
public class OrderQueryEvent {
}
