/*
 * Lists the kinds of click an interaction can wait for; it has one value so far.
 */
package com.zalretix.minichad.event.interaction;

public enum InteractionType {
    ANY_CLICK_BLOCK
}
