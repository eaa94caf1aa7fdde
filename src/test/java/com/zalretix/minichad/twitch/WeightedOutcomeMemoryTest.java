/*
 * Checks that WeightedOutcomeMemory recalls a stored name only until SIZE newer names have been
 * stored after it.
 */
package com.zalretix.minichad.twitch;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WeightedOutcomeMemoryTest {
    @Test
    void remembersOnlyTheLastFewOutcomes() {
        WeightedOutcomeMemory memory = new WeightedOutcomeMemory();
        memory.storeLastOutcome("first");
        assertTrue(memory.contains("first"));
        assertFalse(memory.contains("other"));
        // After SIZE further stores, first is gone while next0, the oldest of those, is still
        // there, so the test expects the last SIZE names to be held.
        for (int i = 0; i < WeightedOutcomeMemory.SIZE; i++) {
            memory.storeLastOutcome("next" + i);
        }
        assertFalse(memory.contains("first"));
        assertTrue(memory.contains("next0"));
    }
}
