/*
 * Converts a radius and an angle in degrees into x and y measured from the circle's centre and
 * keeps them for getX and getY. Each setPolar call overwrites the previous point, and both getters
 * return 0 before the first call.
 */
package com.example.testandroid.androidapp.view;

public final class CirclePointCalculator {
    final CircleRouseView view;
    private float x;
    private float y;

    public CirclePointCalculator(CircleRouseView view) {
        this.view = view;
        x = 0.0F;
        y = 0.0F;
    }

    public final float getX() {
        return x;
    }

    // 按角度所在象限，把极坐标换算为相对圆心的坐标
    public final void setPolar(float radius, float angle) {
        // Each quadrant uses the cosine and sine of the angle to the nearest horizontal axis and
        // then applies that quadrant's signs. Example: angle 120 and radius 10 give a reference
        // angle of 60, so x = -5 and y ≈ 8.66; y is positive between 0 and 180 degrees.
        float radian = (float) (angle * Math.PI / 180.0);
        // Angles below 90, negatives included, use the angle directly. Anything above 270,
        // including 360 and above, falls to the last branch.
        if (angle < 90.0F) {
            x = (float) Math.cos(radian) * radius + 0.0F;
            y = (float) Math.sin(radian) * radius + 0.0F;
        } else if (angle == 90.0F) {
            x = 0.0F;
            y = 0.0F + radius;
        } else if (angle > 90.0F && angle < 180.0F) {
            radian = (float) ((180.0F - angle) * Math.PI / 180.0);
            x = 0.0F - (float) Math.cos(radian) * radius;
            y = (float) Math.sin(radian) * radius + 0.0F;
        } else if (angle == 180.0F) {
            x = 0.0F - radius;
            y = 0.0F;
        } else if (angle > 180.0F && angle < 270.0F) {
            radian = (float) ((angle - 180.0F) * Math.PI / 180.0);
            x = 0.0F - (float) Math.cos(radian) * radius;
            y = 0.0F - (float) Math.sin(radian) * radius;
        } else if (angle == 270.0F) {
            x = 0.0F;
            y = 0.0F - radius;
        } else {
            radian = (float) ((360.0F - angle) * Math.PI / 180.0);
            x = (float) Math.cos(radian) * radius + 0.0F;
            y = 0.0F - (float) Math.sin(radian) * radius;
        }
    }

    public final float getY() {
        return y;
    }
}
