// The texture bound to unit 0 (premultiplied, as Sphere blends with GL_ONE, GL_ONE_MINUS_SRC_ALPHA).
precision mediump float;
uniform sampler2D sTexture;
varying vec2 vTexCoor;

void main() {
    gl_FragColor = texture2D(sTexture, vTexCoor);
}
