/*
 * Adapts scene2d DragAndDrop to B4A events. Each registered actor is wrapped in an ActorSrc or
 * ActorTgt that raises lower-cased, prefixed events, and the wrapper is used as the event sender.
 * Initialize must run before AddSource or AddTarget, because it creates _dgdp and stores the BA
 * they hand to the wrappers. The maps from actor to wrapper let RemoveSource and RemoveTarget find
 * the registered object. The Payload returned by the start handler and the Boolean returned by the
 * drag handler feed back into libGDX's drag logic.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.badlogic.gdx.utils.ObjectMap;

@BA.ShortName("lgScn2DDragAndDrop")
public class lgDragAndDrop {
	protected DragAndDrop _dgdp = null;
	/**
	 * Keyed by actor. Adding the same actor twice overwrites its entry, so the first wrapper stays
	 * registered with DragAndDrop but can no longer be removed by actor.
	 */
	private ObjectMap sourceMap = new ObjectMap(); 
	private ObjectMap targetMap = new ObjectMap();
	private BA ba;
	
	public void Initialize(BA ba) {
		_dgdp = new DragAndDrop();
		this.ba = ba;
	}
	public boolean IsInitialized() {
		return _dgdp != null;
	}
	public void AddSource(Actor Source, String EvtPrefix) {
		ActorSrc src = new ActorSrc(Source);
		src.ba = ba;
		// For a prefix such as "Drag" the events become "drag_srcdragstart" and
		// "drag_srcdragstop".
		EvtPrefix = EvtPrefix.toLowerCase(BA.cul);
		src.startEvent = EvtPrefix+ "_srcdragstart";
		src.stopEvent = EvtPrefix + "_srcdragstop";
		this._dgdp.addSource(src);
		sourceMap.put(Source, src);
	}
	public void AddTarget(Actor Target, String EvtPrefix) {
		ActorTgt tgt = new ActorTgt(Target);
		tgt.ba = ba;
		EvtPrefix = EvtPrefix.toLowerCase(BA.cul);
		tgt.dragEvent = EvtPrefix + "_tgtdrag";
		tgt.dropEvent = EvtPrefix + "_tgtdrop";
		tgt.resetEvent = EvtPrefix + "_tgtreset";
		this._dgdp.addTarget(tgt);
		targetMap.put(Target, tgt);
	}
	public void RemoveSource(Actor Source) {
		// An actor that was never added, or was already removed, is ignored.
		Object obj = sourceMap.get(Source, null);
		if (obj != null) {
			this._dgdp.removeSource((DragAndDrop.Source) obj);
			sourceMap.remove(Source);
		}
	}
	public void RemoveTarget(Actor Target) {
		Object obj = targetMap.get(Target, null);
		if (obj != null) {
			this._dgdp.removeTarget((DragAndDrop.Target) obj);
			targetMap.remove(Target);
		}
	}
	/**
	 * The value is half the side of the square within which movement still counts as a tap rather
	 * than a drag.
	 */
	public void setTapSquareSize(float HalfTapSquareSize) {
		this._dgdp.setTapSquareSize(HalfTapSquareSize);
	}
	public void KeepWithinStage(boolean Enabled) {
		this._dgdp.setKeepWithinStage(Enabled);
	}
	public Actor getDragActor() {
		return _dgdp.getDragActor();
	}
	public boolean IsDragging() {
		return _dgdp.isDragging();
	}
	public void SetDragActorPosition(float DragActorX, float DragActorY) {
		_dgdp.setDragActorPosition(DragActorX, DragActorY);
	}
	/**
	 * The value is in milliseconds.
	 */
	public void setDragTime(int DragMillis) {
		this._dgdp.setDragTime(DragMillis);
	}
	public void SetTouchOffset(float touchOffsetX, float touchOffsetY) {
		_dgdp.setTouchOffset(touchOffsetX, touchOffsetY);
	}
	public void setCancelTouchFocus(boolean CancelTouchFocus) {
		_dgdp.setCancelTouchFocus(CancelTouchFocus);
	}
	//Source
	@BA.Hide
	public static class ActorSrc extends DragAndDrop.Source {
		private String startEvent,stopEvent;
		private BA ba;
		public ActorSrc (Actor actor) {
			super(actor);
		}
		@Override
		public DragAndDrop.Payload dragStart (InputEvent event, float x, float y, int pointer) {
			// The handler's result is cast to Payload, so it must return a Payload or nothing. A
			// null payload means libGDX starts no drag, and any other type fails the cast.
			return (DragAndDrop.Payload) ba.raiseEvent2(this, false, startEvent, false, event, x, y, pointer);
		}

		@Override
		public void dragStop (InputEvent event, float x, float y, int pointer, DragAndDrop.Payload payload, DragAndDrop.Target target) {
			// The target argument is the target's actor, or null when the drag ended over no
			// registered target.
			ba.raiseEvent2(this, false, stopEvent, false, event, target == null ? null : target.getActor(), x, y, pointer, payload);
		}
	}
	//Target
	@BA.Hide
	public static class ActorTgt extends DragAndDrop.Target {
		private BA ba;
		private String dragEvent,resetEvent,dropEvent;
		public ActorTgt (Actor actor) {
			super(actor);
		}
		@Override
		public boolean drag (DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
			Object obj = ba.raiseEvent2(this, false, dragEvent, false, source == null ? null : source.getActor(), payload, x, y, pointer);
			// A handler that returns nothing yields false, which rejects the payload over this
			// target; a non-Boolean result fails the cast.
			return obj != null ? (Boolean)obj : false;
		}
		@Override
		public void reset (DragAndDrop.Source source, DragAndDrop.Payload payload) {
			// The source actor is passed, or null if there is no source, along with the payload
			// being dragged.
			ba.raiseEvent2(this, false, resetEvent, false, source == null ? null : source.getActor(), payload);
		}
		@Override
		public void drop (DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
			// Receives the source actor, the payload and the drop position with its pointer index.
			ba.raiseEvent2(this, false, dropEvent, false, source == null ? null : source.getActor(), payload, x, y, pointer);
		}
	}
}
