/*
 * Draws each frame of an EglSurfaceTexture onto every output surface attached to it, and then onto
 * its current surface, from the GL render thread. shouldProcess is the per-frame path. It latches
 * the newest image and checks or recreates the EGL surface. It can then pass the frame through the
 * bridge with renderFrame, and it draws through drawFrame, which chooses drawOes or drawTexture.
 * onPrepare must build the two GL programs before any drawing, because both draw methods use their
 * handles. Handler messages add and remove output surfaces or reconfigure the bridge. The fields
 * mode, bridge, failed and lastTimestamp carry state across frames and messages.
 */
package app.gl.texture;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Message;
import android.view.Surface;

import com.common.text.StringDecoder;

import java.nio.Buffer;
import java.util.Map;

@TargetApi(18)
public class AdListenerHolder extends BaseFragment {

    /**
     * Set when the bridge fails to open or configure in handleConfigMessage. renderFrame reports
     * it once through markError(1) and then clears it.
     */
    public boolean failed = false;
    /**
     * Stays null until a config message with a new type opens it successfully. While it is null,
     * renderFrame always returns -1 and frames go through drawTexture unprocessed.
     */
    public ReflectiveBridge bridge;
    public int mode;

    public AdListenerHolder(boolean supportedExportFormatsRequested, int initStatus) {
        super(supportedExportFormatsRequested, initStatus);
        app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 19);
        app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 223);
        app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 163);
        StringDecoder.decodeBytes(new byte[]{}, 200);

        // Mode 3 is neither 0 nor 1, so no bridge pass runs until a config message changes it.
        // Because 3 differs from any other requested type, the first such message builds a bridge.
        bridge = null;
        mode = 3;
    }

    /**
     * The program is built only when supportedExportFormatsRequested is set. shouldProcess can
     * only choose drawOes, the user of this program, under that same flag.
     */
    private void initOesProgram() {
        if (!supportedExportFormatsRequested) {
            return;
        }
        oesProgram = ShaderHelper.createProgram(
                ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 65)),
                ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, StringDecoder.decodeBytes(new byte[]{}, 246)), null);
        GLES20.glUseProgram(oesProgram);
        // glGetAttribLocation returns -1 when the name is not an active attribute of the linked
        // program. The error is reported and the second lookup is skipped.
        if ((oesPosAttr = GLES20.glGetAttribLocation(oesProgram, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 100))) == -1) {
            notifyError(0, StringDecoder.decodeBytes(new byte[]{}, 55));
            return;
        }
        if ((oesTexAttr = GLES20.glGetAttribLocation(oesProgram, StringDecoder.decodeBytes(new byte[]{}, 188))) == -1) {
            notifyError(0, StringDecoder.decodeBytes(new byte[]{}, 69));
        }
    }

    /**
     * Built unconditionally. drawTexture uses it to sample the external texture, with the
     * surface-texture transform matrix as a uniform.
     */
    private void initTexProgram() {
        texProgram = ShaderHelper.createProgram(
                ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 70)),
                ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 240)), null);
        GLES20.glUseProgram(texProgram);
        if ((texPosAttr = GLES20.glGetAttribLocation(texProgram, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 30))) == -1) {
            notifyError(0, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 79));
            return;
        }
        if ((texTexAttr = GLES20.glGetAttribLocation(texProgram, StringDecoder.decodeBytes(new byte[]{}, 47))) == -1) {
            notifyError(0, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 130));
            return;
        }
        // The handle from this lookup receives transformMatrix through glUniformMatrix4fv in every
        // drawTexture call.
        if ((mvpUniform = GLES20.glGetUniformLocation(texProgram, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 178))) == -1) {
            notifyError(0, StringDecoder.decodeBytes(new byte[]{}, 124));
        }
    }

    @Override
    public synchronized void quitRenderThread() {
        super.quitRenderThread();
    }

    @Override
    public void releaseResources() {
        LogDelegate.log2(logTag, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 33));
        // Only positive handles are deleted, so a program that was never built or that failed with
        // handle 0 is skipped.
        if (texProgram > 0) {
            GLES20.glDeleteProgram(texProgram);
        }
        if (oesProgram > 0) {
            GLES20.glDeleteProgram(oesProgram);
        }
    }

    /**
     * Returns false when the texture is null or destroyed, getEnabled() is true, no surface can be
     * made usable, or the frame token check fails. Otherwise it draws and returns true only if the
     * GL error state is clean afterwards.
     */
    @Override
    public boolean shouldProcess(EglSurfaceTexture t) {
        if (t == null) {
            LogDelegate.log2(logTag, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 191));
            return false;
        }

        try {
            // The destroyed check and updateTexImage run under the EGL lock so that destruction
            // cannot slip in between them. The finally block releases the lock on the early return
            // as well.
            t.lockEgl();
            if (t.isDestroyed()) {
                LogDelegate.log2(logTag, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 210));
                return false;
            }
            t.updateTexImage();
        } finally {
            t.unlockEgl();
        }

        // This check runs after updateTexImage, so the image is still latched even though nothing
        // is drawn for this frame.
        if (t.getEnabled()) {
            LogDelegate.log2(logTag, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 6) + t + StringDecoder.decodeBytes(new byte[]{}, 62));
            return false;
        }

        // Without a valid EGL surface there are two cases. With no Surface at all, the frame is
        // dropped. Otherwise the EGL surface is recreated, unless a what==4 message is already
        // queued on renderHandler, in which case the frame goes on without recreating it.
        if (!t.hasValidEglSurface()) {
            if (t.getCurrentSurface() == null) {
                LogDelegate.log2(logTag, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 48) + t + app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 66));
                return false;
            }
            if (!renderHandler.hasMessages(4)) {
                LogDelegate.log2(logTag, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 153) + t + app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 105));
                if (!t.recreateEglSurface(false, EGL14.EGL_NO_SURFACE)) {
                    LogDelegate.log2(logTag, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 21) + t + app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 226));
                    return false;
                }
            }
        }

        EglCore core = t.getEglCore();
        // The texture id comes from the EGL core. It is the one drawn through drawTexture unless
        // the bridge pass below replaces it.
        int texId = core.getCurrent();
        boolean oesMode = false;

        // Modes 0 and 1 first render through the bridge; on success its texture is drawn instead
        int selfieMode = mode;
        if ((0 == selfieMode || 1 == selfieMode) && supportedExportFormatsRequested) {
            // The bridge pass also requires getHeight() to be 1. When renderFrame returns -1,
            // texId stays as it was and oesMode stays false, so the frame falls back to
            // drawTexture.
            if (t.getHeight() == 1) {
                int sceneTex = renderFrame(texId, t, true);
                if (sceneTex != -1) {
                    LogDelegate.log2(logTag, StringDecoder.decodeBytes(new byte[]{}, 103));
                    texId = sceneTex;
                    oesMode = true;
                } else {
                    LogDelegate.log2(logTag, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 2));
                }
            }
        }

        boolean drewToSurface = false;
        // Each extra output surface is made current, sized from its own EGL dimensions, drawn and
        // swapped. The flag records whether the current context was switched away at least once.
        for (Map.Entry<Surface, EGLSurface> entry : t.getSurfaceMap().entrySet()) {
            EGLSurface surf = entry.getValue();
            t.makeCurrent(surf);

            // Height is passed before width, matching drawFrame's (frameHeight, frameWidth)
            // parameter order.
            int surfH = t.queryHeight(surf);
            int surfW = t.queryWidth(surf);

            drawFrame(texId, t, oesMode, surfH, surfW);
            t.swapBuffers(surf);
            drewToSurface = true;
        }

        // If the frame token is unchanged, the texture's own surface only needs to be made current
        // again when the loop switched away from it. If the token changed, the new token is
        // recorded only when a valid EGL surface exists. Otherwise the core is reset and the frame
        // fails.
        if (t.matchesToken(lastTimestamp)) {
            if (drewToSurface) {
                t.tryMakeCurrent();
            }
        } else {
            if (t.hasValidEglSurface()) {
                LogDelegate.log2(logTag, StringDecoder.decodeBytes(new byte[]{}, 128) + t);
                t.tryMakeCurrent();
                lastTimestamp = t.getFrameToken();
                LogDelegate.log2(logTag, StringDecoder.decodeBytes(new byte[]{}, 16) + lastTimestamp);

            } else {
                LogDelegate.log2(logTag, StringDecoder.decodeBytes(new byte[]{}, 120) + t + app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 194) + lastTimestamp + StringDecoder.decodeBytes(new byte[]{}, 40) + t.getFrameToken());
                core.reset();
                return false;
            }
        }

        // The final draw goes to the texture's own surface at its cached size, after any extra
        // outputs.
        int cachedH = t.updateCachedHeight();
        int cachedW = t.updateCachedWidth();
        drawFrame(texId, t, oesMode, cachedH, cachedW);

        core.reset();
        // glGetError reports one pending error flag per call, so the return value only tells
        // whether any error was still pending.
        return GLES20.glGetError() == GLES20.GL_NO_ERROR;
    }

    /**
     * Draws a full quad from a GL_TEXTURE_2D source, which is the kind of texture renderFrame
     * returns. Vertices are 3 floats with a 12-byte stride and texture coordinates are 2 floats
     * with an 8-byte stride; four vertices as a triangle strip make a quad.
     */
    public final void drawOes(int sourceTex, int viewportW, int viewportH) {
        GLES20.glUseProgram(oesProgram);

        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glViewport(0, 0, viewportW, viewportH);

        ((Buffer) vertexBuffer).position(0);
        GLES20.glVertexAttribPointer(oesPosAttr, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);
        GLES20.glEnableVertexAttribArray(oesPosAttr);

        ((Buffer) texCoordBuffer).position(0);
        GLES20.glVertexAttribPointer(oesTexAttr, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(oesTexAttr);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTex);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        GLES20.glDisableVertexAttribArray(oesPosAttr);
        GLES20.glDisableVertexAttribArray(oesTexAttr);
    }

    /**
     * After the bridge is nulled, renderFrame returns -1 and frames fall back to drawTexture.
     */
    @Override
    public void onRelease() {
        if (bridge != null) {
            LogDelegate.log2(logTag, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 63));
            bridge.release();

            bridge = null;
        }
    }

    /**
     * Returns the bridge's output texture id from queryInt(), or -1 in three cases: there is no
     * bridge (a pending open failure is reported once as error 1), the buffer size is unsupported,
     * or bridge.render fails (reported as error 2). Height is passed before width both to
     * isSizeSupported and to render.
     */
    public final int renderFrame(int sourceTexId, EglSurfaceTexture owner, boolean portraitAllowed) {
        int height = owner.getBufferHeight();
        int width = owner.getBufferWidth();

        if (bridge == null) {
            
            if (failed) {
                owner.markError(1);
                failed = false;
            }
            
            return -1;
        }

        boolean supported = owner.isSizeSupported(height, width);
        if (!supported) {
            return -1;
        }

        owner.getTransformMatrix(transformMatrix);
        int result = bridge.render(sourceTexId, height, width, transformMatrix, portraitAllowed);
        
        if (result == -1) {
            LogDelegate.log2(logTag, StringDecoder.decodeBytes(new byte[]{}, 73));
            owner.markError(2);
            return -1;
            
        } else {
            return bridge.queryInt();
        }

        
    }

    /**
     * Samples GL_TEXTURE_EXTERNAL_OES with the program from initTexProgram. The parameters named
     * height and width actually receive width and height from drawFrame, so the viewport call ends
     * up as (0, 0, width, height).
     */
    public final void drawTexture(int target, EglSurfaceTexture owner, int height, int width) {
        GLES20.glUseProgram(texProgram);
        owner.getTransformMatrix(transformMatrix);

        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glViewport(0, 0, height, width);

        ((Buffer) vertexBuffer).position(0);
        GLES20.glVertexAttribPointer(texPosAttr, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texPosAttr);

        ((Buffer) texCoordBuffer).position(0);
        GLES20.glVertexAttribPointer(texTexAttr, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(texTexAttr);

        GLES20.glUniformMatrix4fv(mvpUniform, 1, false, transformMatrix, 0);

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, target);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);

        GLES20.glDisableVertexAttribArray(texPosAttr);
        GLES20.glDisableVertexAttribArray(texTexAttr);
    }

    /**
     * For example, an output 1080 wide and 1920 tall arrives as frameHeight=1920 and
     * frameWidth=1080. Both branches pass width first, so either draw sets a 1080x1920 viewport.
     */
    public final void drawFrame(int sourceTexId, EglSurfaceTexture frameOwner, boolean usePrimary, int frameHeight, int frameWidth) {
        if (usePrimary) {
            drawOes(sourceTexId, frameWidth, frameHeight);
        } else {
            drawTexture(sourceTexId, frameOwner, frameWidth, frameHeight);
        }
    }

    /**
     * When initStatus is -1, no program is built, and both draw methods then run with whatever
     * program handles the base class holds.
     */
    @Override
    public void onPrepare() {
        if (initStatus == -1) return;
        initTexProgram();
        initOesProgram();
    }

    /**
     * Only codes 12 and 25 are handled; all other codes are ignored. For code 25, the Surface and
     * EglSurfaceTexture come from the message bundle, and an arg1 value outside 1 to 3 changes
     * nothing.
     */
    @Override
    public void onCustomMessage(Message msg) {
        int code = msg.what;

        switch (code) {
            case 12:
                handleConfigMessage(msg);
                break;
            case 25:
                Bundle b = msg.getData();
                Surface surf = (Surface) b.getParcelable(StringDecoder.decodeBytes(new byte[]{}, 224));
                EglSurfaceTexture t = (EglSurfaceTexture) b.getSerializable(app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 242));
                // arg1: 1 adds the surface, 2 removes it, 3 destroys all surfaces
                int action = msg.arg1;
                if (action == 1) {
                    t.addSurface(surf);
                } else if (action == 2) {
                    t.removeSurface(surf);
                } else if (action == 3) {
                    t.destroyAllSurfaces();
                }
                break;
        }
    }

    /**
     * Reads a type, two sizes and three strings from the bundle. An absent int key reads as 0,
     * which selects the open path below.
     */
    private void handleConfigMessage(Message configMessage) {
        Bundle configData = configMessage.getData();
        if (configData == null) {
            LogDelegate.log2(logTag, StringDecoder.decodeBytes(new byte[]{}, 12));
        } else {
            int vType = configData.getInt(StringDecoder.decodeBytes(new byte[]{}, 242));
            int lSize = configData.getInt(StringDecoder.decodeBytes(new byte[]{}, 197));
            int wSize = configData.getInt(app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 98));

            String srcPath = (String) configData.getSerializable(StringDecoder.decodeBytes(new byte[]{}, 136));
            String dstPath = (String) configData.getSerializable(app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 177));
            String key = (String) configData.getSerializable(StringDecoder.decodeBytes(new byte[]{}, 86));
            // All three strings must be non-null and non-empty. If any is missing, the message is
            // dropped and the bridge and mode stay unchanged.
            if (srcPath == null || srcPath.isEmpty() || dstPath == null || dstPath.isEmpty() || key == null || key.isEmpty()) {
                LogDelegate.log2(logTag, StringDecoder.decodeBytes(new byte[]{}, 164));
                return;
            }

            // The bridge is only rebuilt when the requested mode changes
            if (mode != vType) {
                // Any existing bridge is released before it is replaced, so only one bridge is
                // ever held.
                if (bridge != null) {
                    LogDelegate.log2(logTag, StringDecoder.decodeBytes(new byte[]{}, 105));
                    bridge.release();
                    bridge = null;
                }
                LogDelegate.log2(logTag, StringDecoder.decodeBytes(new byte[]{}, 104));
                bridge = new ReflectiveBridge();

                // Both sizes must be positive to call configure, which takes wSize before lSize.
                // Otherwise the simpler open is used.
                if (lSize > 0 && wSize > 0) {
                    
                    boolean configured = bridge.configure(srcPath, vType, true, wSize, lSize);
                    
                    if (!configured) {
                        // On failure, mode is left unchanged, so a later message with the same
                        // type tries again. For example, with mode 3 and a failed type 0, the
                        // bridge stays null and failed stays true until renderFrame reports error
                        // 1.
                        failed = true;
                        LogDelegate.log2(logTag, StringDecoder.decodeBytes(new byte[]{}, 46));

                        bridge.release();
                        bridge = null;
                        return;
                    }
                    
                } else {
                    
                    if (!bridge.open(srcPath, vType, true)) {
                        failed = true;

                        LogDelegate.log2(logTag, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 246));
                        bridge.release();
                        bridge = null;
                        return;
                        
                    }
                    
                }

                // Mode is recorded only after the bridge has opened, so shouldProcess only sees
                // mode 0 or 1 once the bridge for that mode opened successfully.
                mode = vType;
                LogDelegate.log2(logTag, app.strings.ByteStringCodec.ByteStringDecoder.TextDecoder.StringDecrypt.decrypt2(new byte[]{}, 196));
            }
        }
    }

}
