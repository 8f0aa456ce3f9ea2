precision mediump float;
uniform float reveal;
uniform float glow;
uniform float fade;
varying vec2 uv;
void main() {
    float d = length(uv * 2.0 - 1.0);
    float ring = smoothstep(0.7, 0.75, d) * (1.0 - smoothstep(0.9, 0.95, d));
    float a = (ring * reveal + glow * max(0.0, 1.0 - d) * 0.5) * fade;
    gl_FragColor = vec4(vec3(0.6, 0.8, 1.0) * a, a);
}
