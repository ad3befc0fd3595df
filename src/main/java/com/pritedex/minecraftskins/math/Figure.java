/*
 * Renders the skinned character by ray casting. render walks the fixed box table and derives each
 * box's grown bounds and six faces with their texture rectangles. face transforms one face and
 * drops it if it points away from the eye or reaches behind it. It then projects the corners to a
 * screen bounding box and casts a ray through each pixel there to find the texel hit. loadTexture
 * must run before render, and since depth testing is left to the bitmap, its depth buffer should
 * be cleared first.
 */
package com.pritedex.minecraftskins.math;

import com.pritedex.minecraftskins.gfx.FigureBitmap3D;

/**
 * The character that a skin dresses: head, body, two arms and two legs, each box textured from
 * the standard 64x32 skin layout, and the hat layer over the head.
 *
 * Model space: x to the character's right, y down, z to its back; the figure stands centred on
 * the origin, 32 units tall, facing -z. The eye sits at the origin of the transformed space and
 * looks along +z.
 */
public class Figure {
    /** Texture origin u, v; box corner x, y, z; size w, h, d; grow; mirrored (1) or not (0). */
    private static final double[][] BOXES = {
            {0, 0, -4, -16, -4, 8, 8, 8, 0, 0},       // head
            {32, 0, -4, -16, -4, 8, 8, 8, 0.5, 0},    // hat
            {16, 16, -4, -8, -2, 8, 12, 4, 0, 0},     // body
            {40, 16, 4, -8, -2, 4, 12, 4, 0, 0},      // right arm
            {40, 16, -8, -8, -2, 4, 12, 4, 0, 1},     // left arm
            {0, 16, 0, 4, -2, 4, 12, 4, 0, 0},        // right leg
            {0, 16, -4, 4, -2, 4, 12, 4, 0, 1},       // left leg
    };

    private int[] texture;
    private int texWidth, texHeight;

    public void loadTexture(int[] pixels, int width, int height) {
        texture = pixels;
        texWidth = width;
        texHeight = height;
    }

    /**
     * Draws the figure, moved by transform, into bitmap with perspective; the nearest surface wins
     * each pixel, and fully transparent texels leave what is behind them. The figure stands still,
     * so time is not used.
     */
    public void render(Matrix3 transform, FigureBitmap3D bitmap, float time) {
        for (double[] b : BOXES) {
            // For the head row (u=0, v=0, w=h=d=8), the front texture sits at (8, 8) and the back
            // at (24, 8). The sides are at (0, 8) and (16, 8), the top at (8, 0) and the bottom at
            // (16, 0).
            int u = (int) b[0], v = (int) b[1], w = (int) b[5], h = (int) b[6], d = (int) b[7];
            double g = b[8];
            double x0 = b[2] - g, y0 = b[3] - g, z0 = b[4] - g;
            // Grow widens the drawn box on every side without changing its texture rectangle. The
            // hat, with grow 0.5, spans x from -4.5 to 4.5, so gw is 9 while its texture stays 8
            // texels wide.
            double x1 = b[2] + w + g, y1 = b[3] + h + g, z1 = b[4] + d + g;
            boolean mirror = b[9] != 0;
            double gw = x1 - x0, gh = y1 - y0, gd = z1 - z0;
            // Each face: texture rectangle, corner at texel (0, 0), texel-column and texel-row
            // edges, outward normal.
            face(transform, bitmap, mirror, x0, x1, u + d, v + d, w, h,
                    x1, y0, z0, -gw, 0, 0, 0, gh, 0, 0, 0, -1);                  // front
            face(transform, bitmap, mirror, x0, x1, u + 2 * d + w, v + d, w, h,
                    x0, y0, z1, gw, 0, 0, 0, gh, 0, 0, 0, 1);                    // back
            face(transform, bitmap, mirror, x0, x1, u, v + d, d, h,
                    x1, y0, z1, 0, 0, -gd, 0, gh, 0, 1, 0, 0);                   // right side
            face(transform, bitmap, mirror, x0, x1, u + d + w, v + d, d, h,
                    x0, y0, z0, 0, 0, gd, 0, gh, 0, -1, 0, 0);                   // left side
            face(transform, bitmap, mirror, x0, x1, u + d, v, w, d,
                    x1, y0, z1, -gw, 0, 0, 0, 0, -gd, 0, -1, 0);                 // top
            face(transform, bitmap, mirror, x0, x1, u + d + w, v, w, d,
                    x1, y1, z0, -gw, 0, 0, 0, 0, gd, 0, 1, 0);                   // bottom
        }
    }

