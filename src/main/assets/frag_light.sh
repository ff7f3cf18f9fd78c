precision mediump float;
varying vec3 vLight;

void main() {
    gl_FragColor = vec4(min(vec3(vLight.x + vLight.y + vLight.z), 1.0), 1.0);
}
