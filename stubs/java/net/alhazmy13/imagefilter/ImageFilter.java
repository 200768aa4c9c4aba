/* Stand-in for alhazmy13's ImageFilter library, which no registry serves: each filter is computed here from the pixels. */
package net.alhazmy13.imagefilter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ImageFilter {

    public enum Filter { HDR, SOFT_GLOW, LOMO, LIGHT, TV, GRAY, OLD, BLOCK, GOTHAM, PIXELATE, AVERAGE_BLUR, MOTION_BLUR }

    /** PIXELATE takes the block size, AVERAGE_BLUR the blur size, MOTION_BLUR the x and y step. */
    public static Bitmap applyFilter(Bitmap bitmap, Filter filter, Object... options) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int[] out = new int[px.length];
        int r = Math.max(1, Math.max(w, h) / 80);
        switch (filter) {
            case PIXELATE:
                out = pixelate(px, w, h, Math.max(1, arg(options, 0, 10)));
                break;
            case AVERAGE_BLUR:
                out = blur(px, w, h, Math.max(1, arg(options, 0, 5) / 2));
                break;
            case MOTION_BLUR:
                out = motionBlur(px, w, h, arg(options, 0, 1), arg(options, 1, 0));
                break;
            case HDR: {
                // unsharp mask: detail against a local average is amplified
                int[] b = blur(px, w, h, r);
                for (int i = 0; i < px.length; i++) {
                    out[i] = mix(px[i], b[i], 2.5f);
                }
                break;
            }
            case SOFT_GLOW: {
                // screen blend of the picture with a blurred copy
                int[] b = blur(px, w, h, r * 2);
                for (int i = 0; i < px.length; i++) {
                    out[i] = Color.argb(Color.alpha(px[i]), screen(Color.red(px[i]), Color.red(b[i])),
                            screen(Color.green(px[i]), Color.green(b[i])), screen(Color.blue(px[i]), Color.blue(b[i])));
                }
                break;
            }
            default:
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        out[y * w + x] = point(filter, px[y * w + x], x, y, w, h);
                    }
                }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    private static int arg(Object[] options, int i, int def) {
        return options != null && options.length > i ? ((Number) options[i]).intValue() : def;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }

    private static int screen(int a, int b) {
        return 255 - (255 - a) * (255 - b) / 255;
    }

    /** c + k * (c - base) per channel. */
    private static int mix(int c, int base, float k) {
        return Color.argb(Color.alpha(c), clamp(Color.red(c) + k * (Color.red(c) - Color.red(base))),
                clamp(Color.green(c) + k * (Color.green(c) - Color.green(base))),
                clamp(Color.blue(c) + k * (Color.blue(c) - Color.blue(base))));
    }

    private static int point(Filter filter, int c, int x, int y, int w, int h) {
        int a = Color.alpha(c), red = Color.red(c), g = Color.green(c), b = Color.blue(c);
        int lum = (red * 299 + g * 587 + b * 114) / 1000;
        float dx = (x - w / 2f) / (w / 2f), dy = (y - h / 2f) / (h / 2f);
        float d = (float) Math.sqrt(dx * dx + dy * dy) / 1.4142f;
        switch (filter) {
            case GRAY:
                return Color.argb(a, lum, lum, lum);
            case OLD:
                return Color.argb(a, clamp(lum * 1.07f + 30), clamp(lum * 0.95f + 15), clamp(lum * 0.8f));
            case BLOCK:
                return lum < 128 ? Color.argb(a, 0, 0, 0) : Color.argb(a, 255, 255, 255);
            case GOTHAM: {
                // cold, hard and almost colourless
                int m = clamp((lum - 128) * 1.4f + 128);
                return Color.argb(a, clamp(m * 0.9f + red * 0.1f), clamp(m * 0.95f + g * 0.1f), clamp(m * 1.05f + b * 0.15f + 10));
            }
            case LOMO: {
                // strong contrast, warm tint and dark corners
                float v = 1 - 0.8f * d * d;
                return Color.argb(a, clamp(((red - 128) * 1.5f + 138) * v), clamp(((g - 128) * 1.5f + 128) * v),
                        clamp(((b - 128) * 1.3f + 112) * v));
            }
            case LIGHT: {
                // a bright spot in the middle fading to the edges
                float add = 90 * (1 - d);
                return Color.argb(a, clamp(red + add), clamp(g + add), clamp(b + add * 0.8f));
            }
            case TV: {
                // scan lines over a slightly faded picture
                float k = y % 3 == 0 ? 0.45f : 1f;
                return Color.argb(a, clamp((red * 0.8f + lum * 0.2f) * k), clamp((g * 0.8f + lum * 0.2f + 10) * k),
                        clamp((b * 0.8f + lum * 0.2f) * k));
            }
            default:
                return c;
        }
    }

    private static int[] pixelate(int[] px, int w, int h, int size) {
        int[] out = new int[px.length];
        for (int by = 0; by < h; by += size) {
            for (int bx = 0; bx < w; bx += size) {
                int ex = Math.min(w, bx + size), ey = Math.min(h, by + size), n = (ex - bx) * (ey - by);
                long sa = 0, sr = 0, sg = 0, sb = 0;
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        int c = px[y * w + x];
                        sa += Color.alpha(c); sr += Color.red(c); sg += Color.green(c); sb += Color.blue(c);
                    }
                }
                int avg = Color.argb((int) (sa / n), (int) (sr / n), (int) (sg / n), (int) (sb / n));
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        out[y * w + x] = avg;
                    }
                }
            }
        }
        return out;
    }

    /** Box blur of radius r, one pass along the rows then one along the columns. */
    private static int[] blur(int[] px, int w, int h, int r) {
        return pass(pass(px, w, h, r, true), w, h, r, false);
    }

    private static int[] pass(int[] src, int w, int h, int r, boolean rows) {
        int[] out = new int[src.length];
        int lines = rows ? h : w, len = rows ? w : h, step = rows ? 1 : w;
        int[][] sum = new int[4][len + 1];
        for (int l = 0; l < lines; l++) {
            int base = rows ? l * w : l;
            for (int i = 0; i < len; i++) {
                int c = src[base + i * step];
                for (int ch = 0; ch < 4; ch++) {
                    sum[ch][i + 1] = sum[ch][i] + ((c >>> (ch * 8)) & 0xff);
                }
            }
            for (int i = 0; i < len; i++) {
                int lo = Math.max(0, i - r), hi = Math.min(len, i + r + 1), c = 0;
                for (int ch = 0; ch < 4; ch++) {
                    c |= ((sum[ch][hi] - sum[ch][lo]) / (hi - lo)) << (ch * 8);
                }
                out[base + i * step] = c;
            }
        }
        return out;
    }

    /** Average of five samples taken back along the step (sx, sy). */
    private static int[] motionBlur(int[] px, int w, int h, int sx, int sy) {
        int[] out = new int[px.length];
        int n = 5;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sa = 0, sr = 0, sg = 0, sb = 0;
                for (int k = 0; k < n; k++) {
                    int c = px[Math.min(h - 1, Math.max(0, y - k * sy)) * w + Math.min(w - 1, Math.max(0, x - k * sx))];
                    sa += Color.alpha(c); sr += Color.red(c); sg += Color.green(c); sb += Color.blue(c);
                }
                out[y * w + x] = Color.argb(sa / n, sr / n, sg / n, sb / n);
            }
        }
        return out;
    }
}
