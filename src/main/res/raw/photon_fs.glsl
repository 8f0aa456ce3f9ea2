precision mediump float;
uniform vec3 color;
uniform float fade;
uniform float splash;
varying vec2 uv;
void main() {
    float d = length(uv * 2.0 - 1.0);
    float a = max(0.0, 1.0 - d) * fade * (1.0 - splash);
    gl_FragColor = vec4(color * a, a);
}
