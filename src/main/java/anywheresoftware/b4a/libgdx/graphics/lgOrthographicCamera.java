/*
 * Wraps a libGDX OrthographicCamera for the B4A runtime, mostly forwarding calls and exposing its
 * public fields. The matrix, frustum and vector getters return the camera's own objects, not
 * copies. Changes to position, zoom or viewport reach the combined and view matrices only after
 * Update or Update2 runs. Project and Unproject adapt 2D coordinates to the camera's 3D calls
 * through one per-instance scratch vector.
 */
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Frustum;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

@BA.ShortName("lgOrthographicCamera")
public class lgOrthographicCamera {
	protected OrthographicCamera _camera = null;
	/**
	 * Project and Unproject reuse this vector so a Vector2 can pass through the camera's Vector3
	 * methods without a new allocation per call.
	 */
	private Vector3 scratchVector = new Vector3();

	public lgOrthographicCamera() {
	}
	public lgOrthographicCamera(Camera camera) {
		// The cast throws ClassCastException when the given camera is not orthographic.
		_camera = (OrthographicCamera)camera;		
	}
	
	public void Initialize() {
		_camera = new OrthographicCamera();
	}
	
	public void Initialize2(float viewportWidth,float viewportHeight) {
		_camera = new OrthographicCamera(viewportWidth,viewportHeight);
	}
	
	public void SetToOrtho(boolean yDown) {
		_camera.setToOrtho(yDown);
	}
	
	public void SetToOrtho2(boolean yDown, float ViewportWidth, float ViewportHeight) {
		_camera.setToOrtho(yDown,ViewportWidth,ViewportHeight);
	}

	public Matrix4 getCombined() {
		return _camera.combined;
	}

	public Matrix4 getInvProjectionView() {
		return _camera.invProjectionView;
	}

	public Frustum getFrustum() {
		return _camera.frustum;
	}

	public float getFar() {
		return _camera.far;
	}

	public void setFar(float value) {
		_camera.far = value;
	}

	public float getNear() {
		return _camera.near;
	}

	public void setNear(float value) {
		_camera.near = value;
	}

	public Vector3 getDirection() {
		return _camera.direction;
	}

	public Vector3 getPosition() {
		return _camera.position;
	}

	public Matrix4 getProjection() {
		return _camera.projection;
	}

	public void Project(Vector2 Coord) {
		// Z is set to 0 going in and dropped coming out, and Coord is overwritten in place with
		// the projected X and Y.
		scratchVector.set(Coord.x,Coord.y,0);
		_camera.project(scratchVector);
		Coord.set(scratchVector.x, scratchVector.y);
	}
	
	public void Unproject(Vector2 Coord) {
		// This is the same round trip as Project in the other direction: Coord goes in as screen
		// coordinates and is replaced by world coordinates.
		scratchVector.set(Coord.x,Coord.y,0);
		_camera.unproject(scratchVector);
		Coord.set(scratchVector.x, scratchVector.y);
	}
	
	public Vector3 getUp() {
		return _camera.up;
	}

	public Matrix4 getView() {
		return _camera.view;
	}

	public float getViewportWidth() {
		return _camera.viewportWidth;
	}

	public void setViewportWidth(float Width) {
		_camera.viewportWidth = Width;
	}
	
	public float getViewportHeight() {
		return _camera.viewportHeight;
	}

	public void setViewportHeight(float Height) {
		_camera.viewportHeight = Height;
	}

	public void Rotate(float Angle) {
		_camera.rotate(Angle);
	}
	
	public void Translate(float X, float Y) {
		_camera.translate(X,Y);
	}
	
	public void Translate2(Vector2 vec) {
		_camera.translate(vec);
	}
	
	public void Update() {
		_camera.update();
	}

	public void Update2(boolean UpdateFrustum) {
		_camera.update(UpdateFrustum);
	}
	
	public float getZoom() {
		return _camera.zoom;
	}

	public void setZoom(float Zoom) {
		_camera.zoom = Zoom;
	}
	
	
	/**
	 * Returns the internal object.
	 */
	public OrthographicCamera getInternalObject() {
		return _camera;
	}		
}
