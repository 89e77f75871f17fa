/*
 * Draws 2000 times from a WeightRandom holding two keys of equal weight, counting each key's picks
 * with Map.merge.
 */
package com.zentadex.quatetix.model.bean;

import static org.junit.Assert.assertTrue;

import android.util.Pair;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The splash and reader ad places pick their platform by weight through WeightRandom. */
public class WeightRandomTest {

    private static Map<String, Integer> draws(WeightRandom<String, Integer> random, int times) {
        Map<String, Integer> counts = new HashMap<>();
        for (int i = 0; i < times; i++) counts.merge(random.random(), 1, Integer::sum);
        return counts;
    }

    @Test
    public void equalWeightsBothGetPicked() {
        Map<String, Integer> counts = draws(new WeightRandom<>(Arrays.asList(
                new Pair<>("gdt", 1), new Pair<>("mediation", 1))), 2000);
        // About 1000 picks each is the expectation; the floor of 800 leaves room for chance.
        // counts.toString() serves as the failure message, showing the actual split.
        assertTrue(counts.toString(), counts.getOrDefault("mediation", 0) > 800);
        assertTrue(counts.toString(), counts.getOrDefault("gdt", 0) > 800);
    }
}
