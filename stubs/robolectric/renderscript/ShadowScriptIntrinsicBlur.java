/*
 * Stand-in, for the Robolectric host only: Robolectric runs none of RenderScript's native code, so
 * ScriptIntrinsicBlur's forEach leaves its output as it was. This shadow computes the blur itself:
 * a Gaussian of the given radius (sigma 0.4 r + 0.6, taps out to r rounded up, edges clamped),
 * across then down, on each of the four channels alike, alpha included.
 */
package renderscript;

import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicBlur;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(ScriptIntrinsicBlur.class)
public class ShadowScriptIntrinsicBlur {
    private Allocation input;
    private float radius;

    @Implementation
    protected void setInput(Allocation ain) {
        input = ain;
    }

    @Implementation
    protected void setRadius(float radius) {
        this.radius = radius;
    }

    @Implementation
    protected void forEach(Allocation aout) {
        ShadowAllocation in = Shadow.extract(input), out = Shadow.extract(aout);
        int reach = (int) Math.ceil(radius);
        float sigma = 0.4f * radius + 0.6f, sum = 0;
        float[] weights = new float[2 * reach + 1];
        for (int i = -reach; i <= reach; i++) {
            weights[i + reach] = (float) Math.exp(-i * i / (2 * sigma * sigma));
            sum += weights[i + reach];
        }
        for (int i = 0; i < weights.length; i++) {
            weights[i] /= sum;
        }
        float[] across = new float[in.pixels.length];
        for (int y = 0; y < in.height; y++) {
            for (int x = 0; x < in.width; x++) {
                for (int i = -reach; i <= reach; i++) {
                    int from = (y * in.width + Math.max(0, Math.min(in.width - 1, x + i))) * 4;
                    for (int c = 0; c < 4; c++) {
                        across[(y * in.width + x) * 4 + c] += weights[i + reach] * (in.pixels[from + c] & 0xFF);
                    }
                }
            }
        }
        for (int y = 0; y < in.height; y++) {
            for (int x = 0; x < in.width; x++) {
                for (int c = 0; c < 4; c++) {
                    float value = 0;
                    for (int i = -reach; i <= reach; i++) {
                        value += weights[i + reach] * across[(Math.max(0, Math.min(in.height - 1, y + i)) * in.width + x) * 4 + c];
                    }
                    out.pixels[(y * in.width + x) * 4 + c] = (byte) Math.min(255, Math.round(value));
                }
            }
        }
    }
}
