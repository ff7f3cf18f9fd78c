/*
 * Draws one colored line strip through a set of 3D points with its own shader program. The
 * constructor packs the points and per-point colors into direct float buffers, then loads and
 * links the line shaders from assets and looks up their attribute and uniform locations. Draw
 * binds these and reads the current MVP matrix from MatrixStack at draw time. Because the
 * constructor issues GL calls, it must run where a GL context is current.
 */
package com.example.testandroid.androidapp.render;

import android.graphics.Color;
import android.opengl.GLES20;

import com.example.testandroid.androidapp.render.gl.MatrixStack;
import com.example.testandroid.androidapp.render.gl.Vector3;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Class LineDrawable is for drawing a colored line strip through the given points.
 *
 */
public final class LineDrawable implements Drawable2 {
    int vertexCount = 0;
    Vector3[] points = null;
    FloatBuffer colorBuffer;
    FloatBuffer vertexBuffer;
    int[] colors = null;
    float lineWidth = 2f;

    String vertexSource;
    String fragSource;
    int program;
    int positionLoc;
    int colorLoc;
    int mvpLoc;

    /**
     * Constructor, builds the vertex and color buffers and the line shader program.
     * @param view
     */
    public LineDrawable(EarthView view, Vector3[] points, int[] colors) {
        this.points = points;
        this.colors = colors;
        lineWidth = 3f;

        // colors is read at the same index as points, so it needs at least as many entries as
        // points or buildBuffers throws.
        buildBuffers();

        vertexSource = ShaderUtil.loadAssetText("vertex_line.sh", view.getResources());
        fragSource = ShaderUtil.loadAssetText("frag_line.sh", view.getResources());
        program = ShaderUtil.createProgram(vertexSource, fragSource);

        positionLoc = GLES20.glGetAttribLocation(program, "aPosition");
        colorLoc = GLES20.glGetAttribLocation(program, "aColor");
        mvpLoc = GLES20.glGetUniformLocation(program, "uMVPMatrix");
    }

    private void buildBuffers() {

        vertexCount = points.length;
        final float[] vertexBuffer = new float[vertexCount * 3];
        final float[] colorBuffer = new float[vertexCount * 4];
        for (int i = 0; i < vertexCount; i++) {
            Vector3 p = points[i];
            vertexBuffer[i * 3] = p.x;
            vertexBuffer[i * 3 + 1] = p.y;
            vertexBuffer[i * 3 + 2] = p.z;
            // Each color becomes four floats in alpha, red, green, blue order, each the raw 0 to
            // 255 channel value.
            int color = colors[i];
            colorBuffer[i * 4] = Color.alpha(color);
            colorBuffer[i * 4 + 1] = Color.red(color);
            colorBuffer[i * 4 + 2] = Color.green(color);
            colorBuffer[i * 4 + 3] = Color.blue(color);
        }

        // Direct buffers in native byte order let GL read the data outside the Java heap; 4 points
        // give 12 floats, which is 48 bytes.
        final ByteBuffer vbb = ByteBuffer.allocateDirect(vertexBuffer.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        this.vertexBuffer = vbb.asFloatBuffer();
        this.vertexBuffer.put(vertexBuffer);
        ((Buffer) this.vertexBuffer).position(0);

        final ByteBuffer cbb = ByteBuffer.allocateDirect(colorBuffer.length * 4);
        cbb.order(ByteOrder.nativeOrder());
        this.colorBuffer = cbb.asFloatBuffer();
        this.colorBuffer.put(colorBuffer);
        ((Buffer) this.colorBuffer).position(0);
    }

    @Override
    public final void draw() {
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(mvpLoc, 1, false, MatrixStack.getMvpMatrix(), 0);
        GLES20.glVertexAttribPointer(positionLoc, 3, GLES20.GL_FLOAT, false, 3 * 4, vertexBuffer);
        GLES20.glVertexAttribPointer(colorLoc, 4, GLES20.GL_FLOAT, false, 4 * 4, colorBuffer);
        GLES20.glEnableVertexAttribArray(positionLoc);
        GLES20.glEnableVertexAttribArray(colorLoc);
        GLES20.glLineWidth(lineWidth);
        // A line strip joins each point to the next, so n points draw n minus 1 segments.
        GLES20.glDrawArrays(GLES20.GL_LINE_STRIP, 0, vertexCount);
    }
}
