/*
 * Holds the step text patterns, keyed by language and then by message key, and fills one in with a
 * step's numbers. The constructor builds the English and Greek tables, and getTranslation picks a
 * pattern and formats it with the given values.
 */
package com.graphhopper.Entities;

import com.graphhopper.Enums.Languages;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The step texts in each language. Numbers given are rounded to whole metres or floors.
 */
public class MultiLanguage {
    /**
     * Maps each language to its own map from message key to printf pattern; the constructor fills
     * tables only for EN and EL.
     */
    private final Map<Languages, Map<String, String>> texts = new HashMap<>();

    public MultiLanguage() {
        Map<String, String> en = new HashMap<>();
        en.put("walk_straight", "Walk straight on for %d m");
        en.put("left_forward", "Turn left and walk %d m");
        en.put("right_forward", "Turn right and walk %d m");
        en.put("stairs_up", "Take the stairs up from floor %d to floor %d");
        en.put("stairs_down", "Take the stairs down from floor %d to floor %d");
        texts.put(Languages.EN, en);
        Map<String, String> el = new HashMap<>();
        el.put("walk_straight", "Περπατήστε ευθεία για %d μ.");
        el.put("left_forward", "Στρίψτε αριστερά και περπατήστε %d μ.");
        el.put("right_forward", "Στρίψτε δεξιά και περπατήστε %d μ.");
        el.put("stairs_up", "Ανεβείτε τις σκάλες από τον όροφο %d στον όροφο %d");
        el.put("stairs_down", "Κατεβείτε τις σκάλες από τον όροφο %d στον όροφο %d");
        texts.put(Languages.EL, el);
    }

    public String getTranslation(String key, Languages language, Object... args) {
        Object[] values = new Object[args.length];
        // Each number becomes a long through Math.round, because %d will not take a Double; for
        // example 109.6 m prints as 110. Arguments that are not numbers pass through unchanged.
        for (int i = 0; i < args.length; i++)
            values[i] = args[i] instanceof Number ? Math.round(((Number) args[i]).doubleValue()) : args[i];
        // Locale.US keeps ASCII digits whatever the device locale is. A language with no table, or
        // a key it lacks, ends in a NullPointerException.
        return String.format(Locale.US, texts.get(language).get(key), values);
    }
}
