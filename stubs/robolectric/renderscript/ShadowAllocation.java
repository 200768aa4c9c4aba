/*
 * Stand-in, for the Robolectric host only: Robolectric runs none of RenderScript's native code, so
 * an Allocation made from a bitmap keeps no pixels. This shadow keeps a copy of the bitmap's
 * memory (4 bytes a pixel, premultiplied, as RenderScript holds it) and writes it back on copyTo.
 */
package renderscript;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.nio.ByteBuffer;

@Implements(Allocation.class)
public class ShadowAllocation {
    int width, height;
    byte[] pixels;

    @Implementation
    protected static Allocation createFromBitmap(RenderScript rs, Bitmap b) {
        Allocation allocation = reflector(AllocationReflector.class).createFromBitmap(rs, b);
        ShadowAllocation shadow = Shadow.extract(allocation);
        shadow.width = b.getWidth();
        shadow.height = b.getHeight();
        shadow.pixels = new byte[b.getByteCount()];
        b.copyPixelsToBuffer(ByteBuffer.wrap(shadow.pixels));
        return allocation;
    }

    @Implementation
    protected void copyTo(Bitmap b) {
        b.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
    }

    @ForType(Allocation.class)
    interface AllocationReflector {
        @Static
        @Direct
        Allocation createFromBitmap(RenderScript rs, Bitmap b);
    }
}
