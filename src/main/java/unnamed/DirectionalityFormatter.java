/*
 * Finds the bidirectional-text direction at the start and at the end of a string. It returns -1
 * when the deciding character or embedding is left-to-right, 1 when it is right-to-left, and 0
 * when nothing decides. getEntryDirection scans forward with a DirectionalityScanner, counting the
 * embedding depth that embed and override marks open and pop marks close. getExitDirection scans
 * backward from the end. The shared LTR and RTL instances use the default heuristic and the same
 * flags, and differ only in isRtlContext.
 */
package unnamed;

public final class DirectionalityFormatter {
    public static final SharedOptions DEFAULT_TEXT_DIRECTION_HEURISTIC = DirectionHeuristics.DEFAULT_HEURISTIC;
    public static final String LRM_STRING = Character.toString('\u200e');
    public static final String RLM_STRING = Character.toString('\u200f');
    public static final DirectionalityFormatter LTR = new DirectionalityFormatter(
            /* isRtlContext= */ false,
            2,
            DirectionalityFormatter.DEFAULT_TEXT_DIRECTION_HEURISTIC);
    public static final DirectionalityFormatter RTL = new DirectionalityFormatter(
            /* isRtlContext= */ true,
            2,
            DirectionalityFormatter.DEFAULT_TEXT_DIRECTION_HEURISTIC);

    public final boolean isRtlContext;
    public final int flags;
    public final SharedOptions textDirectionHeuristic;

    public DirectionalityFormatter(boolean isRtlContext, int flags, SharedOptions textDirectionHeuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = textDirectionHeuristic;
    }

    /**
     * The numbers tested are Character directionality codes: 0 is left-to-right, 1 and 2
     * right-to-left, 9 boundary neutral, 14–15 LRE/LRO, 16–17 RLE/RLO, and 18 PDF. For example, ""
     * gives 0 and "a" gives -1. U+202B followed by "a" gives 1, because the RLE encloses the first
     * strong letter.
     */
    public static int getEntryDirection(String str) {
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        int levelDirection = 0;
        scanner.index = 0;
        int firstNonEmptyLevel = 0;
        int embeddingLevel = 0;
        // The scan stops at the first character that is neither a boundary neutral nor an explicit
        // mark and that sits inside an embedding. Its depth is stored in firstNonEmptyLevel. A
        // character at depth 0 lets the scan go on.
        while (scanner.index < scanner.length && firstNonEmptyLevel == 0) {
            String text = scanner.text;
            int index = scanner.index;
            scanner.lastChar = text.charAt(index);
            byte directionality;
            // A high surrogate starts a supplementary code point. The index advances by its full
            // char count, and the directionality of the whole code point is used.
            if (Character.isHighSurrogate(scanner.lastChar)) {
                int codePoint = Character.codePointAt(text, index);
                scanner.index = Character.charCount(codePoint) + scanner.index;
                directionality = Character.getDirectionality(codePoint);
            } else {
                scanner.index = index + 1;
                char lastChar = scanner.lastChar;
                // Chars below U+0700 are looked up in the scanner's table; all others go to
                // Character.getDirectionality.
                if (lastChar < '\u0700') {
                    directionality = DirectionalityScanner.DIRECTIONALITY_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            if (directionality != 0) {
                // A strong character at depth 0 settles the answer at once. Inside an embedding it
                // only ends the scan.
                if (directionality == 1 || directionality == 2) {
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                } else if (directionality == 9) {
                    continue;
                } else {
                    // An embed or override mark deepens the level and remembers its direction. A
                    // pop lowers the level and clears that direction, so the backward pass must
                    // find the opener.
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            levelDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            levelDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            levelDirection = 0;
                            continue;
                        default:
                            break;
                    }
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            firstNonEmptyLevel = embeddingLevel;
        }
        // Only neutrals at depth 0, or an empty string, means no direction.
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // If the last mark before the stop was an opener, that opener encloses the found character
        // and gives the answer.
        if (levelDirection != 0) {
            return levelDirection;
        }
        // A pop came in between, so walk back from the stop. Each pop raises the depth and each
        // non-matching opener lowers it, until an opener is found at the found character's depth.
        while (scanner.index > 0) {
            byte previous = scanner.previousDirectionality();
            if (previous != 18) {
                switch (previous) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    default:
                        continue;
                }
                embeddingLevel--;
            } else {
                embeddingLevel++;
            }
        }
        return 0;
    }

    /**
     * Works like getEntryDirection but scans backward from the end. Example: "a", U+202B, U+05D0,
     * U+202C. The pop raises the depth to 1, the Hebrew letter at depth 1 restarts the scan with
     * lastNonEmptyLevel 1, and the RLE at that depth returns 1.
     */
    public static int getExitDirection(String str) {
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        scanner.index = scanner.length;
        int embeddingLevel = 0;
        restart:
        while (true) {
            // Each restart copies the current depth here. It holds the depth of the last
            // non-neutral character found, or 0 while none has been found.
            int lastNonEmptyLevel = embeddingLevel;
            while (scanner.index > 0) {
                byte directionality = scanner.previousDirectionality();
                if (directionality != 0) {
                    if (directionality == 1 || directionality == 2) {
                        if (embeddingLevel == 0) {
                            return 1;
                        }
                        if (lastNonEmptyLevel == 0) {
                            continue restart;
                        }
                    } else if (directionality != 9) {
                        switch (directionality) {
                            case 14:
                            case 15:
                                if (lastNonEmptyLevel == embeddingLevel) {
                                    return -1;
                                }
                                break;
                            case 16:
                            case 17:
                                if (lastNonEmptyLevel == embeddingLevel) {
                                    return 1;
                                }
                                break;
                            // Going backward, a pop opens an embedding, so the depth rises.
                            case 18:
                                embeddingLevel++;
                                continue;
                            default:
                                if (lastNonEmptyLevel == 0) {
                                    continue restart;
                                }
                                continue;
                        }
                        // An opener at a depth other than the recorded one closes that level when
                        // scanning backward.
                        embeddingLevel--;
                    }
                } else {
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        continue restart;
                    }
                }
            }
            // Reaching the start with no deciding character gives 0.
            return 0;
        }
    }
}
