package unnamed;

/**
 * Builds colour gradients.
 */
public final class ColorGradient {

    /** Returns steps colours from fromRgb to toRgb, interpolating red, green and blue apart. */
    public static int[] create(int fromRgb, int toRgb, int steps) {
        int[] colors = new int[steps];
        int last = steps > 1 ? steps - 1 : 1;
        for (int i = 0; i < steps; i++) {
            int c = 0;
            for (int shift = 0; shift <= 16; shift += 8) {
                int a = (fromRgb >> shift) & 0xFF;
                int b = (toRgb >> shift) & 0xFF;
                c |= (a + (b - a) * i / last) << shift;
            }
            colors[i] = c;
        }
        return colors;
    }
}
