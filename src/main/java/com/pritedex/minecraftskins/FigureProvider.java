/*
 * Renders a skin bitmap as a 3D figure. It copies the pixels into an int array as the figure's
 * texture, then draws into a FIGURE_WIDTH×FIGURE_HEIGHT buffer. The buffer's z-buffer is reset and
 * it is filled with 0xffffff. The transform moves the figure 30 units along z, then applies the x
 * and y rotations. The result is an ARGB_8888 bitmap.
 */
package com.pritedex.minecraftskins;

import android.graphics.Bitmap;

import com.pritedex.minecraftskins.gfx.FigureBitmap3D;
import com.pritedex.minecraftskins.math.Figure;
import com.pritedex.minecraftskins.math.Matrix3;

public class FigureProvider {
    public static Bitmap getFigureFromResources(Bitmap source, double xRot, double yRot, int scale) {

        Figure man = new Figure();

        int width   = source.getWidth(), height  = source.getHeight();
        int [] pixels   = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        man.loadTexture(pixels, width, height);

        FigureBitmap3D img = new FigureBitmap3D(Constants.FIGURE_WIDTH, Constants.FIGURE_HEIGHT);
        img.clearZBuffer();
        img.fill(0, 0, img.width, img.height, 0xffffff);

        Matrix3 transform = new Matrix3().translate(0, 0, 30).rotX(xRot).rotY(yRot);

        man.render(transform, img, 0f);

        return Bitmap.createBitmap(img.getPixels(), 0, img.width, img.width, img.height, Bitmap.Config.ARGB_8888);
    }
}
