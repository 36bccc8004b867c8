/*
 * Spring-driven float animation whose values and speeds come from a shared SpringSolver and whose
 * duration is estimated in closed form. The constructor fixes the target at 1 and sets the
 * stiffness. The getValue and getSpeed methods set the target and unpack a pair from the solver,
 * while toTimeUs estimates when the motion settles. Both getters overwrite finalPosition on the
 * one solver, so each call must pass its own target.
 */
package unnamed;

public final class SpringFloatAnimation implements FloatInterpolator {
    public final float mass;
    public final SpringSolver spring;

    public SpringFloatAnimation(float mass) {
        this.mass = mass;
        SpringSolver spring = new SpringSolver();
        spring.finalPosition = 1.0F;
        // The stiffness field holds the square root of the spring constant. The check squares it
        // back, so sqrt(50) passes as 50, and only a non-positive square fails.
        double s = Math.sqrt(50.0);
        spring.stiffness = s;
        spring.initialized = false;
        if ((float) (s * s) <= 0.0F) {
            ErrorHelper.fail("Spring stiffness constant must be positive.");
            throw null;
        }
        // The spring constant then becomes 1500, stored as about 38.73.
        spring.stiffness = Math.sqrt(1500.0);
        spring.initialized = false;

        this.spring = spring;
    }


    @Override
    public final float interpolate(float f, float f2, float f3) {
        // Ignores its arguments and always returns 0.
        return 0.0F;
    }

    @Override
    public final long toTimeUs(float currentOffset, float n2, float velocity) {
        double s = this.spring.stiffness;
        float m = this.mass;
        // Recovers the spring constant: 1500 with the constructor's setting.
        double k = (float) (s * s);
        double v0 = velocity / m;
        double x0 = (currentOffset - n2) / m;
        // Damping is 2·sqrt(k), so the discriminant is 4k − 4k, zero up to rounding. That gives a
        // double root, and with k = 1500 both roots have a real part of about −38.73.
        double linearCoeff = Math.sqrt(k) * 2.0;
        double discriminant = linearCoeff * linearCoeff - k * 4.0;
        double negativeB = -linearCoeff;

        ComplexRoot firstRoot;
        if (discriminant < 0.0) {
            firstRoot = new ComplexRoot(0.0, Math.sqrt(Math.abs(discriminant)));
        } else {
            firstRoot = new ComplexRoot(Math.sqrt(discriminant), 0.0);
        }
        firstRoot.real = (firstRoot.real + negativeB) * 0.5;
        firstRoot.imag *= 0.5;
        ComplexRoot secondRoot;
        if (discriminant < 0.0) {
            secondRoot = new ComplexRoot(0.0, Math.sqrt(Math.abs(discriminant)));
        } else {
            secondRoot = new ComplexRoot(Math.sqrt(discriminant), 0.0);
        }
        double negatedReal = secondRoot.real * -1.0;
        double negatedImag = secondRoot.imag * -1.0;
        secondRoot.real = (negatedReal + negativeB) * 0.5;
        secondRoot.imag = negatedImag * 0.5;

        long durationMillis;
        // A body at rest on the target needs no time.
        if (x0 == 0.0 && v0 == 0.0) {
            durationMillis = 0L;
        } else {
            // Mirroring the displacement to positive flips the velocity with it. The motion is
            // then (A + B·t)·e^(r·t), with A = absX0, B = lastA and r = rootReal.
            double signedVelocity = x0 < 0.0 ? -v0 : v0;
            double absX0 = Math.abs(x0);
            double rootReal = firstRoot.real;
            double scaledX0 = rootReal * absX0;
            double lastA = signedVelocity - scaledX0;
            // First estimate is when A·e^(r·t) falls to 1. For example, A = 2 and r = −38.73 give
            // ln(0.5)/−38.73 ≈ 0.0179.
            double tEst = Math.log(Math.abs(1.0 / absX0)) / rootReal;
            double lastTime;
            double logInverse = lastTime = Math.log(Math.abs(1.0 / lastA));
            // Six fixed-point steps estimate when the B·t·e^(r·t) term reaches 1. The larger of
            // the two finite estimates is kept, or the second alone if the first is infinite or
            // NaN.
            for (int j = 0; j < 6; j++) {
                lastTime = logInverse - Math.log(Math.abs(lastTime / rootReal));
            }
            double secondEstimate = lastTime / rootReal;
            if (!Double.isInfinite(tEst) && !Double.isNaN(tEst)) {
                if (!Double.isInfinite(secondEstimate) && !Double.isNaN(secondEstimate)) {
                    tEst = Math.max(tEst, secondEstimate);
                }
            } else {
                tEst = secondEstimate;
            }

            // This is the time where the derivative of (A + B·t)·e^(r·t) is zero. If that time is
            // positive and the curve there is at or below −1, Newton targets −1 from −2/r − A/B;
            // otherwise it targets +1.
            double inflectionTime = -(scaledX0 + lastA) / (rootReal * lastA);
            double exponent = rootReal * inflectionTime;
            double displacementTerm = Math.exp(exponent) * absX0;
            double inflectionValue = Math.exp(exponent) * (lastA * inflectionTime) + displacementTerm;
            double offset;
            if (!Double.isNaN(inflectionTime) && !(inflectionTime <= 0.0)) {
                if (!(inflectionTime > 0.0) || !(-inflectionValue < 1.0)) {
                    tEst = -(2.0 / rootReal) - absX0 / lastA;
                    offset = 1.0;
                } else {
                    if (lastA < 0.0 && absX0 > 0.0) {
                        tEst = 0.0;
                    }
                    offset = -1.0;
                }
            } else {
                offset = -1.0;
            }

            // Newton's method
            double rawTPrev = Double.MAX_VALUE;
            int loops = 0;
            // Newton's method on f(t) = (A + B·t)·e^(r·t) + offset, with f'(t) = e^(r·t)·((r·t +
            // 1)·B + r·A). It stops once a step is under 0.001 or after 100 rounds.
            while (rawTPrev > 0.001 && loops < 100) {
                loops++;
                double product = rootReal * tEst;
                double tNext = tEst
                        - (Math.exp(product) * (lastA * tEst + absX0) + offset)
                        / (Math.exp(product) * ((product + 1.0) * lastA + scaledX0));
                rawTPrev = Math.abs(tEst - tNext);
                tEst = tNext;
            }
            // Truncates the seconds to whole thousandths, which are then scaled by 1000000: 0.25
            // gives 250, returned as 250000000.
            durationMillis = (long) (tEst * 1000.0);
        }
        return durationMillis * 1000000L;
    }

    @Override
    public final float getSpeed(long time, float value, float finalValue, float initialVelocity) {
        long divisor = 1000000L;
        // Time is divided by 1000000 before solving, so 16000000 becomes 16.
        long vector = (time / divisor);
        SpringSolver springSolver = this.spring;
        springSolver.finalPosition = finalValue;
        long vector2 = springSolver.solve(value, initialVelocity, vector);
        // The solver packs two floats into one long; the upper 32 bits hold the speed.
        float v = Float.intBitsToFloat((int) (vector2 >> 32));
        return v;
    }

    @Override
    public final float getValue(long time, float value, float finalValue, float initialVelocity) {
        long divisor = 1000000L;
        long vector = (time / divisor);
        SpringSolver springSolver = this.spring;
        springSolver.finalPosition = finalValue;
        long vector2 = springSolver.solve(value, initialVelocity, vector);
        // The lower 32 bits hold the value.
        float v2 = Float.intBitsToFloat((int) (vector2 & 0xFFFFFFFFL));

        return v2;
    }
}
