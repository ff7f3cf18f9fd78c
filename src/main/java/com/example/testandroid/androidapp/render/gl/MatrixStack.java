/*
 * Holds process-wide static matrix state: projection and view matrices, one current model matrix
 * with a stack of saved copies, and camera and light positions in direct float buffers for shader
 * uniforms. modelMatrix starts null, so resetModelMatrix or setModelMatrix must run before
 * translate, pushMatrix or getMvpMatrix.
 */
package com.example.testandroid.androidapp.render.gl;

import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Stack;

public final class MatrixStack
{

    private static float[] projectionMatrix = new float[16];

    private static float[] viewMatrix = new float[16];

    private static float[] modelMatrix;

    public static FloatBuffer lightBuffer;

    public static FloatBuffer cameraBuffer;

    public static float[] lightVector = new float[] {0, 0, 0};

    public static Stack<float[]> matrixStack = new Stack<>();

    public static void setFrustum(float left, float right, float bottom, float top, float near, float far) {

        Matrix.frustumM(projectionMatrix, 0, left, right, bottom, top, near, far);
    }

    /**
     * Places the light at (0, 0, zLocation) and replaces lightBuffer with a new direct buffer on
     * each call, rewound so the uniform upload reads from its start.
     */
    public static void setLightPosition(float zLocation)
    {
        //Set light position
        lightVector[0] = 0;
        lightVector[1] = 0;
        lightVector[2] = zLocation;
        ByteBuffer bbLight = ByteBuffer.allocateDirect(3 * 4);
        bbLight.order(ByteOrder.nativeOrder());
        lightBuffer = bbLight.asFloatBuffer();
        lightBuffer.put(lightVector);
        ((Buffer) lightBuffer).position(0);
    }
    /**
     * The eye sits at (0, 0, cameraZ) looking at the origin with +y up, and the same point goes
     * into cameraBuffer for shaders.
     */
    public static void setCamera(float cameraZ)
    {
        // Set camera position (view matrix)
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, cameraZ, 0f, 0f, 0f, 0f, 1.0f, 0.0f);

        float[] cameraVector = new float[] {0, 0, cameraZ};
        ByteBuffer bbCamera = ByteBuffer.allocateDirect(3 * 4);
        bbCamera.order(ByteOrder.nativeOrder());
        cameraBuffer = bbCamera.asFloatBuffer();
        cameraBuffer.put(cameraVector);
        ((Buffer) cameraBuffer).position(0);
    }

    public static void translate(float x, float y, float z) {
        Matrix.translateM(modelMatrix, 0, x, y, z);
    }

    public static void resetModelMatrix()
    {
        modelMatrix = new float[16];
        // Reset to identity matrix
        Matrix.setRotateM(modelMatrix, 0, 0f, 1.0f, 0.0f, 0.0f);
    }

    /**
     * Keeps the caller's array itself, so later translate calls write into it.
     */
    public static void setModelMatrix(final float[] newModel) {
        modelMatrix = newModel;
    }

    public static void pushMatrix() {

        // A copy is pushed, so later translations of the live matrix leave the saved one intact.
        matrixStack.push(modelMatrix.clone());
    }

    public static void popMatrix()
    {
        // Popping an empty stack throws EmptyStackException.
        modelMatrix = matrixStack.pop();
    }

    public static float[] getMvpMatrix() {
        float[] mvpMatrix = new float[16];
        // The result is projection * view * model.
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0);

        return mvpMatrix;
    }

    public static float[] getModelMatrix()
    {
        return modelMatrix;
    }
}
