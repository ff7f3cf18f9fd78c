/*
 * Builds a radius-15 sphere as a flat triangle list in a direct float buffer and compiles a
 * lighting shader program from asset text, all in the constructor, so it has to run where a GL
 * context is current. draw() selects that program, feeds it MatrixStack's matrices and its camera
 * and light buffers, and draws every vertex. A position set through setLightPosition is applied by
 * each later draw() to MatrixStack's shared model matrix.
 */
package com.example.testandroid.androidapp.render;

import android.opengl.GLES20;

import com.example.testandroid.androidapp.render.gl.MatrixStack;
import com.example.testandroid.androidapp.render.gl.TextureLoader;
import com.example.testandroid.androidapp.render.gl.Vector3;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public final class LightSphere implements Drawable2
{
    /**
     * Packed xyz positions, three floats per vertex in native byte order; draw() binds this same
     * buffer as the normal stream too.
     */
    FloatBuffer vertexBuffer;
    FloatBuffer textureBuffer;
    int textureId;
    /**
     * Counts vertices, not floats, for glDrawArrays; buildBuffers sets it to 18 * 36 * 6 = 3888.
     */
    int vertexCount = 0;
    /**
     * Null until setLightPosition runs; while it is null, draw() adds no translation.
     */
    private Vector3 lightPosition = null;
    private boolean useTexture = false;
    String vertexShaderSource;
    String fragmentShaderSource;
    int program;
    /**
     * GL reports -1 from glGetAttribLocation and glGetUniformLocation when the linked program has
     * no active variable of that name.
     */
    int positionAttrib;
    int texCoordAttrib;
    int normalAttrib;
    int mvpMatrixUniform;
    int cameraUniform;
    int lightUniform;
    int modelMatrixUniform;

    public LightSphere(EarthView context)
    {
        // Init buffers
        buildBuffers();

        // Load shaders
        if (useTexture)
        {
            vertexShaderSource = ShaderUtil.loadAssetText("vertex_light_texture.sh", context.getResources());
            ShaderUtil.checkGlError("==ss==");
            fragmentShaderSource = ShaderUtil.loadAssetText("frag_light_texture.sh", context.getResources());
        }
        else
        {
            vertexShaderSource = ShaderUtil.loadAssetText("vertex_light.sh", context.getResources());
            ShaderUtil.checkGlError("==ss==");
            fragmentShaderSource = ShaderUtil.loadAssetText("frag_light.sh", context.getResources());
        }
        ShaderUtil.checkGlError("==ss==");
        // Create program
        program = ShaderUtil.createProgram(vertexShaderSource, fragmentShaderSource);

        // Get attrib locations
        positionAttrib = GLES20.glGetAttribLocation(program, "aPosition");
        if (useTexture)
        {
            texCoordAttrib = GLES20.glGetAttribLocation(program, "aTexCoor");
        }
        // aNormal is fed from the position buffer in draw(); on a sphere centred at the origin
        // each position already points along the outward normal, though with length 15.
        normalAttrib = GLES20.glGetAttribLocation(program, "aNormal");

        // Get uniform locations
        mvpMatrixUniform = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        cameraUniform = GLES20.glGetUniformLocation(program, "uCamera");
        lightUniform = GLES20.glGetUniformLocation(program, "uLightLocationSun");
        modelMatrixUniform = GLES20.glGetUniformLocation(program, "uMMatrix");
    }

    /**
     * Latitude t runs from 90 down to -80 and longitude p from 360 down to 10 in 10-degree steps,
     * giving 18 rows by 36 columns, and each cell emits two triangles of six vertices with y as
     * the polar axis.
     */
    private void buildBuffers()
    {
        float step = 10f;

        List<Float> vertices = new ArrayList<>();

        // Iterate over each position in the grid, generating two triangles
        for (float t = 90; t > -90; t -= step)
            for (float p = 360; p > 0; p -= step)
            {
                // Vertices
                float x1 = (float) (15 * Math.cos(Math.toRadians(t)) * Math.cos(Math.toRadians(p)));
                // Corners: 1 is (t, p), 2 is (t - step, p), 3 is (t - step, p - step), 4 is (t, p
                // - step); at t = 90 corners 1 and 4 both sit at the pole (0, 15, 0).
                float z1 = (float) (15 * Math.cos(Math.toRadians(t)) * Math.sin(Math.toRadians(p)));
                float y1 = (float) (15 * Math.sin(Math.toRadians(t)));
                float x2 = (float) (15 * Math.cos(Math.toRadians(t - step)) * Math.cos(Math.toRadians(p)));
                float z2 = (float) (15 * Math.cos(Math.toRadians(t - step)) * Math.sin(Math.toRadians(p)));
                float y2 = (float) (15 * Math.sin(Math.toRadians(t - step)));
                float x3 = (float) (15 * Math.cos(Math.toRadians(t - step)) * Math.cos(Math.toRadians(p - step)));
                float z3 = (float) (15 * Math.cos(Math.toRadians(t - step)) * Math.sin(Math.toRadians(p - step)));
                float y3 = (float) (15 * Math.sin(Math.toRadians(t - step)));
                float x4 = (float) (15 * Math.cos(Math.toRadians(t)) * Math.cos(Math.toRadians(p - step)));
                float z4 = (float) (15 * Math.cos(Math.toRadians(t)) * Math.sin(Math.toRadians(p - step)));
                float y4 = (float) (15 * Math.sin(Math.toRadians(t)));

                // The triangles are 1-2-4 and 4-2-3, in the same corner order buildTexCoords uses:
                // (u,v), (u,v+y), (u+x,v), then (u+x,v), (u,v+y), (u+x,v+y).
                vertices.add(x1);
                vertices.add(y1);
                vertices.add(z1);
                vertices.add(x2);
                vertices.add(y2);
                vertices.add(z2);
                vertices.add(x4);
                vertices.add(y4);
                vertices.add(z4);

                vertices.add(x4);
                vertices.add(y4);
                vertices.add(z4);
                vertices.add(x2);
                vertices.add(y2);
                vertices.add(z2);
                vertices.add(x3);
                vertices.add(y3);
                vertices.add(z3);

            }

        vertexCount = vertices.size() / 3;

        float[] vertexArr = new float[vertexCount * 3];
        for (int i = 0; i < vertices.size(); i++) {

            vertexArr[i] = vertices.get(i);
        }

        // Four bytes per float, in native byte order so GL reads the floats in the platform's
        // layout.
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(vertexArr.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        vertexBuffer = byteBuf.asFloatBuffer();
        // put leaves the position at the end, so it is rewound for GL to read from vertex 0.
        vertexBuffer.put(vertexArr);
        ((Buffer) vertexBuffer).position(0);

        if (useTexture)
        {
            float[] textureArr = buildTexCoords();

            ByteBuffer bb = ByteBuffer.allocateDirect(textureArr.length * 4);
            bb.order(ByteOrder.nativeOrder());
            textureBuffer = bb.asFloatBuffer();
            textureBuffer.put(textureArr);
            ((Buffer) textureBuffer).position(0);
        }
    }

    /**
     * Column width x = 1/36 and row height y = 1/18, so column j spans u from j/36 to (j+1)/36 and
     * row i spans v from i/18 to (i+1)/18; the 7776 floats give one u,v pair per sphere vertex.
     */
    private static float[] buildTexCoords()
    {
        float x = 0.027777778f;
        float y = 0.055555556f;
        float[] textures;

        // 18 rows * 36 columns * 6 vertices * 2 coordinates
        textures = new float[18 * 36 * 6 * 2];
        int index = 0;
        for (int i = 0; i < 18; i++)
        {
            for (int j = 0; j < 36; j++)
            {
                // Row i matches latitude t = 90 - 10i, so v grows southward; column j matches p =
                // 360 - 10j.
                float u = j * x;
                float v = i * y;

                textures[index++] = u;
                textures[index++] = v;

                textures[index++] = u;
                textures[index++] = v + y;

                textures[index++] = u + x;
                textures[index++] = v;

                textures[index++] = u + x;
                textures[index++] = v;

                textures[index++] = u;
                textures[index++] = v + y;

                textures[index++] = u + x;
                textures[index++] = v + y;
            }
        }
        return textures;
    }

    @Override
    public final void draw()
    {
        // MatrixStack.translate edits the shared model matrix in place, so the offset also applies
        // to whatever is drawn afterwards until the caller restores the matrix, for example with
        // popMatrix.
        if (lightPosition != null)
        {
            MatrixStack.translate(lightPosition.x, lightPosition.y, lightPosition.z);
        }
        GLES20.glUseProgram(program);

        // Set uniforms
        GLES20.glUniformMatrix4fv(mvpMatrixUniform, 1, false, MatrixStack.getMvpMatrix(), 0);
        GLES20.glUniformMatrix4fv(modelMatrixUniform, 1, false, MatrixStack.getModelMatrix(), 0);

        GLES20.glUniform3fv(cameraUniform, 1, MatrixStack.cameraBuffer);
        GLES20.glUniform3fv(lightUniform, 1, MatrixStack.lightBuffer);

        // Set vertex position attribute
        GLES20.glVertexAttribPointer(positionAttrib, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);
        // A stride of 12 bytes is one xyz triple; position and normal read identical data.
        GLES20.glVertexAttribPointer(normalAttrib, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);
        if (useTexture)
        {
            GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);
        }

        GLES20.glEnableVertexAttribArray(positionAttrib);
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        GLES20.glEnableVertexAttribArray(normalAttrib);

        if (useTexture)
        {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        }

        // Draw the triangles
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount);
    }

    /**
     * Stores the position TextureLoader computes from x and y; the next draw() applies it as a
     * translation of the model matrix.
     */
    public final void setLightPosition(float x, float y)
    {
        this.lightPosition = TextureLoader.computeLightPosition((float)x, (float)y);
    }
}
