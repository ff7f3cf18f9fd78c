/*
 * Draws a textured patch of a sphere, bounded by longitude and latitude, with premultiplied-alpha
 * blending. buildMesh tessellates the bounds into a TexturedQuad of triangles. Draw compiles the
 * quad shaders and uploads the texture whenever invalidateShader or setBitmap has flagged them,
 * then draws with the current MVP matrix from MatrixStack. buildMesh must run before the first
 * draw, since draw reads mesh fields without a null check; setBounds only affects the next
 * buildMesh.
 */
package com.example.testandroid.androidapp.render;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.example.testandroid.androidapp.render.gl.MatrixStack;
import com.example.testandroid.androidapp.render.gl.Point2;
import com.example.testandroid.androidapp.render.gl.TextureLoader;
import com.example.testandroid.androidapp.render.gl.Vector3;

/**
 * Class Sphere is for drawing texture on a sphere. A sphere is divided to many points, lines and vertices.
 *
 */
public final class Sphere implements Drawable2
{
    private EarthView view = null;

    private Resources resources = null;
    private int resourceId;
    private String label;

    private TexturedQuad mesh = null;
    private int textureId;
    private boolean hasBitmap;
    private Bitmap bitmap;
    /**
     * Both flags defer GL work to the next draw; shaderDirty starts true so the first draw builds
     * the program, while textureDirty waits for setBitmap.
     */
    private boolean textureDirty;
    private boolean shaderDirty;

    private float startLon = 0.0f;
    private float endLon = 90.0f;
    private float startLat = 0.0f;
    private float endLat = 90.0f;

    private int slices = 60;
    private int stacks = 60;

    /**
     * Constructor.
     * @param view EarthView
     * @param resources Resources
     */
    public Sphere(final EarthView view, final Resources resources)
    {
        this.hasBitmap = false;
        this.textureDirty = false;
        this.shaderDirty = true;

        this.view = view;
        this.resources = resources;
    }

    @Override
    public final void draw()
    {
        if (this.shaderDirty) {
            // 编译纹理四边形的着色器并获取变量位置
            this.mesh.program = ShaderUtil.createProgram(ShaderUtil.loadAssetText("vertex_quad.sh", this.view.getResources()), ShaderUtil.loadAssetText("frag_quad.sh", this.view.getResources()));
            this.mesh.positionLoc = GLES20.glGetAttribLocation(this.mesh.program, "aPosition");
            this.mesh.texCoordLoc = GLES20.glGetAttribLocation(this.mesh.program, "aTexCoor");
            this.mesh.mvpLoc = GLES20.glGetUniformLocation(this.mesh.program, "uMVPMatrix");
            this.shaderDirty = false;
        }

        if (this.textureDirty) {
            // Texture name 0 is silently ignored by glDeleteTextures.
            GLES20.glDeleteTextures(1, new int[] { this.textureId }, 0);
            if (this.hasBitmap) {
                this.textureId = TextureLoader.loadBitmap(this.bitmap);
            } else {
                this.textureId = TextureLoader.loadResource(this.resources, this.resourceId);
            }

            this.textureDirty = false;
        }

        GLES20.glCullFace(1028);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        // Source colors are added at full weight and the destination is scaled by one minus source
        // alpha, which expects color already multiplied by alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        GLES20.glUseProgram(this.mesh.program);
        GLES20.glUniformMatrix4fv(this.mesh.mvpLoc, 1, false, MatrixStack.getMvpMatrix(), 0);
        // Strides are 12 bytes for three position floats and 8 bytes for two texture floats,
        // matching how TexturedQuad packs its buffers.
        GLES20.glVertexAttribPointer(this.mesh.positionLoc, 3, GLES20.GL_FLOAT, false, 12, this.mesh.vertexBuffer);
        GLES20.glVertexAttribPointer(this.mesh.texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, this.mesh.texCoordBuffer);
        GLES20.glEnableVertexAttribArray(this.mesh.positionLoc);
        GLES20.glEnableVertexAttribArray(this.mesh.texCoordLoc);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, this.mesh.vertexCount);

