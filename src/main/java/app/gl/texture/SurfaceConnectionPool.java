/*
 * Keeps one shared pool of EglRenderer connections and hands out renderers by their keepAlive flag
 * and frame count. Callers get the pool through getInstance. They then either attach an output
 * Surface with attachSurface, which goes through findOrCreate, or take a FrameSurface with
 * acquireConnection, which falls back to createConnection. acquireConnection and findOrCreate quit
 * and remove renderers whose state is below 1 as they walk the list. A new renderer reporting
 * state -1 is discarded and its error kept in lastError.
 */
package app.gl.texture;

import android.view.Surface;

import com.text.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class SurfaceConnectionPool {
    
    /**
     * Changed only while lock is held, but size() is read without it for the early exits.
     */
    public List<EglRenderer> connections = new ArrayList<>();    
    public static SurfaceConnectionPool instance;
    public ReentrantLock lock = new ReentrantLock();    
    /**
     * Set only when a renderer fails to start and never cleared, so it can outlive later
     * successes.
     */
    public String lastError = null;

    public static synchronized SurfaceConnectionPool getInstance() {
        if (instance == null) {
            instance = new SurfaceConnectionPool();
        }
        return instance;
    }
    
    /**
     * Quits every renderer before dropping the singleton, so the next getInstance starts with an
     * empty pool.
     */
    public synchronized void destroy() {
        closeAll();
        instance = null;
    }    
    
    public boolean attachSurface(Surface output, boolean keepAlive) {        
        if (output == null) {
            LogDelegate.log2(StringDecrypt.decrypt2(new byte[]{}, 162), StringDecoder.decodeBytes(new byte[]{}, 144));
            return false;
        }
        // The false keepAlive and the frame count of 2 matter only if a new renderer is built.
        // findOrCreate reuses any live renderer with 2 max frames, whatever its keepAlive.
        int numFrames = 2;
        EglRenderer connection = findOrCreate(false, numFrames);
        if(connection == null) {
            LogDelegate.log2(StringDecrypt.decrypt2(new byte[]{}, 218), StringDecoder.decodeBytes(new byte[]{}, 200));
            return false;
        }
        return connection.setSurface(output, keepAlive);
    }    

    /**
     * Matching needs an equal keepAlive flag; keepAlive renderers must also have exactly numFrames
     * max frames. For example, a request for (true, 3) skips (true, 2) and (false, 3) renderers
     * and builds a new one if nothing else matches.
     */
    public synchronized FrameSurface acquireConnection(boolean keepAlive, int numFrames) {
        // An empty pool skips the lock and goes straight to a new connection.
        if(connections.size() == 0) {
            return createConnection(keepAlive, numFrames);
        }
        FrameSurface result = null;
        lock.lock();
        for (Iterator<EglRenderer> iterator = connections.iterator(); iterator.hasNext();) {
            EglRenderer connection = iterator.next();
            if (connection.isKeepAlive() != keepAlive) {
                LogDelegate.log2(StringDecoder.decodeBytes(new byte[]{}, 71), StringDecoder.decodeBytes(new byte[]{}, 235) + connection.isKeepAlive() + StringDecrypt.decrypt2(new byte[]{}, 89) + keepAlive);    
            }
            else if (connection.isKeepAlive() && connection.getMaxFrames() != numFrames) {
                LogDelegate.log2(StringDecoder.decodeBytes(new byte[]{}, 88), StringDecoder.decodeBytes(new byte[]{}, 62) + connection.getMaxFrames() + StringDecoder.decodeBytes(new byte[]{}, 157) + numFrames);
            }
            else {
                result = connection.takeResult();
                // A matching renderer with no frame ready and state below 1 is quit and removed
                // through the iterator, the only safe way to drop it mid-walk.
                if(result == null && connection.getState() < 1) {
                    LogDelegate.log2(StringDecrypt.decrypt2(new byte[]{}, 70), StringDecrypt.decrypt2(new byte[]{}, 146) + connection + StringDecrypt.decrypt2(new byte[]{}, 232) +  connection.getState());
                    connection.quitRenderThread();
                    iterator.remove();
                    continue;
                }
                else if (result != null) {
                    // Every exit must unlock, or other threads calling lock() would block for
                    // good.
                    lock.unlock();
                    return result;
                }
            }
        }
        lock.unlock();
        // No matching renderer gave a frame, so a fresh one is built; createConnection takes the
        // lock itself.
        if(result == null) {
            return createConnection(keepAlive, numFrames);
        }
        else {
            return null;
        }
    }

    /**
     * Counts any keepAlive renderer with exactly numFrames max frames; its state is not checked.
     */
    public synchronized boolean hasConnection(int numFrames) {
        if (connections.size() == 0) return false;
        boolean result = false;
        lock.lock();
        for (EglRenderer connection : connections) {
            if (connection.isKeepAlive() && connection.getMaxFrames() == numFrames) {                
                result = true;                
                break;
            }            
        }
        lock.unlock();
        return result;
    }

    /**
     * Matches by max frames only, and a new renderer is added without calling takeResult, unlike
     * createConnection. Returns null after saving the error when the new renderer reports state
     * -1.
     */
    public final EglRenderer findOrCreate(boolean keepAlive, int numFrames) {
        lock.lock();
        EglRenderer result = null;
        for(Iterator<EglRenderer> iterator = connections.iterator(); iterator.hasNext();) {
            EglRenderer connection = iterator.next();
            if (connection.getMaxFrames() == numFrames) {
                if(connection.getState() < 1) {
                    LogDelegate.log2(StringDecoder.decodeBytes(new byte[]{}, 163), StringDecrypt.decrypt2(new byte[]{}, 82) + connection + StringDecoder.decodeBytes(new byte[]{}, 64) +  connection.getState());
                    connection.quitRenderThread();
                    iterator.remove();
                }
                else {
                    result = connection;
                    break;
                }
            }
        }
        if(result == null) {
            result = new SurfaceTextureRenderer(keepAlive, numFrames);
            if(result.getState() != -1) {
                connections.add(result);
                LogDelegate.log2(StringDecrypt.decrypt2(new byte[]{}, 165), StringDecrypt.decrypt2(new byte[]{}, 53) + result + StringDecrypt.decrypt2(new byte[]{}, 18) + keepAlive + StringDecoder.decodeBytes(new byte[]{}, 169) + numFrames + StringDecrypt.decrypt2(new byte[]{}, 67) + connections.size());
            }
            else {
                lastError = result.getLastError();
                result.quitRenderThread();
                result = null;
            }
        }
        lock.unlock();
        return result;
    }

    public String getLastError() { return lastError; }

    /**
     * An empty pool returns without locking; otherwise every renderer is quit and removed under
     * the lock.
     */
    public final void closeAll() {
        if (connections.size() == 0) return;
        lock.lock();
        Iterator<EglRenderer> iterator = connections.iterator();
        while (iterator.hasNext()) {
            EglRenderer connection = iterator.next();
            LogDelegate.log2(StringDecrypt.decrypt2(new byte[]{}, 226), StringDecoder.decodeBytes(new byte[]{}, 154) + connection + StringDecoder.decodeBytes(new byte[]{}, 111));
            connection.quitRenderThread();
            iterator.remove();
            LogDelegate.log2(StringDecrypt.decrypt2(new byte[]{}, 163), StringDecrypt.decrypt2(new byte[]{}, 18) + connection + StringDecoder.decodeBytes(new byte[]{}, 41) + connections.size());
        }        
        lock.unlock();
    }

    /**
     * Failed renderers never enter the list: state -1 or a null takeResult saves the error, quits
     * the thread and returns null. The lock covers only the add.
     */
    public final FrameSurface createConnection(boolean keepAlive, int numFrames) {
        EglRenderer newConnection = new SurfaceTextureRenderer(keepAlive, numFrames);
        int state = newConnection.getState();        
        if (state == -1) {
            lastError = newConnection.getLastError();            
            newConnection.quitRenderThread();
            return null;
        }
        FrameSurface result = newConnection.takeResult();
        if (result == null) {
            lastError = newConnection.getLastError();
            newConnection.quitRenderThread();
            return null;
        }
        lock.lock();            
        connections.add(newConnection);
        LogDelegate.log2(StringDecoder.decodeBytes(new byte[]{}, 105), StringDecrypt.decrypt2(new byte[]{}, 12) + newConnection + StringDecrypt.decrypt2(new byte[]{}, 41) + keepAlive + StringDecrypt.decrypt2(new byte[]{}, 190) + numFrames + StringDecrypt.decrypt2(new byte[]{}, 31) + connections.size());
        lock.unlock();
        return result;
    }
}
