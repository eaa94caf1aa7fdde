/*
 * Labels that group outcomes so a draw can be limited to chosen kinds.
 */
package com.zalretix.minichad.twitch;

public enum OutcomeCategory {
    GOOD,
    NEUTRAL,
    BAD,
    VERY_GOOD,
    VERY_BAD
}