        GLES20.glDisable(3042);
        GLES20.glEnable(2929);
        GLES20.glCullFace(1029);
    }

    public final void setBounds(final float startLon, final float endLon, final float startLat, final float endLat)
    {
        this.startLon = startLon;
        this.endLon = endLon;
        this.startLat = startLat;
        this.endLat = endLat;
    }

    public final void setBitmap(final Bitmap bitmap)
    {
        this.hasBitmap = true;
        // No upload happens here; the dirty flag makes the next draw delete the old texture and
        // load this bitmap.
        this.textureDirty = true;
        this.bitmap = bitmap;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void invalidateShader()
    {
        // SceneRenderer calls this for a new surface, so the program is rebuilt in the new context
        // on the next draw.
        this.shaderDirty = true;
    }

    public final void buildMesh()
    {
        // Each of the slices times stacks cells gives two triangles of six vertices; the defaults
        // of 60 by 60 give 3600 cells and 21600 vertices, and every slot gets filled.
        final Vector3[] vertices = new Vector3[this.slices * this.stacks * 6];
        final Point2[] texCoords = new Point2[this.slices * this.stacks * 6];
        // the index of vertices
        int vertexIndex = 0;
        // the index of texCoords
        int texIndex = 0;
        // lonStep is the step size of longitude. latStep is the step size of latitude.
        final float lonStep = (this.endLon - this.startLon) / this.slices;
        // With the default bounds each step is 90 / 60 = 1.5 degrees.
        final float latStep = (this.endLat - this.startLat) / this.stacks;

        // The loops run one past the last cell so i and j also reach the end bounds, but the check
        // below emits triangles only where a cell starts.
        for (int i = 0; i <= this.slices; ++i) {
            final float lon = this.startLon + i * lonStep;

            for (int j = 0; j <= this.stacks; ++j) {
                final float lat = this.startLat + j * latStep;

                // i < this.columns(slices)， j < this.rows(stacks)
                // 当经线处于结束的边界或纬线处于结束的边界时，跳过当前点
                if (i < this.slices && j < this.stacks) {

                    // 计算当前网格四个角的坐标点
                    final Vector3 corner00 = TextureLoader.spherePoint(lon, lat);
                    // The four corners are split into the triangles corner10, corner11, corner01
                    // and corner01, corner00, corner10, which share the diagonal from corner10 to
                    // corner01.
                    final Vector3 corner10 = TextureLoader.spherePoint(lon + lonStep, lat);
                    final Vector3 corner11 = TextureLoader.spherePoint(lon + lonStep, lat + latStep);
                    final Vector3 corner01 = TextureLoader.spherePoint(lon, lat + latStep);

                    // u, v的范围是1.0
                    final float lonRatio = i / (float)this.slices;
                    // u follows latitude and v is one minus the longitude ratio, so at i = 0 and j
                    // = 0 with 60 slices the first corner, corner10, gets (0, 1 - 1/60).
                    final float latRatio = j / (float)this.stacks;
                    final float nextLonRatio = (i + 1) / (float)this.slices;
                    final float nextLatRatio = (j + 1) / (float)this.stacks;

                    // 将顶点及对应的纹理坐标点存储于数组
                    vertices[vertexIndex++] = corner10;
                    texCoords[texIndex++] = new Point2(latRatio, 1.0f - nextLonRatio);
                    vertices[vertexIndex++] = corner11;
                    texCoords[texIndex++] = new Point2(nextLatRatio, 1.0f - nextLonRatio);
                    vertices[vertexIndex++] = corner01;
                    texCoords[texIndex++] = new Point2(nextLatRatio, 1.0f - lonRatio);
                    vertices[vertexIndex++] = corner01;
                    texCoords[texIndex++] = new Point2(nextLatRatio, 1.0f - lonRatio);
                    vertices[vertexIndex++] = corner00;
                    texCoords[texIndex++] = new Point2(latRatio, 1.0f - lonRatio);
                    vertices[vertexIndex++] = corner10;
                    texCoords[texIndex++] = new Point2(latRatio, 1.0f - nextLonRatio);
                }
            }
        }
        // The mesh is replaced, not updated, so changes to bounds or resolution take effect only
        // through this call.
        this.mesh = new TexturedQuad(this.view, vertices, texCoords);
    }

    public final String getLabel() {
        return this.label;
    }
}
