/*
 * Renders the globe scene on the GL thread for an EarthView, whose fields hold all of the shared
 * state. onSurfaceCreated rebuilds the drawable list and GL state for a new context, and
 * onSurfaceChanged sets the viewport, frustum and camera for the new size. Each onDrawFrame
 * advances zoom, playback and camera distance by one step before clearing and drawing. drawFrame
 * multiplies the current model matrix by the view's rotation and draws every drawable inside its
 * own push and pop of MatrixStack.
 */
package com.example.testandroid.androidapp.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Message;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.render.gl.ArcBall;
import com.example.testandroid.androidapp.render.gl.Config;
import com.example.testandroid.androidapp.render.gl.Matrix4;
import com.example.testandroid.androidapp.render.gl.MatrixStack;
import org.afinal.simplecache.ACache;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

final class SceneRenderer implements GLSurfaceView.Renderer
{
    final EarthView view;

    /**
     * 获取SceneRenderer对象
     * @param view EarthView
     */
    private SceneRenderer(EarthView view)
    {
        this.view = view;
    }

    // 供EarthView创建渲染器
    SceneRenderer(final EarthView view, final byte unused)
    {
        this(view);
    }

    /**
     * 绘制一帧
     */
    private void drawFrame()
    {
        // The rotation matrix is copied under the view's lock, so a writer holding the same lock
        // cannot change it halfway through the copy.
        synchronized (this.view.lock) {
            this.view.rotationMatrix.toArray(this.view.rotationArray);
        }

        MatrixStack.pushMatrix();
        // 获取模型的模型视图矩阵
        final float[] modelMatrix = MatrixStack.getModelMatrix();
        final Matrix4 modelViewMatrix1 = new Matrix4(modelMatrix);
        // 获取旋转矩阵
        final Matrix4 rotationMatrix = new Matrix4(this.view.rotationArray);
        // 对模型矩阵进行旋转
        final Matrix4 matrix4 = new Matrix4();
        // The product of model and rotation becomes the model matrix for the whole frame, so every
        // drawable below shares the globe's rotation.
        matrix4.multiply(modelViewMatrix1, rotationMatrix);
        // 将旋转后的地球模型的模型视图矩阵放回矩阵栈
        final float[] modelViewMatrix2 = new float[16];
        matrix4.toArray(modelViewMatrix2);
        MatrixStack.setModelMatrix(modelViewMatrix2);
        // 绘制模型
        synchronized (this.view.drawables) {
            for (final Drawable2 drawable: this.view.drawables) {
                // Each drawable gets its own push and pop, so any matrix change it makes does not
                // leak into the next one.
                MatrixStack.pushMatrix();
                drawable.draw();
                MatrixStack.popMatrix();
            }
        }
        MatrixStack.popMatrix();
    }

    /**
     * 对绘图进行矩阵变换
     * @param gl GL10
     */
    @Override
    public final void onDrawFrame(final GL10 gl)
    {
        // 如果处于缩放模式
        if (this.view.zooming) {
            // 如果缩放相机所在的位置大于目标距离
            if (this.view.distance > this.view.targetDistance) {
                // 相机向目标距离继续前进
                this.view.distance -= this.view.zoomStep;
                // 如果相机位置小于目标距离, 则将相机位置设置为目标距离
                if (this.view.distance < this.view.targetDistance) {
                    // Zoom moves zoomStep per frame and clamps at the target: distance 10, target
                    // 7 and step 2 give 8, then 7, and the next frame finishes the zoom.
                    this.view.distance = this.view.targetDistance;
                }
                // 设置相机
                MatrixStack.setCamera(this.view.distance);

            } else {
                // 相机到达目标距离, 则结束缩放
                EarthView.finishZoom(this.view);
                // 向缩放状态更改的Handler发送动作标识
                final Message message = new Message();
                // The handler is told only once the distance has reached the target, with "finish"
                // as the message object; with no handler the zoom still ends.
                message.obj = "finish";
                if (this.view.handler != null) {
                    this.view.handler.sendMessage(message);
                }
            }
        }
        // 如果处于播放状态
        if (this.view.playing) {
            // 如果第一组索引小于等于最大索引
            if (this.view.firstIndex <= this.view.maxIndex) {
                // 显示当前索引对应的帧
                EarthView.showFirstFrame(this.view, this.view.firstIndex);
                // Playback shows one frame per render pass: first the first index range up to
                // maxIndex, then the second range, then it ends playback and restarts the
                // animator.
                this.view.firstIndex++;
            }
            else if (this.view.secondIndex <= this.view.maxIndex){
                EarthView.showSecondFrame(this.view, this.view.secondIndex);
                this.view.secondIndex++;
            }else {
                EarthView.finishPlayback(this.view);
                this.view.animator.start();
            }
        }

        // 如果当前要设置的视距与基准视距的距离偏移不为零
        if (this.view.distanceOffset != 0.0f) {
            // 如果当前相机所在的位置大于最大可视距离
            if (this.view.distance - this.view.distanceOffset >= this.view.maxDistance) {
                // 将最大可视距离设置为有效距离, 并将最大放大比例设置为当前放大比例
                this.view.effectiveDistance = this.view.maxDistance;
                // The effective distance is distance minus distanceOffset, clamped to minDistance
                // through maxDistance. At maxDistance scale is pinned to maxScale and at
                // minDistance to minScale. Between the limits scale rises linearly from minScale
                // at minDistance to maxScale at targetDistance and stays at maxScale beyond it:
                // with min 2, target 6 and scales 0.5 to 1.5, an effective 4 gives 2 times 1.0
                // over 4 plus 0.5, which is 1.0.
                this.view.scale = this.view.maxScale;
            } else if (this.view.distance - this.view.distanceOffset <= this.view.minDistance) {
                // 如果相机所在的位置小于最小可视距离, 则将最小可视距离设置有效相机距离, 并将缩放比例设置为最小比例
                this.view.effectiveDistance = this.view.minDistance;
                this.view.scale = this.view.minScale;
            } else {
                // 相机位置大于最小可视距离, 小于最大可视距离, 设置有效相机距离
                // 设置基准相机位置与偏移变换后对应的相机距离
                this.view.effectiveDistance = this.view.distance - this.view.distanceOffset;
                // 如果当前视距大于目标距离
                if (this.view.effectiveDistance >= this.view.targetDistance) {
                    // 在目标距离外缩放, 设置为最大比例
                    this.view.scale = this.view.maxScale;
                } else {
                    // 在目标距离内缩放
                    // 设置有效相机位置与目标距离的比例
                    this.view.scale = (this.view.effectiveDistance - this.view.minDistance) * (this.view.maxScale - this.view.minScale) / (this.view.targetDistance - this.view.minDistance) + this.view.minScale;
                }
            }
            // 设置相机, 绘制地球
            MatrixStack.setCamera(this.view.effectiveDistance);
        }

        // Redraw background color
        GLES20.glClear(16640);
        // 绘制一帧
        drawFrame();
    }

