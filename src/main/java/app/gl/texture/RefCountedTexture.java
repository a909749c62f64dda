/*
 * Wraps a GL texture id with a use counter and a lock. Counting up and down goes through the
 * shared counter, and when a decrement reports 1 the object is handed to its recycler rather than
 * being freed. Reading the id with getCurrent takes the lock and reset releases it, so the two
 * must be paired on the same thread. delete does exactly that around glDeleteTextures.
 */
package app.gl.texture;

import android.opengl.GLES20;
import android.util.AndroidRuntimeException;

import com.base.text.StringDecoder;

import app.text.decrypt.StringDecrypt;

import java.util.concurrent.locks.ReentrantLock;

public class RefCountedTexture implements ResettableCounter {

    /**
     * Takes back a texture whose reference count has dropped to zero.
     */
    public interface TextureRecycler {
        void recycle(ResettableCounter s);
    }

    public ReentrantLock lock;
    public Counter state;
    public TextureRecycler pool;
    /**
     * The GL name given at construction; nothing here changes it, and getCurrent is the locked way
     * to read it.
     */
    public int textureId;

    public RefCountedTexture(int textureId, TextureRecycler recycler) {
        TextureLog.log(StringDecoder.decodeBytes(new byte[]{}, 122), StringDecrypt.decrypt2(new byte[]{}, 98) + textureId);
        this.textureId = textureId;
        this.pool = recycler;
        this.state = new AtomicCounter();
        this.lock = new ReentrantLock();
    }

    /**
     * The id is fetched through getCurrent so the lock is taken, then reset releases it after the
     * GL delete, leaving the lock free again.
     */
    public void delete() {
        TextureLog.log(StringDecrypt.decrypt2(new byte[]{}, 157), this + StringDecoder.decodeBytes(new byte[]{}, 130) + this.textureId);
        GLES20.glDeleteTextures(1, new int[]{this.getCurrent()}, 0);
        this.reset();
        TextureLog.log(StringDecrypt.decrypt2(new byte[]{}, 186), this + StringDecoder.decodeBytes(new byte[]{}, 101) + this.textureId);
    }

    @Override
    public int getThenIncrement() {
        int val = this.state.getThenIncrement();
        TextureLog.log(StringDecoder.decodeBytes(new byte[]{}, 208), this + StringDecoder.decodeBytes(new byte[]{}, 112) + val);
        return val;
    }

    @Override
    public int getThenDecrement() {
        int val = this.state.getThenDecrement();
        TextureLog.log(StringDecrypt.decrypt2(new byte[]{}, 232), this + StringDecrypt.decrypt2(new byte[]{}, 78) + val);
        // A reported 1 marks the last reference, per the recycler's contract. Anything below 1
        // means more decrements than increments and throws. The method returns 0 whatever the
        // count was.
        if (val == 1) {
            this.pool.recycle(this);
        } else if (val < 1) {
            Exception e = new Exception(StringDecoder.decodeBytes(new byte[]{}, 61) + (val - 1) + StringDecoder.decodeBytes(new byte[]{}, 144));
            throw new RuntimeException(e);
        }
        return 0;
    }

    @Override
    public int getCurrent() {
        // A second getCurrent without reset fails at once instead of nesting the reentrant lock.
        if (this.lock.isHeldByCurrentThread()) {
            throw new AndroidRuntimeException(StringDecrypt.decrypt2(new byte[]{}, 182));
        }

        this.lock.lock();
        return this.textureId;
    }

    @Override
    public void reset() {
        // ReentrantLock.unlock throws IllegalMonitorStateException when the current thread holds
        // no lock, so call this only after getCurrent on the same thread.
        this.lock.unlock();
    }

}
