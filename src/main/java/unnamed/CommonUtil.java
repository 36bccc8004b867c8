package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.math.BigInteger;

/**
 * Shared helpers: proxies for boundary interfaces, and the tables of the path number parser
 * (powers of ten as floats, and the 64-bit mantissas of 10^-325 .. 10^308).
 */
public final class CommonUtil {
    public static final float[] floatPowersOfTen = {1e0f, 1e1f, 1e2f, 1e3f, 1e4f, 1e5f, 1e6f, 1e7f, 1e8f, 1e9f, 1e10f};
    public static final long[] powerMantissas = new long[634];

    static {
        BigInteger two64 = BigInteger.ONE.shiftLeft(64);
        for (int q = -325; q <= 308; q++) {
            BigInteger mantissa;
            if (q >= 0) {
                BigInteger power = BigInteger.TEN.pow(q);
                int shift = power.bitLength() - 64;
                mantissa = shift >= 0 ? power.shiftRight(shift) : power.shiftLeft(-shift);
            } else {
                BigInteger power = BigInteger.TEN.pow(-q);
                int bits = power.bitLength() + 63;
                BigInteger quotient = BigInteger.ONE.shiftLeft(bits).divide(power);
                int shift = quotient.bitLength() - 64;
                mantissa = quotient.shiftRight(shift).add(BigInteger.ONE);
                if (mantissa.compareTo(two64) >= 0) {
                    mantissa = mantissa.shiftRight(1);
                }
            }
            powerMantissas[q + 325] = mantissa.longValue();
        }
    }

    private CommonUtil() {
    }

    /** An object of the given interface whose calls go to the handler. */
    public static Object createProxy(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(CommonUtil.class.getClassLoader(), new Class[]{type}, handler);
    }
}