    private void face(Matrix3 transform, FigureBitmap3D bitmap, boolean mirror, double x0, double x1,
                      int tu, int tv, int tw, int th,
                      double ox, double oy, double oz, double ux, double uy, double uz,
                      double vx, double vy, double vz, double nx, double ny, double nz) {
        if (mirror) {
            // A left limb wears the right limb's texture, reflected across the limb's middle.
            ox = x0 + x1 - ox;
            ux = -ux;
            vx = -vx;
            nx = -nx;
        }
        double[] o = new double[3], eu = new double[3], ev = new double[3], n = new double[3];
        transform.apply(ox, oy, oz, o);
        transform.rotate(ux, uy, uz, eu);
        transform.rotate(vx, vy, vz, ev);
        transform.rotate(nx, ny, nz, n);
        // The eye is the origin, so o runs from the eye to the face's corner. A non-negative dot
        // product means the normal points away from the eye or lies edge-on to it.
        double facing = dot(n, o);
        if (facing >= 0) {
            return; // turned away from the eye
        }

        double focal = bitmap.height * 0.75, cx = bitmap.width / 2.0, cy = bitmap.height / 2.0;
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (int corner = 0; corner < 4; corner++) {
            double a = corner & 1, c = corner >> 1;
            double z = o[2] + a * eu[2] + c * ev[2];
            // A face with any corner at or behind the eye is dropped whole, not clipped, since
            // dividing by such a z would flip or blow up the projection.
            if (z <= 0) {
                return; // reaches behind the eye
            }
            // The minus sign puts the character's +x on the viewer's left, as for a figure facing
            // the eye. y grows down in both model space and on screen, so sy keeps its sign.
            double sx = cx - (o[0] + a * eu[0] + c * ev[0]) * focal / z;
            double sy = cy + (o[1] + a * eu[1] + c * ev[1]) * focal / z;
            minX = Math.min(minX, sx);
            maxX = Math.max(maxX, sx);
            minY = Math.min(minY, sy);
            maxY = Math.max(maxY, sy);
        }
        int left = Math.max(0, (int) Math.floor(minX)), right = Math.min(bitmap.width - 1, (int) Math.ceil(maxX));
        int top = Math.max(0, (int) Math.floor(minY)), bottom = Math.min(bitmap.height - 1, (int) Math.ceil(maxY));
        // uu and vv are squared edge lengths, used to turn projections into fractions of each
        // edge. scale maps layout texels onto the texture, so a 128-wide skin reads texel (2u,
        // 2v).
        double uu = dot(eu, eu), vv = dot(ev, ev), scale = texWidth / 64.0;
        double[] ray = new double[3];
        for (int py = top; py <= bottom; py++) {
            for (int px = left; px <= right; px++) {
                ray[0] = -(px + 0.5 - cx) / focal;
                ray[1] = (py + 0.5 - cy) / focal;
                ray[2] = 1;
                // The ray meets the face's plane at depth k; s and t are the point's place along
                // the two edges.
                double k = facing / dot(n, ray);
                double rx = ray[0] * k - o[0], ry = ray[1] * k - o[1], rz = k - o[2];
                // The edges stay at right angles under rotation, so each dot product divided by a
                // squared length gives the point's share of that edge, from 0 at o to 1 at the far
                // end.
                double s = (rx * eu[0] + ry * eu[1] + rz * eu[2]) / uu;
                double t = (rx * ev[0] + ry * ev[1] + rz * ev[2]) / vv;
                if (s < 0 || s >= 1 || t < 0 || t >= 1) {
                    continue;
                }
                // On the head's front with scale 1, s=0.5 and t=0.25 give texel (8 + 4, 8 + 2) =
                // (12, 10).
                int texX = (int) ((tu + (int) (s * tw)) * scale), texY = (int) ((tv + (int) (t * th)) * scale);
                if (texX >= texWidth || texY >= texHeight) {
                    continue;
                }
                int colour = texture[texY * texWidth + texX];
                if (colour >>> 24 != 0) {
                    bitmap.plot(px, py, (float) k, colour);
                }
            }
        }
    }

    private static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }
}
