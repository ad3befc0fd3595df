/*
 * Holds an ARGB image and a per-pixel depth buffer in two flat arrays, both indexed y * width + x.
 * Callers clear the depth buffer, plot colours at depths, then hand the pixel array to a platform
 * bitmap.
 */
package com.pritedex.minecraftskins.gfx;

import java.util.Arrays;

/**
 * An ARGB image with a depth buffer: a pixel is drawn only where nothing nearer was drawn before.
 */
public class FigureBitmap3D {
    public final int width, height;
    private final int[] pixels;
    private final float[] zBuffer;

    public FigureBitmap3D(int width, int height) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
        // Both arrays start at zero, so until clearZBuffer runs, plot rejects every positive
        // depth.
        zBuffer = new float[width * height];
    }

    /** Makes every pixel free for any depth again. */
    public void clearZBuffer() {
        Arrays.fill(zBuffer, Float.POSITIVE_INFINITY);
    }

    /**
     * Fill sets colours without touching depth. The rectangle is not clipped, so it must lie
     * inside the image.
     */
    public void fill(int x, int y, int w, int h, int colour) {
        for (int row = y; row < y + h; row++) {
            Arrays.fill(pixels, row * width + x, row * width + x + w, colour);
        }
    }

    /** Sets the pixel to colour if depth is nearer than what the pixel holds. */
    public void plot(int x, int y, float depth, int colour) {
        int i = y * width + x;
        // The test is strict, so a later point at an equal depth leaves the first colour in place.
        if (depth < zBuffer[i]) {
            zBuffer[i] = depth;
            pixels[i] = colour;
        }
    }

    /** The pixels row by row, as Bitmap.createBitmap takes them. */
    public int[] getPixels() {
        return pixels;
    }
}
