// Coloured line strips (render/LineDrawable). aColor holds alpha, red, green, blue in 0..255,
// in that order, as LineDrawable fills its colour buffer.
uniform mat4 uMVPMatrix;
attribute vec3 aPosition;
attribute vec4 aColor;
varying vec4 vColor;

void main() {
    gl_Position = uMVPMatrix * vec4(aPosition, 1.0);
    vColor = aColor.yzwx / 255.0;
}
