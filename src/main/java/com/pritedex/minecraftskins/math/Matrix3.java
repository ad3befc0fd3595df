/*
 * Accumulates a rotation and a translation through chained calls. Figure reads the result through
 * apply for points and rotate for directions. Because steps multiply on the right, a translation
 * set first is not turned by later rotations.
 */
package com.pritedex.minecraftskins.math;

/**
 * An affine transform of 3D space: a 3x3 rotation part and a translation. Each call multiplies
 * the new step on the right, so in translate(...).rotX(...).rotY(...) a point is turned about Y
 * first, then about X, then moved.
 */
public class Matrix3 {
    /** Row-major rotation part. */
    private final double[] m = {1, 0, 0, 0, 1, 0, 0, 0, 1};
    private double tx, ty, tz;

    public Matrix3 translate(double x, double y, double z) {
        // The offset is turned by the rotation built so far, so translating before any rotation
        // stores x, y, z as given.
        tx += m[0] * x + m[1] * y + m[2] * z;
        ty += m[3] * x + m[4] * y + m[5] * z;
        tz += m[6] * x + m[7] * y + m[8] * z;
        return this;
    }

    public Matrix3 rotX(double angle) {
        double c = Math.cos(angle), s = Math.sin(angle);
        // Updating columns 1 and 2 of each row right-multiplies by a turn about X. At angle pi/2
        // from identity, the point (0, 1, 0) comes out as (0, 0, 1).
        for (int row = 0; row < 9; row += 3) {
            double y = m[row + 1], z = m[row + 2];
            m[row + 1] = y * c + z * s;
            m[row + 2] = -y * s + z * c;
        }
        return this;
    }

    public Matrix3 rotY(double angle) {
        double c = Math.cos(angle), s = Math.sin(angle);
        for (int row = 0; row < 9; row += 3) {
            double x = m[row], z = m[row + 2];
            m[row] = x * c - z * s;
            m[row + 2] = x * s + z * c;
        }
        return this;
    }

    /** Writes the transformed point (x, y, z) to out. */
    void apply(double x, double y, double z, double[] out) {
        rotate(x, y, z, out);
        out[0] += tx;
        out[1] += ty;
        out[2] += tz;
    }

    /** Writes the turned direction (x, y, z) to out, leaving the translation aside. */
    void rotate(double x, double y, double z, double[] out) {
        out[0] = m[0] * x + m[1] * y + m[2] * z;
        out[1] = m[3] * x + m[4] * y + m[5] * z;
        out[2] = m[6] * x + m[7] * y + m[8] * z;
    }
}
