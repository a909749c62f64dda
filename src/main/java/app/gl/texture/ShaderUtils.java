/*
 * Compiles GLES20 shaders and links them into programs. On any failure it logs the driver's info
 * log and throws RuntimeException, so a returned id is always nonzero. Calls need a current GL
 * context on the calling thread.
 */
package app.gl.texture;

import android.opengl.GLES20;
import android.opengl.GLUtils;

import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;

public class ShaderUtils {
	public static int createProgram(int vertexId, int fragmentId, String[] attributes) {
		int program = GLES20.glCreateProgram();
		if (program != 0) {
			GLES20.glAttachShader(program, vertexId);
			GLES20.glAttachShader(program, fragmentId);

			// Attribute i is bound to location i before linking, since bindings take effect at
			// link time; for example {"pos", "uv"} gives locations 0 and 1.
			if (attributes != null) {
				final int count = attributes.length;
				for (int i = 0; i < count; i++)
					GLES20.glBindAttribLocation(program, i, attributes[i]);
			}

			GLES20.glLinkProgram(program);

			int[] status = new int[1];
			GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
			// On link failure the program is deleted and set to 0 so that the check below throws.
			if (status[0] == 0) {
				String error = StringDecoder.decodeBytes(new byte[]{}, 4) +
						GLES20.glGetProgramInfoLog(program);
				LogDelegate.log2(StringDecrypt.decrypt2(new byte[]{}, 118), error);
				GLES20.glDeleteProgram(program);
				program = 0;
			}
		}
		if (program == 0)
			throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 99));

		return program;
	}

	public static int createShader(int type, String source) {
		int id = GLES20.glCreateShader(type);
		if (id != 0) {
			GLES20.glShaderSource(id, source);
			GLES20.glCompileShader(id);

			int[] status = new int[1];
			GLES20.glGetShaderiv(id, GLES20.GL_COMPILE_STATUS, status, 0);
			if (status[0] == 0) {
				LogDelegate.log2(StringDecrypt.decrypt2(new byte[]{}, 83), StringDecrypt.decrypt2(new byte[]{}, 37) + GLES20.glGetShaderInfoLog(id));
				GLES20.glDeleteShader(id);
				id = 0;
			}
		}
		// Reached both when glCreateShader returns 0 and when compilation failed above; the
		// pending glGetError is logged before the throw.
		if (id == 0) {
			LogDelegate.log2(StringDecrypt.decrypt2(new byte[]{}, 215), StringDecrypt.decrypt2(new byte[]{}, 11) + GLUtils.getEGLErrorString(GLES20.glGetError()));
			throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 249));
		}

		return id;
	}
}
