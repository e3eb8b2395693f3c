/*
 * Wraps a libGDX ParticleEmitter held in _emitter and forwards lifecycle, drawing, flags and
 * value-range accessors straight to it. The no-argument constructor leaves _emitter null, so
 * Initialize, Initialize2 or the ParticleEmitter constructor must run before any other member,
 * since each of them dereferences _emitter. The sprite and image-path properties expose only the
 * first element of the emitter's arrays, and setting either one replaces the whole array with a
 * single element. Save writes and Load2 reads the emitter's text description through java.io
 * streams, turning an IOException into a GdxRuntimeException and closing the stream in a finally
 * block.
 */
package anywheresoftware.b4a.libgdx.particles;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgSprite;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.lgGdx;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter.GradientColorValue;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter.RangedNumericValue;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter.ScaledNumericValue;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter.SpawnShapeValue;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

@BA.ShortName("lgParticleEmitter")
public class lgParticleEmitter {
	/**
	 * Protected so the Box2D subclass can point it at its own emitter; it stays null until
	 * initialized.
	 */
	protected ParticleEmitter _emitter = null;
	public lgParticleEmitter() {
	}
	public lgParticleEmitter(ParticleEmitter Emitter) {
		_emitter = Emitter;
	}
	public void Initialize() {
		_emitter = new ParticleEmitter();
	}
	public void Initialize2(lgParticleEmitter Emitter) {
		// Builds a copy through the libGDX copy constructor, so Emitter must already be
		// initialized or getInternalObject returns null.
		_emitter = new ParticleEmitter(Emitter.getInternalObject());
	}
	public boolean IsInitialized() {
		return _emitter != null;
	}
	public void AddParticle() {
		_emitter.addParticle();
	}
	public void AddParticles(int Count) {
		_emitter.addParticles(Count);
	}
	public void Update(float Delta) {
		_emitter.update(Delta);
	}
	public void Draw(lgSpriteBatch SpriteBatch) {
		_emitter.draw(SpriteBatch.getInternalObject());
	}
	/**
	 * Uses the overload that also advances the particles by Delta seconds before drawing them, so
	 * Update need not be called for the same frame.
	 */
	public void Draw2(lgSpriteBatch SpriteBatch, float Delta) {
		_emitter.draw(SpriteBatch.getInternalObject(), Delta);
	}
	public void Start() {
		_emitter.start();
	}
	public void Reset() {
		_emitter.reset();
	}
	public void AllowCompletion() {
		_emitter.allowCompletion();
	}
	public String getName() {
		return _emitter.getName();
	}
	public void setName(String Name) {
		_emitter.setName(Name);
	}
	public float getX() {
		return _emitter.getX();
	}
	public float getY() {
		return _emitter.getY();
	}
	public void SetPosition(float X, float Y) {
		_emitter.setPosition(X, Y);
	}
	public RangedNumericValue getXOffsetValue() {
		return _emitter.getXOffsetValue();
	}
	public RangedNumericValue getYOffsetValue() {
		return _emitter.getYOffsetValue();
	}
	public void FlipY() {
		_emitter.flipY();
	}
	public void SetFlip(boolean FlipX, boolean FlipY) {
		_emitter.setFlip(FlipX, FlipY);
	}
	public lgSprite getSprite() {
		// When the emitter has no sprites this still returns a wrapper, but one around null,
		// rather than returning null itself.
		return new lgSprite(_emitter.getSprites().size == 0 ? null : _emitter.getSprites().first());
	}
	public void setSprite(lgSprite Sprite) {
		// Any earlier sprites are dropped, and the emitter is left with exactly this one.
		_emitter.setSprites(Array.with(Sprite.getInternalObject()));
	}
	public int getActiveCount() {
		return _emitter.getActiveCount();
	}
	public int getMinParticleCount() {
		return _emitter.getMinParticleCount();
	}
	public void setMinParticleCount(int MinParticleCount) {
		_emitter.setMinParticleCount(MinParticleCount);
	}
	public int getMaxParticleCount() {
		return _emitter.getMaxParticleCount();
	}
	public void setMaxParticleCount(int MaxParticleCount) {
		_emitter.setMaxParticleCount(MaxParticleCount);
	}
	public String getImagePath() {
		// Checks the size first because Array.first throws on an empty array; with no image paths
		// the result is null.
		return _emitter.getImagePaths().size == 0 ? null : _emitter.getImagePaths().first();
	}
	public void setImagePath(String ImagePath) {
		_emitter.setImagePaths(Array.with(ImagePath));
	}
	public float getPercentComplete() {
		return _emitter.getPercentComplete();
	}
	public boolean IsComplete() {
		return _emitter.isComplete();
	}
	public boolean getAligned() {
		return _emitter.isAligned();
	}
	public void setAligned(boolean Aligned) {
		_emitter.setAligned(Aligned);
	}
	public boolean getAdditive() {
		return _emitter.isAdditive();
	}
	public void setAdditive(boolean Additive) {
		_emitter.setAdditive(Additive);
	}
	public boolean getAttached() {
		return _emitter.isAttached();
	}
	public void setAttached(boolean Attached) {
		_emitter.setAttached(Attached);
	}
	public boolean getBehind() {
		return _emitter.isBehind();
	}
	public void setBehind(boolean Behind) {
		_emitter.setBehind(Behind);
	}
	public boolean getContinuous() {
		return _emitter.isContinuous();
	}
	public void setContinuous(boolean Continuous) {
		_emitter.setContinuous(Continuous);
	}
	public ScaledNumericValue getAngle() {
		return _emitter.getAngle();
	}
	public RangedNumericValue getDelay() {
		return _emitter.getDelay();
	}
	public RangedNumericValue getDuration() {
		return _emitter.getDuration();
	}
	/**
	 * Reads the emitter's public durationTimer field directly instead of going through an
	 * accessor.
	 */
	public float DurationTimer() {
		return _emitter.durationTimer;
	}
	public ScaledNumericValue getEmission() {
		return _emitter.getEmission();
	}
	public ScaledNumericValue getGravity() {
		return _emitter.getGravity();
	}
	public ScaledNumericValue getLife() {
		return _emitter.getLife();
	}
	public ScaledNumericValue getLifeOffset() {
		return _emitter.getLifeOffset();
	}
	public ScaledNumericValue getRotation() {
		return _emitter.getRotation();
	}
	/**
	 * Only the X scale range is exposed; the emitter's separate Y scale is not reachable through
	 * this wrapper.
	 */
	public ScaledNumericValue getScale() {
		return _emitter.getXScale();
	}
	public SpawnShapeValue getSpawnShape() {
		return _emitter.getSpawnShape();
	}
	public ScaledNumericValue getSpawnWidth() {
		return _emitter.getSpawnWidth();
	}
	public ScaledNumericValue getSpawnHeight() {
		return _emitter.getSpawnHeight();
	}
	public GradientColorValue getTint() {
		return _emitter.getTint();
	}
	public ScaledNumericValue getTransparency() {
		return _emitter.getTransparency();
	}
	public ScaledNumericValue getVelocity() {
		return _emitter.getVelocity();
	}
	public ScaledNumericValue getWind() {
		return _emitter.getWind();
	}
	public void Save(FileHandle File) {
		FileWriter writer = null;
		try {
			// File.file() must map to a writable path on the file system, since FileWriter opens
			// it directly.
			writer = new FileWriter(File.file());
			_emitter.save(writer);
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error saving emitter: " + File.file(), ex);
		} finally {
			try {
				// A failure while closing is swallowed so it cannot replace an exception already
				// thrown from the save.
				if (writer != null) writer.close();
			} catch (IOException ignored) {
			}
		}
	}
	public void Load(String Internal) {
		// The string is resolved as an internal (packaged) file through lgGdx.Files and then
		// loaded by Load2.
		Load2(lgGdx.Files.internal(Internal));
	}
	public void Load2(FileHandle File) {
		BufferedReader reader = null;
		try {
			// Reading through File.read() works for any handle type; the reader uses a
			// 512-character buffer.
			reader = new BufferedReader(new InputStreamReader(File.read()), 512);
			_emitter.load(reader);
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error loading emitter: " + File.file(), ex);
		} finally {
			try {
				if (reader != null) reader.close();
			} catch (IOException ignored) {
			}
		}
	}
	public BoundingBox getBoundingBox() {
		return _emitter.getBoundingBox();
	}
	public ParticleEmitter getInternalObject() {
		return _emitter;
	}
}
