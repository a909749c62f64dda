/*
 * Immutable pair of int width and height with value semantics: equality and hash depend only on
 * both fields, and copy$default builds a new instance that keeps whichever fields a bit mask marks
 * as defaulted.
 */
package app.download.model2;

import app.text.decrypt.StringDecrypt;

public final class Size2 {
    private final int width;
    private final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int component1() {
        return width;
    }

    public final int component2() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final Size2 copy(int width, int height) {
        return new Size2(width, height);
    }

    /**
     * Bit 1 of the mask keeps the source width and bit 2 keeps the source height; for example,
     * mask 1 with i2 = 50 on a 10x20 size gives 10x50, and mask 3 gives an equal 10x20 copy.
     */
    public static /* synthetic */ Size2 copy$default(Size2 size2, int i, int i2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = size2.width;
        }
        if ((i3 & 2) != 0) {
            i2 = size2.height;
        }
        return size2.copy(i, i2);
    }

    public String toString() {
        return StringDecrypt.decrypt2(new byte[]{}, 28) + this.width + StringDecrypt.decrypt2(new byte[]{}, 198) + this.height + ")";
    }

    public int hashCode() {
        // Width 2 and height 3 hash to 65, so swapped dimensions such as 3x2 (96) usually hash
        // differently.
        return (this.width * 31) + this.height;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Size2)) {
            return false;
        }
        Size2 size2 = (Size2) other;
        return this.width == size2.width && this.height == size2.height;
    }
}
