package anywheresoftware.b4a.libgdx.box2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.utils.lgArray;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.SharedLibraryLoader;

/**
 * The world class manages all physics entities, dynamic simulation, and asynchronous queries.
 */
@BA.ShortName("lgBox2DWorld")

public final class lgWorld implements Disposable {
	/**
	 * Encapsulated box2d world.
	 */
	private World _world = null;
	/**
	 * This is set only by Initialize. SetContactFilter builds its event name from it, so that
	 * method must be called after Initialize.
	 */
	private String _eventPrefix;
	// --- Static types connector for lgWorld, those are original enums in libGDX
    public static final BodyDef.BodyType BODYTYPE_Static = BodyDef.BodyType.StaticBody;
    public static final BodyDef.BodyType BODYTYPE_Kinematic = BodyDef.BodyType.KinematicBody;
    public static final BodyDef.BodyType BODYTYPE_Dynamic = BodyDef.BodyType.DynamicBody;
    public static final JointDef.JointType JOINTTYPE_Unknown = JointDef.JointType.Unknown;
    public static final JointDef.JointType JOINTTYPE_DistanceJoint = JointDef.JointType.DistanceJoint;
    public static final JointDef.JointType JOINTTYPE_FrictionJoint = JointDef.JointType.FrictionJoint;
    public static final JointDef.JointType JOINTTYPE_GearJoint = JointDef.JointType.GearJoint;
    public static final JointDef.JointType JOINTTYPE_MouseJoint = JointDef.JointType.MouseJoint;
    public static final JointDef.JointType JOINTTYPE_PrismaticJoint = JointDef.JointType.PrismaticJoint;
    public static final JointDef.JointType JOINTTYPE_PulleyJoint = JointDef.JointType.PulleyJoint;
    public static final JointDef.JointType JOINTTYPE_RevoluteJoint = JointDef.JointType.RevoluteJoint;
    public static final JointDef.JointType JOINTTYPE_RopeJoint = JointDef.JointType.RopeJoint;
    public static final JointDef.JointType JOINTTYPE_WeldJoint = JointDef.JointType.WeldJoint;
    public static final JointDef.JointType JOINTTYPE_WheelJoint = JointDef.JointType.WheelJoint;
    public static final Shape.Type SHAPETYPE_Circle = Shape.Type.Circle;
    public static final Shape.Type SHAPETYPE_Chain = Shape.Type.Chain;
    public static final Shape.Type SHAPETYPE_Edge = Shape.Type.Edge;
    public static final Shape.Type SHAPETYPE_Polygon = Shape.Type.Polygon;
	static {
		// The static block loads the native Box2D library once, when the class is first used. No
		// World can be created, and no static World method called, until this has run.
		new SharedLibraryLoader().load("gdx-box2d");
	}
	/**
	 * Initializes the World object with the given gravity.<br />
	 * Use the 'EvtPrefix' to attach the collision events (i.e "World_BeginContact" [World is the 'EvtPrefix']).<br />
	 * If the event exists the next events will be fired: 
	 * <li>Event_BeginContact(Contact As lgBox2DContact)
	 * <li>Event_EndContact(Contact As lgBox2DContact)
	 * <li>Event_PreSolve (Contact As lgBox2DContact, OldManifold As lgBox2DManifold)
	 * <li>Event_PostSolve (Contact As lgBox2DContact, Impulse As lgBox2DContactImpulse)
	 * 
	 * @param ba The calling BA.
	 * @param Gravity The world's gravity
	 * @param DoSleep Improves performance; bodies can sleep
	 * @param EvtPrefix 'Collision' common 'event prefix'
	 */
	public final void Initialize(final BA ba, Vector2 Gravity, boolean DoSleep, String EvtPrefix) {
		// The guard stops a second native world from leaking the first. dispose() clears _world,
		// so a disposed object can be initialized again.
		if (IsInitialized())
			throw new RuntimeException("Box2DWorld already initialized.");
		// With DoSleep true, bodies at rest stop being simulated until something wakes them.
		_world = new World(Gravity, DoSleep);
		// EvtPrefix must not be null. An empty prefix still works but produces names like
		// "_begincontact".
		_eventPrefix = EvtPrefix.toLowerCase(BA.cul);
		// -- Contact Listener
		final String beginSub = _eventPrefix + "_begincontact";
		// As an example, the prefix "World" gives "world_begincontact", "world_endcontact",
		// "world_presolve" and "world_postsolve".
		final String endSub = _eventPrefix + "_endcontact";
		final String preSolveSub = _eventPrefix + "_presolve";
		final String postSolveSub = _eventPrefix + "_postsolve";
		// Sub existence is checked only once, here. Contact callbacks fire many times per Step,
		// and subs added later are never raised.
		final boolean beginExists = ba.subExists(beginSub);
		final boolean endExists = ba.subExists(endSub);
		final boolean preSolveExists = ba.subExists(preSolveSub);
		final boolean postSolveExists = ba.subExists(postSolveSub);
		// The listener is always installed, even with no matching subs. In that case each callback
		// only tests its flag.
		_world.setContactListener(new ContactListener() {
			// Contact events are raised from inside Step while the world is locked. Handlers must
			// not create or destroy bodies or joints. Record the objects instead and act after
			// Step returns.
			@Override
			public final void beginContact(Contact Contact) { if (beginExists) ba.raiseEvent(this, beginSub, Contact); }
			@Override
			public final void endContact(Contact Contact) { if (endExists) ba.raiseEvent(this, endSub, Contact); }

			// This event fires before the solver runs, and OldManifold is the manifold from the
			// previous step.
			@Override
			public final void preSolve(Contact Contact, Manifold OldManifold) { if (preSolveExists) ba.raiseEvent(this, preSolveSub, Contact,OldManifold); }

			// This event fires after the solver runs, and Impulse carries the impulses it applied.
			@Override
			public final void postSolve(Contact Contact, ContactImpulse Impulse) { if (postSolveExists) ba.raiseEvent(this, postSolveSub, Contact, Impulse); }
		});
	}
	/**
	 * Checks whether the world has been initialized.
	 */
	public final boolean IsInitialized() {
		// Every other instance method dereferences _world, so it needs this to be true.
		return (_world != null);
	}
	/**
	 * Enable/disable continuous physics. For testing.
	 * 
	 * @param Enable true if needed.
	 */
	public final void SetContinuousPhysics(boolean Enable) {_world.setContinuousPhysics(Enable);}
	/**
	 * Create a rigid body given a definition. No reference to the definition is retained.<br />
	 * <br /><br /><b>Warning</b>: This function is locked during callbacks.
	 * 
	 * @param Def The body definition.
	 * @return The created body.
	 */
	public final Body CreateBody(BodyDef Def) {return _world.createBody(Def);}
	/**
	 * Returns the number of rigid bodies in the world.
	 */
	public final int getBodyCount() {return _world.getBodyCount();}
	/**
	 * Returns all bodies in the world.
	 * 
	 * @param Bodies The vector-like container to store all bodies.
	 */
	public final void GetAllBodies(lgArray Bodies) {_world.getBodies(Bodies.getInternalObject());}
	/**
	 * Destroy a rigid body.<br />
	 * <br /><br /><b>Warning</b>: This automatically deletes all associated joints and contacts.<br />
	 * <br /><br /><b>Note</b>: This destroys the body's fixtures. 
	 * <b>Any underlying native fixture objects retained in Java become invalid</b>.<br />
	 * <br /><br /><b>Warning</b>: This function is locked during callbacks.
	 * 
	 * @param Body The body to destroy.
	 */
	public final void DestroyBody(Body Body) {_world.destroyBody(Body);}
	/**
	 * Create a joint to constrain bodies together. No reference to the definition is retained. This 
	 * may cause the connected bodies to cease colliding.<br />
	 * <br /><br /><b>Warning</b>: This function is locked during callbacks.
	 * 
	 * @param Def The joint definition.
	 * @return The created joint.
	 */
	public final Joint CreateJoint(JointDef Def) {  return _world.createJoint(Def); }                                                        
	/**
	 * Get the number of joints in the world.
	 */
	public final int getJointCount() {return _world.getJointCount();} 
	/**
	 * Returns the list of all joints in the world.
	 * 
	 * @param Joints The vector-like container to store all joints.
	 */
	public final void GetAllJoints(lgArray Joints) {_world.getJoints(Joints.getInternalObject());}                                                        
	/**
	 * Destroy a joint. This may cause the connected bodies to begin colliding.<br />
	 * <br /><br /><b>Warning</b>: This function is locked during callbacks.
	 * 
	 * @param Joint The joint to destroy.
	 */
	public final void DestroyJoint(Joint Joint) {_world.destroyJoint(Joint);}
	/**
	 * Gets all contacts in the world.
	 */
	public final lgArray GetAllContacts() {return new lgArray(_world.getContactList());}
	/**
	 * Get the number of contacts (each may have 0 or more contact points).
	 */
	public final int getContactCount() {return _world.getContactCount();}
	/**
	 * Registers a contact filter that raises an event to decide whether two fixtures collide.<br />
	 * The event prefix of the world is used to form the filter event name.
	 * <li>Event name for Filter event looks like this: Event_ShouldCollide (Fixture1 As lgBox2DFixture, Fixture2 As lgBox2DFixture)
	 * 
	 * @param ba The main application object.
	 */
	public final void SetContactFilter(BA ba) {_world.setContactFilter(new lgContactFilter(ba, _eventPrefix + "_shouldcollide"));}                                                        
	/**
	 * The proxy count is the number of broad-phase proxies.
	 */
	public final int getProxyCount() {return _world.getProxyCount();}
	/**
	 * Query the world for all fixtures that potentially overlap the provided AABB. <br />
	 * The callback sub receives (Fixture As lgBox2DFixture) and returns a Boolean.<br />
	 * <br /><br /><b>Warning</b> The user cannot modify the world inside the callback. 
	 * instead you 'mark' the destroying, etc objects, and when the call returns, destroy the 
	 * 'marked' objects accordingly.
	 * 
	 * @param Callback The callback will be called for each fixture in the AABB.
	 * @param lowerX The lower x bound.
	 * @param lowerY The lower y bound.
	 * @param upperX The upper x bound.
	 * @param upperY The upper y bound.
	 */
	public final void QueryAABB(lgQueryCallback Callback, float lowerX, float lowerY, float upperX, float upperY) {_world.QueryAABB(Callback, lowerX,lowerY, upperX, upperY);}
	/**
	 * Ray-cast the world for all fixtures in the path of the ray. Your callback controls whether you 
	 * get the closest point, any point, or n-points. The ray starts on point 1, and ends on point 2.<br />
	 * The callback sub receives (Fixture As lgBox2DFixture, Point As Vector2, Normal As Vector2, Fraction As Float) and returns a Float.<br />
	 * <br /><br /><b>Warning</b> The user cannot modify the world inside the callback. 
	 * instead you 'mark' the destroying, etc objects, and when the call returns, destroy the 
	 * 'marked' objects accordingly.
	 * 
	 * @param Callback A user implemented callback class.
	 * @param Point1 The ray starting point
	 * @param Point2 The ray ending point
	 */
	public final void RayCast(lgRayCastCallback Callback, Vector2 Point1, Vector2 Point2) {_world.rayCast(Callback, Point1, Point2);}
	/**
	 * Clear the forces on each body
	 */
	public final void ClearForces() {_world.clearForces();}   
	/**
	 * Returns true if the world flag for automatic force clearing is set.
	 */
	public final boolean getAutoClearForces() { return _world.getAutoClearForces(); }
	/**
	 * Set flag to control automatic forces clearing.
	 * 
	 * @param Flag true to clear forces automatically.
	 */
	public final void setAutoClearForces(boolean Flag) {_world.setAutoClearForces(Flag);}
	/**
	 * Get the world's gravity vector; set it with {@link lgWorld#setGravity}
	 */
	public final Vector2 getGravity() {return _world.getGravity();}
	/**
	 * Set the world's gravity vector; call the {@link lgWorld#getGravity} method to get 
	 * the current gravity vector.
	 */
	public final void setGravity(Vector2 Gravity) {_world.setGravity(Gravity);}
	/**
	 * Get the velocity threshold below which collisions, with restitution, will be treated 
	 * as inelastic.
	 */
	public static float getVelocityThreshold() {return World.getVelocityThreshold();}
	/**
	 * Set the velocity threshold below which collisions, with restitution, will be treated 
	 * as inelastic.
	 * 
	 * @param Threshold The velocity, in meters/second, below which collisions will be inelastic.
	 */
	public static void setVelocityThreshold(float Threshold) {World.setVelocityThreshold(Threshold);}
	/**
	 * Enable/disable warm starting. For testing.
	 * 
	 * @param Enable true if needed.
	 */
	public final void SetWarmStarting(boolean Enable) {_world.setWarmStarting(Enable);}
	/**
	 * Returns true if the world is locked, and if so it can't be modified.
	 */ 
	public final boolean IsLocked() { return _world.isLocked(); }
	/**
	 * Take a time step. This performs collision detection, integration, and constraint solution.
	 * If the frameRate is variable consider using a fixed time step "1f/60f" as argument.
	 * 
	 * @param TimeStep The amount of time to simulate, this shall be a fixed amount to avoid 
	 * letting the amount of time resolution affect behavior.
	 * @param VelocityIterations For the velocity constraint solver defines how much the constraint
	 *   is resolved and the quality of the simulation. <br />
	 *   Too many iterations cause a reduction in performance, too few result 
	 *   in a jittery simulation. More iterations are required to accurately 
	 *   solve complex situations.
	 * @param PositionIterations The position constraint solver defines how much the error is reduced
	 *   and the quality of the simulation. <br />
	 *   Too many iterations cause a reduction in performance, too few result 
	 *   in a jittery simulation. More iterations are required to accurately 
	 *   solve complex situations.
	 */
	public final void Step(float TimeStep, int VelocityIterations, int PositionIterations) {_world.step(TimeStep, VelocityIterations, PositionIterations);}
	/**
	 * Frees all resources of this world.
	 */
	@Override
	public final void dispose() {
		// This frees the native world. Bodies, fixtures and joints taken from it become invalid
		// and must not be used afterwards.
		_world.dispose();
		// Clearing the field makes IsInitialized() false and allows Initialize to be called again.
		_world = null;
	}
	/**
	 * Return the underlying "World" object.
	 */
	public final World getInternalObject() {return _world;}
	/**
	 * Contact filtering class.
	 */
	@BA.Hide
	public static class lgContactFilter implements ContactFilter {
		/**
		 * If this stays empty, shouldCollide always returns false and no pair of fixtures
		 * collides. SetContactFilter always passes a non-empty name such as "world_shouldcollide".
		 */
		private String callbackSub = "";
		private BA eventHost = null;
		public lgContactFilter(BA ba, String CallbackSub) {
			eventHost = ba;
			// The name is not lowercased here. SetContactFilter passes a prefix that Initialize
			// has already lowercased.
			callbackSub = CallbackSub;
		}
		@Override
		public  boolean shouldCollide(Fixture fixtureA, Fixture fixtureB) {
			// Installing this filter replaces Box2D's default category and mask filtering. The sub
			// must return a Boolean, and true lets the two fixtures collide.
			if (!callbackSub.equals(""))
				return (Boolean)eventHost.raiseEvent2(this, false, callbackSub, true, fixtureA, fixtureB);
			else
				return false;
		}
	}
}
