/*
 * Checks by sampling that WeightedOutcomeList draws names in proportion to their weights, both
 * over all entries and within chosen categories, and that it gives an empty name when nothing
 * matches. A list of five entries built with a Random seeded 42 feeds count, which tallies 100,000
 * draws per name. assertShare then compares each name's share with its expected weight fraction.
 */
package com.zalretix.minichad.twitch;

import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class WeightedOutcomeListTest {
    private static final int DRAWS = 100_000;

    /**
     * Weights total 104 (30 + 60 + 10 + 1 + 3), the denominator of every share in the overall
     * test.
     */
    private static WeightedOutcomeList list() {
        WeightedOutcomeList list = new WeightedOutcomeList(new Random(42));
        list.addOutcome("good", 30, OutcomeCategory.GOOD);
        list.addOutcome("neutral", 60, OutcomeCategory.NEUTRAL);
        list.addOutcome("bad", 10, OutcomeCategory.BAD);
        list.addOutcome("veryGood", 1, OutcomeCategory.VERY_GOOD);
        list.addOutcome("veryBad", 3, OutcomeCategory.VERY_BAD);
        return list;
    }

    private static Map<String, Integer> count(Supplier<String> draw) {
        Map<String, Integer> counts = new HashMap<>();
        for (int i = 0; i < DRAWS; i++) {
            // merge starts a name at 1 and adds 1 on each repeat, so a name never drawn stays
            // absent; assertShare reads it as 0.
            counts.merge(draw.get(), 1, Integer::sum);
        }
        return counts;
    }

    private static void assertShare(Map<String, Integer> counts, String name, double expected) {
        // The tolerance of 0.01 is absolute: neutral expects 60/104 ≈ 0.577, so a tally between
        // about 56,690 and 58,690 of the 100,000 draws passes.
        assertEquals(expected, counts.getOrDefault(name, 0) / (double) DRAWS, 0.01, name);
    }

    @Test
    void overallDrawFollowsWeights() {
        Map<String, Integer> counts = count(list()::getRandomOutcome);
        assertShare(counts, "good", 30 / 104.0);
        assertShare(counts, "neutral", 60 / 104.0);
        assertShare(counts, "bad", 10 / 104.0);
        assertShare(counts, "veryGood", 1 / 104.0);
        assertShare(counts, "veryBad", 3 / 104.0);
    }

    @Test
    void categoryDrawKeepsToCategoriesAndWeights() {
        WeightedOutcomeList list = list();
        // Only veryGood (weight 1) and veryBad (weight 3) belong to these categories, so exactly
        // two names may appear, with shares 1/4 = 0.25 and 3/4 = 0.75.
        Map<String, Integer> counts = count(() -> list.getRandomOutcome(OutcomeCategory.VERY_BAD, OutcomeCategory.VERY_GOOD));
        assertEquals(2, counts.size());
        assertShare(counts, "veryGood", 0.25);
        assertShare(counts, "veryBad", 0.75);

        // good weighs 30 and bad weighs 10, so good should take 30/40 = 0.75 of the draws.
        counts = count(() -> list.getRandomOutcome(OutcomeCategory.BAD, OutcomeCategory.GOOD));
        assertEquals(2, counts.size());
        assertShare(counts, "good", 0.75);
    }

    @Test
    void noMatchingEntryGivesEmptyName() {
        // An empty list and a category with no entries both give "", and a miss on a filter does
        // not make the list count as empty.
        WeightedOutcomeList list = new WeightedOutcomeList();
        assertEquals("", list.getRandomOutcome());
        list.addOutcome("good", 5, OutcomeCategory.GOOD);
        assertEquals("", list.getRandomOutcome(OutcomeCategory.BAD));
        assertFalse(list.isEmpty());
    }
}
