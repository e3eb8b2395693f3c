/*
 * Backs the inherited wrapper with a ParticleEmitterBox2D bound to a Box2D world. Each Initialize
 * variant stores the same emitter in box2dEmitter and in the inherited _emitter, so every
 * base-class method works on the Box2D emitter.
 */
package anywheresoftware.b4a.libgdx.particles;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.box2d.lgWorld;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.physics.box2d.graphics.ParticleEmitterBox2D;

@BA.ShortName("lgBox2DParticleEmitter")
public class lgParticleEmitterBox2D extends lgParticleEmitter {
	private ParticleEmitterBox2D box2dEmitter = null;
	public void Initialize(lgWorld World) {
		box2dEmitter = new ParticleEmitterBox2D(World.getInternalObject());
		_emitter = box2dEmitter;
	}
	public void Initialize2(lgWorld World, FileHandle File) {
		box2dEmitter = new ParticleEmitterBox2D(World.getInternalObject());
		_emitter = box2dEmitter;
		// Must follow the assignment to _emitter, because Load2 loads into whatever _emitter
		// holds.
		super.Load2(File);
	}
	public void Initialize3(lgWorld World, lgParticleEmitter Emitter) {
		// Copies the settings of an existing emitter, which must be initialized, into a new
		// world-bound emitter.
		box2dEmitter = new ParticleEmitterBox2D(World.getInternalObject(), Emitter.getInternalObject());
		_emitter = box2dEmitter;
	}
	/**
	 * Tests box2dEmitter only, so calling the inherited no-argument Initialize sets _emitter but
	 * still reports false here.
	 */
	public boolean IsInitialized() {
		return box2dEmitter != null;
	}
	public ParticleEmitterBox2D getInternalObject() {
		return box2dEmitter;
	}
}
