/*
 * Work result that marks a failure and carries output data, which defaults to the empty Data.
 * Equality needs the exact same class and equal data, so two failures with equal data compare
 * equal.
 */
package unnamed;

/**
 * A {@link WorkerResult} indicating that the work failed, carrying its output data.
 */
public final class Failure extends WorkerResult {

    public final androidx.work.Data outputData;

    public Failure() {
        this(androidx.work.Data.EMPTY);
    }

    public Failure(androidx.work.Data outputData) {
        this.outputData = outputData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Failure failure = (Failure) o;
        return outputData.equals(failure.outputData);
    }

    @Override
    public final int hashCode() {
        // Seeding the hash with the class name keeps it apart from other result types that carry
        // the same data.
        int result = Failure.class.getName().hashCode();
        result = 31 * result + outputData.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Failure {"
                + "mOutputData=" + outputData
                + '}';
    }
}
