/*
 * Holds the vertex and texture-coordinate buffers for a mesh, plus the shader program handle and
 * locations that its owner, such as Sphere, fills in and uses to draw. Given vertex and texture
 * arrays, it packs them one to one. When either array is null it falls back to a fixed square of
 * two triangles in the X-Y plane.
 */
package com.example.testandroid.androidapp.render;

import com.example.testandroid.androidapp.render.gl.Config;
import com.example.testandroid.androidapp.render.gl.Point2;
import com.example.testandroid.androidapp.render.gl.Vector3;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class TexturedQuad {

    /**
     * Textured quad size in the X-Y plane.
     */
    static final float quadSizeX = Config.distance * 1.2f;
    /**
     * Both sizes are computed once, when the class is first loaded, as Config.distance times 1.2.
     */
    static final float quadSizeY = Config.distance * 1.2f;
    int vertexCount = 0;
    Vector3[] vertices = null;
    Point2[] texCoords = null;
    FloatBuffer vertexBuffer;
    FloatBuffer texCoordBuffer;

    /**
     * program and the locations are not set here; Sphere.draw assigns them after compiling the
     * quad shaders.
     */
    int program;
    int positionLoc;
    int texCoordLoc;
    int mvpLoc;

    private EarthView view = null;

    public TexturedQuad(final EarthView view, Vector3[] vertices, Point2[] texCoord) {
        this.view = view;
        this.vertices = vertices;
        this.texCoords = texCoord;
        buildBuffers();
    }

    private void buildBuffers() {
        float[] vertexBuffer;
        float[] texCoordBuffer;
        // 如果vertices和texCoords已经计算完, 对vertices和texCoords进行赋值
        if (this.vertices != null && this.texCoords != null) {
            // 如果顶点坐标有值, 将顶点坐标与纹理坐标对应
            vertexCount = this.vertices.length;
            // texCoords is read at the same index as vertices, so it needs at least as many
            // entries; 21600 vertices pack into 64800 position floats and 43200 texture floats.
            vertexBuffer = new float[vertexCount * 3];
            texCoordBuffer = new float[vertexCount * 2];
            // Set points and texture coordinates
            for (int i = 0; i < vertexCount; i++) {
                Vector3 p = this.vertices[i];
                vertexBuffer[i * 3] = p.x;
                vertexBuffer[i * 3 + 1] = p.y;
                vertexBuffer[i * 3 + 2] = p.z;
                Point2 t = texCoords[i];
                texCoordBuffer[i * 2] = t.x;
                texCoordBuffer[i * 2 + 1] = t.y;
            }
        } else {
            // The fallback square spans -quadSizeX to quadSizeX on both axes at z = 0, with v = 1
            // along the bottom edge and v = 0 along the top.
            this.vertexCount = 6;
            vertexBuffer = new float[]{
                    // (x, y, z)
                    -quadSizeX, -quadSizeX, 0.0f,
                    quadSizeX, -quadSizeX, 0.0f,
                    quadSizeX, quadSizeX, 0.0f,
                    quadSizeX, quadSizeX, 0.0f,
                    -quadSizeX, quadSizeX, 0.0f,
                    -quadSizeX, -quadSizeX, 0.0f
            };
            texCoordBuffer = new float[]{
                    // (u, v)
                    0f, 1f,
                    1f, 1f,
                    1f, 0f,
                    1f, 0f,
                    0f, 0f,
                    0f, 1f
            };
        }
        // Initialize the buffers.
        final ByteBuffer vbb = ByteBuffer.allocateDirect(vertexBuffer.length * 4);
        // Native order in a direct buffer matches what GL reads, and rewinding to position 0 makes
        // GL start at the first float.
        vbb.order(ByteOrder.nativeOrder());
        this.vertexBuffer = vbb.asFloatBuffer();
        this.vertexBuffer.put(vertexBuffer);
        ((Buffer) this.vertexBuffer).position(0);

        final ByteBuffer tbb = ByteBuffer.allocateDirect(texCoordBuffer.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        this.texCoordBuffer = tbb.asFloatBuffer();
        this.texCoordBuffer.put(texCoordBuffer);
        ((Buffer) this.texCoordBuffer).position(0);
    }
}
