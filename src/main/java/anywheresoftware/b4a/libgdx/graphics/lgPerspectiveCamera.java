/*
 * Wraps a libGDX PerspectiveCamera for the B4A runtime and forwards each call to it. The field
 * getters hand back the camera's own vectors, matrices and frustum rather than copies, so editing
 * them moves the camera directly. Setters and movement calls change only the stored values. The
 * combined, view and projection matrices reflect those changes after Update or Update2.
 */
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.Frustum;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

@BA.ShortName("lgPerspectiveCamera")
public class lgPerspectiveCamera {
	protected PerspectiveCamera _camera = null;

	public lgPerspectiveCamera() {
	}
	public lgPerspectiveCamera(Camera camera) {
		// The cast throws ClassCastException when the given camera is not a PerspectiveCamera.
		_camera = (PerspectiveCamera)camera;		
	}
	
	public void Initialize() {
		_camera = new PerspectiveCamera();
	}
	
	public void Initialize2(float FieldOfViewY, float ViewportWidth, float ViewportHeight) {
		// FieldOfViewY is the vertical field of view in degrees, followed by the viewport size.
		_camera = new PerspectiveCamera(FieldOfViewY,ViewportWidth,ViewportHeight); 
	}

	public float getFieldOfView() {
		return _camera.fieldOfView;
	}

	public void setFieldOfView(float FieldOfView) {
		_camera.fieldOfView = FieldOfView;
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

	public void Project(Vector3 Coord) {
		// Unlike the orthographic wrapper, the 3D vector is passed straight through and
		// overwritten with the projected coordinates, so Z is kept.
		_camera.project(Coord);
	}
	
	public void Unproject(Vector3 Coord) {
		_camera.unproject(Coord);
	}
	
	public void LookAt(float X, float Y, float Z) {
		// This only turns the direction and up vectors toward the point; the view matrix follows
		// after the next Update.
		_camera.lookAt(X,Y,Z);
	}
	
	public void Rotate(float Angle, float AxisX, float AxisY,float AxisZ) {
		_camera.rotate(Angle, AxisX, AxisY, AxisZ);
	}
	
	public void RotateAround(Vector3 Point, Vector3 Axis, float Angle) {
		_camera.rotateAround(Point, Axis, Angle);
	}
	
	public void Translate(float X, float Y, float Z) {
		_camera.translate(X,Y,Z);
	}
	
	public Ray GetPickRay(float screenX, float screenY) {
		// The ray runs from the camera through the given screen point and uses the matrices from
		// the last Update, so call Update after moving the camera.
		return _camera.getPickRay(screenX, screenY);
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
	
	public void Update() {
		_camera.update();
	}

	public void Update2(boolean UpdateFrustum) {
		_camera.update(UpdateFrustum);
	}
	
	/**
	 * Returns the internal object.
	 */
	public PerspectiveCamera getInternalObject() {
		return _camera;
	}		
}
