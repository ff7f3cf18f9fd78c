// The light sphere (render/LightSphere): white, lit by the point light uLightLocationSun and seen
// from uCamera (ambient, diffuse and specular weights go to the fragment shader).
uniform mat4 uMVPMatrix;
uniform mat4 uMMatrix;
uniform vec3 uCamera;
uniform vec3 uLightLocationSun;
attribute vec3 aPosition;
attribute vec3 aNormal;
varying vec3 vLight;

void main() {
    gl_Position = uMVPMatrix * vec4(aPosition, 1.0);
    vec3 p = (uMMatrix * vec4(aPosition, 1.0)).xyz;
    vec3 n = normalize((uMMatrix * vec4(aNormal, 0.0)).xyz);
    vec3 l = normalize(uLightLocationSun - p);
    vec3 h = normalize(l + normalize(uCamera - p));
    vLight = vec3(0.15, max(dot(n, l), 0.0), pow(max(dot(n, h), 0.0), 50.0));
}
