/*
 * Four badge kinds; their declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum BadgeType {
    STAR,
    CROWN,
    DIAMOND,
    SHINE;
}
