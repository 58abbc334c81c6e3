/*
 * Stand-in for the device's OpenGL ES 1.0 (javax.microedition.khronos.opengles.GL10), which can't
 * be had here: no GL thread or EGL context runs under Robolectric. A java.lang.reflect.Proxy keeps
 * the modelview matrix stack, the current colour and bound texture, hands out texture names, and
 * records each quad a frame draws (glClear starts a new frame). Other calls do nothing and return
 * 0/false/null. The start and the tests pass gl() to GL2DView's onSurfaceCreated, onSurfaceChanged
 * and onDrawFrame.
 */
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class RecordingGL implements InvocationHandler {

    /** One drawn quad: its texture, its rectangle on the surface (pixels, y up), its texture-coordinate rectangle and colour. */
    public static final class Quad {
        public final int texture;
        public final float left, bottom, right, top;
        public final float u0, v0, u1, v1;
        public final float red, green, blue, alpha;

        Quad(int texture, float[] rect, float[] uv, float[] color) {
            this.texture = texture;
            left = rect[0]; bottom = rect[1]; right = rect[2]; top = rect[3];
            u0 = uv[0]; v0 = uv[1]; u1 = uv[2]; v1 = uv[3];
            red = color[0]; green = color[1]; blue = color[2]; alpha = color[3];
        }

        @Override
        public String toString() {
            return "Quad[tex " + texture + " (" + left + "," + bottom + ")-(" + right + "," + top + ") alpha " + alpha + "]";
        }
    }

    /** Quads drawn since the last glClear, in drawing order. */
    public final List<Quad> quads = new ArrayList<Quad>();

    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, this);
    /** The modelview matrix as the 2D affine map x' = m0*x + m2*y + m4, y' = m1*x + m3*y + m5. */
    private float[] matrix = {1, 0, 0, 1, 0, 0};
    private final ArrayDeque<float[]> stack = new ArrayDeque<float[]>();
    private boolean modelview = true;
    private final float[] color = {1, 1, 1, 1};
    private int bound;
    private int nextName = 1;
    private FloatBuffer vertices;
    private FloatBuffer texCoords;

    public GL10 gl() {
        return gl;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] a) {
        switch (method.getName()) {
            case "glClear": quads.clear(); break;
            case "glMatrixMode": modelview = (Integer) a[0] == GL10.GL_MODELVIEW; break;
            case "glLoadIdentity": if (modelview) matrix = new float[] {1, 0, 0, 1, 0, 0}; break;
            case "glPushMatrix": if (modelview) stack.push(matrix.clone()); break;
            case "glPopMatrix": if (modelview) matrix = stack.pop(); break;
            case "glTranslatef": if (modelview) multiply(1, 0, 0, 1, (Float) a[0], (Float) a[1]); break;
            case "glScalef": if (modelview) multiply((Float) a[0], 0, 0, (Float) a[1], 0, 0); break;
            case "glRotatef":
                if (modelview) {
                    // Only turns about z are 2D; the sign of z gives the direction.
                    double r = Math.toRadians((Float) a[0]) * Math.signum((Float) a[3]);
                    float c = (float) Math.cos(r), s = (float) Math.sin(r);
                    multiply(c, s, -s, c, 0, 0);
                }
                break;
            case "glColor4f": for (int i = 0; i < 4; i++) color[i] = (Float) a[i]; break;
            case "glBindTexture": bound = (Integer) a[1]; break;
            case "glGenTextures":
                for (int i = 0; i < (Integer) a[0]; i++) ((int[]) a[1])[(Integer) a[2] + i] = nextName++;
                break;
            case "glVertexPointer": vertices = (FloatBuffer) a[3]; break;
            case "glTexCoordPointer": texCoords = (FloatBuffer) a[3]; break;
            case "glDrawArrays": record((Integer) a[1], (Integer) a[2]); break;
            default: break;
        }
        Class<?> r = method.getReturnType();
        return r == int.class ? Integer.valueOf(0) : r == boolean.class ? Boolean.FALSE : null;
    }

    /** matrix = matrix * (a b c d e f), so the new transform applies to coordinates first. */
    private void multiply(float a, float b, float c, float d, float e, float f) {
        float[] m = matrix;
        matrix = new float[] {
            m[0] * a + m[2] * b, m[1] * a + m[3] * b,
            m[0] * c + m[2] * d, m[1] * c + m[3] * d,
            m[0] * e + m[2] * f + m[4], m[1] * e + m[3] * f + m[5]};
    }

    private void record(int first, int count) {
        float[] rect = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] uv = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (int i = first; i < first + count; i++) {
            float x = vertices.get(2 * i), y = vertices.get(2 * i + 1);
            grow(rect, matrix[0] * x + matrix[2] * y + matrix[4], matrix[1] * x + matrix[3] * y + matrix[5]);
            grow(uv, texCoords.get(2 * i), texCoords.get(2 * i + 1));
        }
        quads.add(new Quad(bound, rect, uv, color));
    }

    private static void grow(float[] r, float x, float y) {
        r[0] = Math.min(r[0], x); r[1] = Math.min(r[1], y);
        r[2] = Math.max(r[2], x); r[3] = Math.max(r[3], y);
    }
}
