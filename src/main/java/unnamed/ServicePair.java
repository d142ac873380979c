/*
 * Holds one PrimaryService and one SecondaryService in two final fields.
 */
package unnamed;

public final class ServicePair {
    public final PrimaryService first;
    public final SecondaryService second;

    public ServicePair(PrimaryService first, SecondaryService second) {
        this.first = first;
        this.second = second;
    }
}
