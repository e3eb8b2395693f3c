// Stand-in for the device's OpenGL ES 2.0: answers what ShaderProgram, SpriteBatch and Texture need and counts draw calls.
package com.badlogic.gdx.backends.android;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import com.badlogic.gdx.graphics.GL20;

/** Every GL20 call answers 0, false, "" or nothing, except the ones below. */
public class AndroidGL20 implements InvocationHandler {
	/** glDrawElements and glDrawArrays calls so far. */
	public static int drawCalls;
	private int ids;

	public static GL20 create() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, new AndroidGL20());
	}

	@Override
	public Object invoke(Object proxy, Method m, Object[] a) {
		String name = m.getName();
		if (m.getDeclaringClass() == Object.class) return name.equals("equals") ? proxy == a[0] : name.equals("hashCode") ? (Object) System.identityHashCode(proxy) : "AndroidGL20";
		if (name.equals("glDrawElements") || name.equals("glDrawArrays")) drawCalls++;
		// Non-zero ids for shaders, programs, textures and buffers.
		if (name.startsWith("glCreate") || name.startsWith("glGen")) {
			if (a == null || !(a[a.length - 1] instanceof IntBuffer)) return ++ids;
			IntBuffer ids = (IntBuffer) a[a.length - 1];
			for (int i = 0; i < (Integer) a[0]; i++) ids.put(ids.position() + i, ++this.ids);
		}
		// Compiled and linked; every other shader or program query answers 0.
		if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
			int pname = (Integer) a[1];
			((IntBuffer) a[2]).put(((IntBuffer) a[2]).position(), pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
		}
		// Every name gets location 1 here; OpenGL gives -1 for a uniform that is not active.
		if (name.equals("glGetUniformLocation")) return 1;
		Class<?> r = m.getReturnType();
		return r == int.class ? (Object) 0 : r == boolean.class ? (Object) false : r == String.class ? "" : null;
	}
}
