package com.example.testandroid.androidapp.render;

import android.content.res.Resources;
import android.opengl.GLES20;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Static helpers. Every GL call here needs a current context on the calling thread.
 */
public final class ShaderUtil
{
    /**
     * Returns 0 when the shader cannot be created or fails to compile. A shader that fails to
     * compile is deleted before returning.
     */
    private static int compileShader(int type, String code) {
        int shader = GLES20.glCreateShader(type);

        if (shader != 0) {

            // add the source code to the shader and compile it

            GLES20.glShaderSource(shader, code);

            GLES20.glCompileShader(shader);

            // Get the compilation status.

            final int[] compileStatus = new int[1];

            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

            // If the compilation failed, delete the shader.

            if (compileStatus[0] == 0)
            {
                GLES20.glDeleteShader(shader);

                shader = 0;
            }
        }

        return shader;
    }
    /**
     * Helper function to compile and link a program.
     *
     * @param vertexCode The source code of the vertex shader.
     * @param fragCode The source code of the fragment shader.
     * @return An OpenGL handle to the program.
     */
    public static int createProgram(final String vertexCode, final String fragCode) {
        // A return of 0 covers every failure: either shader, program creation or linking. No log
        // message is produced.
        final int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexCode);
        if (vertexShader == 0) {
            return 0;
        }
        final int fragShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragCode);
        if (fragShader == 0) {
            return 0;
        }
        int programHandle = GLES20.glCreateProgram();

        if (programHandle != 0)
        {
            // Bind the vertex shader to the program.

            GLES20.glAttachShader(programHandle, vertexShader);
            // This throws on any pending GL error, including one left by an earlier, unrelated
            // call.
            checkGlError("glAttachShader");
            // Bind the fragment shader to the program.

            GLES20.glAttachShader(programHandle, fragShader);
            checkGlError("glAttachShader");

            // Link the two shaders together into a program.

            GLES20.glLinkProgram(programHandle);

            // Get the link status.

            int[] linkStatus = new int[1];

            GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0);

            // If the link failed, delete the program.

            if (linkStatus[0] != GLES20.GL_TRUE)
            {
                GLES20.glDeleteProgram(programHandle);

                programHandle = 0;
            }
        }

        return programHandle;
    }

    /**
     * Reads a text file from the assets folder.
     * @param fileName the path of file in assets folder
     * @param resources the resource from view.getResources()
     * @return the text content in the file
     */
    public static String loadAssetText(String fileName, Resources resources) {
        // Returns null if the asset cannot be opened or read. The exception is only printed.
        String result = null;
        try {
            InputStream stream = resources.getAssets().open(fileName);

            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            int i = stream.read();
            while (i != -1)
            {
                bo.write(i);
                i = stream.read();
            }
            final byte[] resultBytes = bo.toByteArray();
            bo.close();
            stream.close();

            // The whole byte array is decoded at once, so multi-byte UTF-8 characters are never
            // split.
            result = new String(resultBytes, "UTF-8");
            //先将读到的文件按UTF-8编码转换为字符串
            result = result.replaceAll("\\r\\n", "\n");
            //将换行符\r\n统一替换为\n
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Checks for OpenGL error. If there is an error, an exception is
     * thrown.<br/>
     * Simply returns if no error has occurred.
     *
     * @param op the name of the operation just performed
     * @throws RuntimeException if an OpenGL error has occurred
     */
    public static void checkGlError(String op) {
        // Each glGetError call returns and clears only one flag, so only the first pending error
        // is reported.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }
}
