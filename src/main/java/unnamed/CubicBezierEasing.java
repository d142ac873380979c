package unnamed;

/**
 * A custom easing based on two points in the unit square.
 */
public final class CubicBezierEasing extends Easing {
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;

    /**
     * Parses "name(x1, y1, x2, y2)", e.g. "ease(0.25, 0.1, 0.25, 1)" gives x1=0.25, y1=0.1,
     * x2=0.25, y2=1. A malformed string throws from substring or parseDouble.
     */
    public CubicBezierEasing(String expression) {
        this.definition = expression;
        int i = expression.indexOf('(');
        int i1 = expression.indexOf(',', i);
        this.x1 = Double.parseDouble(expression.substring(i + 1, i1).trim());
        int i2 = expression.indexOf(',', i1 + 1);
        this.y1 = Double.parseDouble(expression.substring(i1 + 1, i2).trim());
        int i3 = expression.indexOf(',', i2 + 1);
        this.x2 = Double.parseDouble(expression.substring(i2 + 1, i3).trim());
        this.y2 = Double.parseDouble(expression.substring(i3 + 1, expression.indexOf(')', i3 + 1)).trim());
    }

    @Override
    public double getInterpolation(double v) {
        // Inputs outside [0, 1] clamp to the curve's endpoints.
        if (v <= 0.0) {
            return 0.0;
        }
        if (v >= 1.0) {
            return 1.0;
        }

        // Binary search to find the t value that gives us the desired x position
        double t = 0.5;
        double step = 0.5;
        // Six halvings, from 0.25 down to 0.0078125. The search relies on sampleX rising with t.
        while (step > 0.01) {
            double tX = sampleX(t);
            step *= 0.5;
            if (tX < v) {
                t += step;
            } else {
                t -= step;
            }
        }

        // Interpolate the y position
        double x1 = sampleX(t - step);
        double x2 = sampleX(t + step);
        double y1 = sampleY(t - step);
        double y2 = sampleY(t + step);
        // Linear interpolation of y between the samples at t-step and t+step.
        return (v - x1) * (y2 - y1) / (x2 - x1) + y1;
    }

    @Override
    public double getDerivative(double v) {
        // Binary search to find the t value that gives us the desired x position
        double t = 0.5;
        double step = 0.5;
        // Finer tolerance than getInterpolation, and no clamping, so v outside [0, 1] just drives
        // t toward an end.
        while (step > 0.0001) {
            double tX = sampleX(t);
            step *= 0.5;
            if (tX < v) {
                t += step;
            } else {
                t -= step;
            }
        }

        // Calculate the derivative
        double x1 = sampleX(t - step);
        double x2 = sampleX(t + step);
        double y1 = sampleY(t - step);
        double y2 = sampleY(t + step);
        // Slope dy/dx is estimated from the two neighbouring samples.
        return (y2 - y1) / (x2 - x1);
    }

    /**
     * Sample the x position from the cubic bezier at the given t value.
     */
    public double sampleX(double t) {
        // Cubic Bezier with fixed ends at 0 and 1: 3u²t·x1 + 3ut²·x2 + t³; e.g. t=0.5 gives
        // 0.375·x1 + 0.375·x2 + 0.125.
        double u = 1 - t;
        double w = 3 * u;
        return x2 * (w * t * t) + x1 * (u * w * t) + t * t * t;
    }

    /**
     * Sample the y position from the cubic bezier at the given t value.
     */
    public double sampleY(double t) {
        double u = 1 - t;
        double w = 3 * u;
        return y2 * (w * t * t) + y1 * (u * w * t) + t * t * t;
    }
}
