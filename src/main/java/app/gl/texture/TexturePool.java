/*
 * Keeps RefCountedTexture objects whose count fell to zero and hands them out again before
 * creating new GL textures. obtain either takes one from the queue or makes one with
 * createTexture, then increments its count. The texture's final decrement calls recycle, which
 * puts it back in the queue. releaseAll deletes every queued texture. All queue access is
 * synchronized on the queue itself.
 */
package app.gl.texture;

import android.opengl.GLES20;

import com.base.text.StringDecoder;

import app.di.databinding.listed.Log2;

import app.text.decrypt.StringDecrypt;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class TexturePool implements RefCountedTexture.TextureRecycler {

    public TexturePool() {
        this.freeTextures = new LinkedBlockingQueue();
    }

    /**
     * Creates an external OES texture with clamp-to-edge wrapping and linear filtering.
     */
    public static int createTexture() {
        // glGenTextures writes the new name into this one-element array, and 0 means no name was
        // generated, which becomes an exception.
        int[] arrayArr = new int[1];
        GLES20.glGenTextures(1, arrayArr, 0);
        if (arrayArr[0] == 0) {
            throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 192));
        }
        if (arrayArr[0] != 0) {
            GLES20.glTexParameteri(36197, 10242, 33071);
            GLES20.glTexParameteri(36197, 10243, 33071);
            GLES20.glTexParameteri(36197, 10241, 9729);
            GLES20.glTexParameteri(36197, 10240, 9729);
            GLES20.glBindTexture(36197, arrayArr[0]);
        }
        return arrayArr[0];
    }

    /**
     * Every RefCountedTexture made by obtain points back here through recycle. The queue is raw,
     * so entries are cast when removed.
     */
    public BlockingQueue freeTextures;

    /**
     * @see app.gl.texture.RefCountedTexture.TextureRecycler
     */
    @Override
    public void recycle(ResettableCounter s) {
        // Holding the queue's monitor keeps the add and the size read for the log consistent with
        // obtain and releaseAll.
        synchronized (this.freeTextures) {
            this.freeTextures.add(s);
            Log2.Logger2.logLegacyWarn(StringDecoder.decodeBytes(new byte[]{}, 236), StringDecoder.decodeBytes(new byte[]{}, 48) + s + StringDecrypt.decrypt2(new byte[]{}, 96) + this.freeTextures.size());
            return;
        }
    }

    public void releaseAll() {
        synchronized (this.freeTextures) {
            // Every queued entry is expected to be a RefCountedTexture, since the cast below fails
            // for any other ResettableCounter.
            while (this.freeTextures.size() > 0) {
                ((RefCountedTexture) this.freeTextures.remove()).delete();
            }
            return;
        }
    }

    public ResettableCounter obtain() {
        ResettableCounter ret;
        synchronized (this.freeTextures) {
            if (this.freeTextures.size() < 1) {
                int textureId = createTexture();
                ret = new RefCountedTexture(textureId, this);
                Log2.Logger2.logLegacyError(StringDecoder.decodeBytes(new byte[]{}, 223), StringDecoder.decodeBytes(new byte[]{}, 219) + ret + StringDecoder.decodeBytes(new byte[]{}, 81) + textureId);
            } else {
                ret = (ResettableCounter) this.freeTextures.remove();
                Log2.Logger2.logLegacyWarn(StringDecrypt.decrypt2(new byte[]{}, 225), StringDecrypt.decrypt2(new byte[]{}, 186) + this.freeTextures.size());
            }
        }
        // The count is raised outside the lock, for both new and reused textures, before the
        // caller gets the object.
        ret.getThenIncrement();

        return ret;
    }
}
