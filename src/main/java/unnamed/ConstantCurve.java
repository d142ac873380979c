/*
 * Curve whose output never changes with t. Positions come from the values array and every slope is
 * zero, while the single time point comes from value.
 */
package unnamed;

public final class ConstantCurve extends Curve {
    /**
     * Returned as the only time point; no position method reads it.
     */
    public double value;
    public double[] values;

    @Override
    public final double getPosition(double t) {
        // Only the first component is returned, whatever t is.
        return this.values[0];
    }

    @Override
    public final void getPositions(double t, double[] out) {
        double[] values = this.values;
        // Copies values.length entries, so out must be at least that long or arraycopy throws.
        System.arraycopy(values, 0, out, 0, values.length);
    }

    @Override
    public final void getFloatPositions(double t, float[] out) {
        int i = 0;
        while (true) {
            double[] values = this.values;
            if (i >= values.length) {
                return;
            }
            out[i] = (float) values[i];
            i++;
        }
    }

    @Override
    public final void getSlopes(double t, double[] out) {
        int i = 0;
        while (true) {
            double[] values = this.values;
            if (i >= values.length) {
                return;
            }
            // A constant has zero slope in every component, so one zero is written per entry of
            // values.
            out[i] = 0.0d;
            i++;
        }
    }

    @Override
    public final double[] getTimePoints() {
        return new double[]{this.value};
    }
}