    /**
     * 设置EGL Surface的宽度和高度及投影比例
     * @param gl GL10
     * @param width Surface宽度
     * @param height Surface高度
     */
    @Override
    public final void onSurfaceChanged(final GL10 gl, final int width, final int height) {
        // 根据宽度和高度设置显示区域
        GLES20.glViewport(0, 0, width, height);
        // 计算视口长宽比率
        Config.offset = (float)width / height;
        // Left and right both take the aspect ratio, negated on the left, so a 1080 by 1920
        // surface gives a horizontal range of -0.5625 to 0.5625; top comes from EarthView.
        view.frustumLeft = view.frustumRight = Config.offset;
        view.frustumTop = EarthView.computeFrustumTop(view);
        MatrixStack.setFrustum(-view.frustumLeft, view.frustumRight, -view.frustumBottom, view.frustumTop, view.nearPlane, view.farPlane);
        // 开启背面剔除
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        // 绑定Arcball到屏幕
        this.view.arcBall = new ArcBall(width, height);
        // 设置灯光
        MatrixStack.setLightPosition(this.view.lightPosition);
        // A fixed view keeps the camera distance set in onSurfaceCreated; otherwise the camera
        // starts at maxDistance.
        if (!this.view.fixedView) {
            // 设置相机到地球的距离
            MatrixStack.setCamera(this.view.maxDistance);
        }

        EarthView.afterSurfaceChanged(this.view);
    }

    /**
     * EGL Surface创建时调用, 创建地球的Drawable (生成地球的经纬度坐标点及映射)
     * @param gl GL10
     * @param config Surface的配置信息
     */
    @Override
    public final void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        // Set the background frame color
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        // 如果之前已经绘制过, 清空Drawable
        if (this.view.drawables != null) {
            // A created surface brings a new GL context, so the old drawables are dropped and
            // rebuilt below.
            this.view.drawables.clear();
            this.view.drawables = null;
        }
        // 生成地球Drawable, 通过地球表面的顶点及纹理配置进行映射
        this.view.drawables = new ArrayList<>();
        final int[] resourceIds = {R.raw.world_min, R.raw.earthn};
        EarthDrawable engine = this.earthDrawable = new EarthDrawable(this.view, this.view.earthRadius, this.view.earthDetail, resourceIds);
        this.view.drawables.add(engine);
        // The two rings and the light sphere are added after the earth, so each frame draws them
        // after it, in list order.
        this.orbitDrawable = new RingDrawable(3.0f, 1000, this.view);
        this.view.drawables.add(this.orbitDrawable);
        this.moonDrawable = new RingDrawable(4.0f, 500, this.view);
        this.view.drawables.add(this.moonDrawable);

        EarthView.createExtraDrawables(this.view);
        // 创建灯光球体
        this.view.lightSphere = new LightSphere(this.view);
        this.view.drawables.add(this.view.lightSphere);

        // 设置清除深度值
        GLES20.glClearDepthf(1.0f);
        // 开启深度测试
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        // Set the type of depth test
        GLES20.glDepthFunc(GLES20.GL_LEQUAL);

        // Model matrix, camera state and rotation are reset so a recreated surface starts from an
        // unrotated globe.
        MatrixStack.resetModelMatrix();
        // 重置相机
        this.view.cameraState.reset();

        this.view.rotationMatrix.setIdentity();
        this.view.rotationMatrix.toArray(this.view.rotationArray);

        this.view.animator.start();

        if (this.view.fixedView) {
            MatrixStack.setCamera(this.view.targetDistance);
            this.view.setAngles(this.view.initialLon, this.view.initialLat);
        }

        if (this.view.showLabel) {
            // The label's shader is marked for rebuilding, and its bitmap, looked up in ACache by
            // the label text, is set so its texture is uploaded on its next draw in this context.
            this.view.labelSphere.invalidateShader();
            final Bitmap bitmap = ACache.get(this.view.context).getAsBitmap(this.view.labelSphere.getLabel());
            this.view.labelSphere.setBitmap(bitmap);
            this.view.addDrawable((Drawable2) this.view.labelSphere);
            EarthView.afterLabelAdded(this.view);
        }
    }

    // 地球Drawable
    EarthDrawable earthDrawable;
    /**
     * earthDrawable and the two rings are kept as fields as well as sitting in the view's drawable
     * list.
     */
    RingDrawable orbitDrawable;
    RingDrawable moonDrawable;
}
