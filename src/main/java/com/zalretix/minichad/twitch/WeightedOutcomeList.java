/*
 * Holds named outcomes, each with an integer weight and a category, and draws one with probability
 * proportional to its weight. A draw can cover every entry or only the entries of chosen
 * categories. Both kinds of draw share one roll routine over a pool list.
 */
package com.zalretix.minichad.twitch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Outcome names with a weight and a category; draws are weighted.
 */
public class WeightedOutcomeList {
    private record Entry(String name, int weight, OutcomeCategory category) {}

    private final List<Entry> entries = new ArrayList<>();
    private final Random random;

    public WeightedOutcomeList() {
        this(new Random());
    }

    /**
     * Taking the Random as a parameter lets a seeded instance make draws repeatable.
     */
    WeightedOutcomeList(Random random) {
        this.random = random;
    }

    public void addOutcome(String name, int weight, OutcomeCategory category) {
        entries.add(new Entry(name, weight, category));
    }

    /** Weighted draw over every entry; "" when empty. */
    public String getRandomOutcome() {
        return draw(entries);
    }

    /** Weighted draw over the entries of the given categories only; "" when none match. */
    public String getRandomOutcome(OutcomeCategory... categories) {
        List<OutcomeCategory> wanted = Arrays.asList(categories);
        return draw(entries.stream().filter(e -> wanted.contains(e.category())).toList());
    }

    private String draw(List<Entry> pool) {
        int total = 0;
        for (Entry e : pool) {
            // Negative weights count as zero, so such entries can never be drawn.
            total += Math.max(0, e.weight());
        }
        if (total <= 0) {
            return "";
        }
        // With weights 1 and 3 the total is 4: a roll of 0 picks the first entry, and a roll of 1
        // to 3 picks the second.
        int roll = random.nextInt(total);
        for (Entry e : pool) {
            roll -= Math.max(0, e.weight());
            if (roll < 0) {
                return e.name();
            }
        }
        return "";
    }

    public List<String> getAll() {
        return entries.stream().map(Entry::name).toList();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public int size() {
        return entries.size();
    }
}
