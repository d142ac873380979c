/*
 * Parses dotted version strings into lists of integers and orders them numerically, so "4.10"
 * sorts after "4.9", unlike in a string comparison. Companion.parse builds the list that the
 * constructor stores and compareTo walks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A dotted version such as "4.4.14", compared part by part as numbers; a missing part counts as
 * 0, so "4.4" equals "4.4.0".
 */
public final class Version implements Comparable<Version> {
    public static final Companion companion = new Companion();

    public final List<Integer> parts;

    public Version(List<Integer> parts) {
        this.parts = parts;
    }

    @Override
    public int compareTo(Version other) {
        // The loop runs to the longer length and pads the shorter version with 0. For "4.4"
        // against "4.4.1", index 2 compares 0 with 1 and returns -1.
        int count = Math.max(this.parts.size(), other.parts.size());
        for (int i = 0; i < count; i++) {
            int mine = i < this.parts.size() ? this.parts.get(i) : 0;
            int theirs = i < other.parts.size() ? other.parts.get(i) : 0;
            if (mine != theirs) {
                return mine < theirs ? -1 : 1;
            }
        }
        return 0;
    }

    public static final class Companion {

        /**
         * Each dot-separated part counts by its leading digits ("14-beta" is 14, "rc" is 0).
         */
        public static Version parse(String version) {
            List<Integer> parts = new ArrayList<>();
            for (String part : version.split("\\.")) {
                int value = 0;
                for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
                    // Builds the number digit by digit: "14-beta" gives 1, then 14, and stops at
                    // '-'. An empty part, as in "4..1", gives 0.
                    value = value * 10 + (part.charAt(i) - '0');
                }
                parts.add(value);
            }
            return new Version(parts);
        }
    }
}
