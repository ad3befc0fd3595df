/*
 * Renders a hand-painted skin through FigureProvider and checks single pixels of the result. Each
 * colour marks one texture rectangle of the layout that Figure reads, so a pixel's colour shows
 * which face won it.
 */
package com.pritedex.minecraftskins;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FigureProviderTest {
    /**
     * Every colour has alpha ff, so each painted texel is drawn; anything left unpainted stays at
     * alpha 0 and is skipped.
     */
    private static final int FACE = 0xffff0000, HEAD_BACK = 0xff0000ff, BODY_FRONT = 0xff00ff00,
            BODY_BACK = 0xffffff00, HAT = 0xffff00ff, ARM_SIDE = 0xff00ffff, BODY_SIDE = 0xff804000;

    /** A 64x32 skin, transparent but for the faces the tests look at. */
    private static Bitmap skin(boolean hat) {
        Bitmap skin = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        skin.eraseColor(0);
        // (8, 8) is the head's front rectangle, u + d and v + d for the head row with d = 8.
        paint(skin, 8, 8, 8, 8, FACE);
        paint(skin, 24, 8, 8, 8, HEAD_BACK);
        paint(skin, 20, 20, 8, 12, BODY_FRONT);
        // The body's back starts at u + 2d + w = 16 + 8 + 8 = 32.
        paint(skin, 32, 20, 8, 12, BODY_BACK);
        // The arm's right side sits at its texture origin (40, 20), and the body's right side at
        // (16, 20).
        paint(skin, 40, 20, 4, 12, ARM_SIDE);
        paint(skin, 16, 20, 4, 12, BODY_SIDE);
        if (hat) {
            paint(skin, 40, 8, 8, 8, HAT);
            // Colour 0 has alpha 0, so these four texels are skipped and the face shows through.
            paint(skin, 43, 11, 2, 2, 0); // a see-through hole in the middle of the hat's front
        }
        return skin;
    }

    private static void paint(Bitmap bitmap, int x, int y, int w, int h, int colour) {
        for (int i = x; i < x + w; i++) {
            for (int j = y; j < y + h; j++) {
                bitmap.setPixel(i, j, colour);
            }
        }
    }

    @Test
    public void frontViewShowsFaceAboveBody() {
        Bitmap figure = FigureProvider.getFigureFromResources(skin(false), 0, 0, 1);
        assertEquals(160, figure.getWidth());
        assertEquals(FACE, figure.getPixel(80, 25));
        assertEquals(BODY_FRONT, figure.getPixel(80, 70));
        // Alpha 0 near the edge shows that the background is left transparent.
        assertEquals(0, figure.getPixel(5, 80) >>> 24);
    }

    @Test
    public void turnedHalfwayRoundShowsTheBackFaces() {
        Bitmap figure = FigureProvider.getFigureFromResources(skin(false), 0, Math.PI, 1);
        assertEquals(HEAD_BACK, figure.getPixel(80, 25));
        assertEquals(BODY_BACK, figure.getPixel(80, 70));
    }

    @Test
    public void nearestSurfaceWins() {
        // Seen from its right, the arm's outer side hides the body's side behind it.
        Bitmap figure = FigureProvider.getFigureFromResources(skin(false), 0, Math.PI / 2, 1);
        assertEquals(ARM_SIDE, figure.getPixel(80, 70));
    }

    @Test
    public void transparentHatTexelShowsTheFaceBehind() {
        Bitmap figure = FigureProvider.getFigureFromResources(skin(true), 0, 0, 1);
        assertEquals(FACE, figure.getPixel(80, 24));
        assertEquals(HAT, figure.getPixel(66, 12));
    }
}
