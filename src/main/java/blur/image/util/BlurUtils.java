package blur.image.util;

import android.graphics.Bitmap;

/**
 * A box blur over the pixels, in plain Java.
 */
public class BlurUtils {

    /**
     * Returns a new bitmap of the same size in which each pixel is the average of the pixels up to
     * radius away along its row, then along its column; near an edge only the pixels that exist
     * count. The input is left as it was.
     */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        blurLines(pixels, height, width, width, 1, radius);
        blurLines(pixels, width, height, 1, width, radius);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static void blurLines(int[] pixels, int lines, int length, int lineStep, int step, int radius) {
        // sums[channel][i] is the sum of that channel over the line's first i pixels
        int[][] sums = new int[4][length + 1];
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int pixel = pixels[start + i * step];
                for (int channel = 0; channel < 4; channel++) {
                    sums[channel][i + 1] = sums[channel][i] + ((pixel >>> (channel * 8)) & 0xff);
                }
            }
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - radius);
                int to = Math.min(length, i + radius + 1);
                int pixel = 0;
                for (int channel = 0; channel < 4; channel++) {
                    pixel |= (sums[channel][to] - sums[channel][from]) / (to - from) << (channel * 8);
                }
                pixels[start + i * step] = pixel;
            }
        }
    }
}
