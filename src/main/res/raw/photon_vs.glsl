attribute vec4 vertex;
uniform mat4 projection;
uniform vec2 position;
uniform mat2 rotation;
uniform float scale;
uniform float trail;
uniform float splash;
varying vec2 uv;
void main() {
    vec2 shape = vertex.xy * scale * (1.0 + splash * 3.0);
    if (vertex.x < 0.0) shape.x *= 1.0 + trail * 8.0;
    uv = vertex.zw;
    gl_Position = projection * vec4(position + rotation * shape, 0.0, 1.0);
}
