/*
 * Wraps a libGDX PolygonSprite for the B4A runtime: a textured polygon built from an
 * lgPolygonRegion or copied from another sprite. The sprite is then positioned, scaled, rotated,
 * tinted and drawn through an lgPolygonSpriteBatch. Every method except the Initialize calls,
 * IsInitialized and getInternalObject forwards to the sprite held in the field. Each of those
 * forwarding methods throws a NullPointerException until an Initialize method has run.
 */
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.math.Rectangle;

@BA.ShortName("lgPolygonSprite")
public class lgPolygonSprite {

	protected PolygonSprite _sprite = null;
	
	public lgPolygonSprite() {} 
	
	public void InitializeWithRegion(lgPolygonRegion Region) {
		_sprite = new PolygonSprite(Region.getInternalObject());
	}
	
	public void InitializeWithSprite(lgPolygonSprite PolygonSprite) {
		// This creates a new sprite from the other one's state rather than sharing it, whereas Set
		// copies another sprite's state into this existing sprite.
		_sprite = new PolygonSprite(PolygonSprite.getInternalObject());
	}
	
	public boolean IsInitialized() {
		return _sprite != null;
	}
	
	public void Set(lgPolygonSprite PolygonSprite) {
		_sprite.set(PolygonSprite.getInternalObject());
	}
	public void SetRegion(lgPolygonRegion Region) {
		_sprite.setRegion(Region.getInternalObject());
	}
	public void SetBounds(float X, float Y, float Width, float Height) {
		_sprite.setBounds(X, Y, Width, Height);
	}
	public Rectangle getBoundingRectangle() {
		return _sprite.getBoundingRectangle();
	}
	public void SetSize(float Width, float Height) {
		_sprite.setSize(Width, Height);
	}

	public void SetPosition(float X, float Y) {
		_sprite.setPosition(X, Y);
	}
	public float getX() {
		return _sprite.getX();
	}
	public void setX(float X) {
		_sprite.setX(X);
	}
	public float getY() {
		return _sprite.getY();
	}
	public void setY(float Y) {
		_sprite.setY(Y);
	}
	public float getWidth() {
		return _sprite.getWidth();
	}
	public float getHeight() {
		return _sprite.getHeight();
	}
	
	public void Translate(float xAmount, float yAmount) {
		_sprite.translate(xAmount,yAmount);
	}
	
	public void TranslateX(float xAmount) {
		_sprite.translateX(xAmount);
	}

	public void TranslateY(float yAmount) {
		_sprite.translateY(yAmount);
	}

	public void SetOrigin(float originX, float originY) {
		// The origin is measured from the sprite's position and is the point that rotation and
		// scaling work around.
		_sprite.setOrigin(originX, originY);
	}
	public float getOriginX() {
		return _sprite.getOriginX();
	}
	public float getOriginY() {
		return _sprite.getOriginY();
	}
	public float getRotation() {
		return _sprite.getRotation();
	}
	public void setRotation(float Degrees) {
		_sprite.setRotation(Degrees);
	}
	public void Rotate(float Degrees) {
		// This adds to the current rotation, while setRotation replaces it; rotating by 30 and
		// then by 15 leaves 45 degrees.
		_sprite.rotate(Degrees);
	}
	public float getScaleX() {
		return _sprite.getScaleX();
	}
	public float getScaleY() {
		return _sprite.getScaleY();
	}
	public void Scale(float Amount) {
		// This adds Amount to both scale factors, so from 1 and 1, Scale(0.5) gives 1.5 and 1.5.
		_sprite.scale(Amount);
	}
	public void SetScale(float scaleX, float scaleY) {
		_sprite.setScale(scaleX,scaleY);
	}

	public void Draw(lgPolygonSpriteBatch PSpriteBatch) {
		_sprite.draw(PSpriteBatch.getInternalObject());
	}
	
	public void DrawAlpha(lgPolygonSpriteBatch PSpriteBatch, float AlphaModulation) {
		// AlphaModulation multiplies the tint's alpha for this draw only. For example, a tint
		// alpha of 0.8 drawn with 0.5 comes out at 0.4.
		_sprite.draw(PSpriteBatch.getInternalObject(),AlphaModulation);
	}

	public Color getColor() {
		return _sprite.getColor();
	}

	public void setColor(Color Tint) {
		_sprite.setColor(Tint);
	}
	public Color getVertexColor() {
		return _sprite.getPackedColor();
	}
	public void SetColorRGBA(float R, float G, float B, float A) {
		_sprite.setColor(R,G,B,A);
	}
	
	public float[] getVertices() { 
		return _sprite.getVertices();
	}

	
	/**
	 * Returns the internal object.
	 */
	public PolygonSprite getInternalObject() {
		return _sprite;
	}

	
}
