// Stand-in for the edition's actor hooks (the runtime's BA, the event prefix, the Draw event and the touch
// events) that the scene2d stand-ins in this package share: each holds one as its InputListnr and delegates to it.
package com.badlogic.gdx.scenes.scene2d.ui;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.scene2d.lgStage;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pools;

/** Raises "<prefix>_touchdown", "_touchup" and "_touchdragged" (x, y, pointer) on the actor it listens to, when those subs exist. */
public class ActorHooks extends InputListener {
	private BA ba;
	private String down = "", up = "", dragged = "";

	public void Initialize(BA ba, String EvtPrefix) {
		this.ba = ba;
		String prefix = EvtPrefix.toLowerCase(BA.cul);
		down = prefix + "_touchdown";
		up = prefix + "_touchup";
		dragged = prefix + "_touchdragged";
	}

	/** The actor's Initialize(BA, EvtPrefix): listens to the actor and returns its Draw event, "<prefix>_draw" when that sub exists, else "". */
	String attach(Actor actor, BA ba, String EvtPrefix) {
		Initialize(ba, EvtPrefix);
		actor.addListener(this);
		String draw = EvtPrefix.toLowerCase(BA.cul) + "_draw";
		return ba.subExists(draw) ? draw : "";
	}

	/** Stage() and Draw(lgSpriteBatch, float) of the stand-ins (Actors) that hold an ActorHooks. */
	public interface Hooked {
		/** A wrapper of the stage the actor is on, or null. */
		default lgStage Stage() {
			Actor actor = (Actor) this;
			return actor.getStage() == null ? null : new lgStage(actor.getStage());
		}

		default void Draw(lgSpriteBatch Batch, float ParentAlpha) {
			((Actor) this).draw(Batch.getInternalObject(), ParentAlpha);
		}
	}

	/** Fires a ChangeEvent on the actor; returns true when a listener cancelled it. */
	static boolean changed(Actor actor) {
		ChangeEvent event = Pools.obtain(ChangeEvent.class);
		boolean cancelled = actor.fire(event);
		Pools.free(event);
		return cancelled;
	}

	private Object raise(InputEvent event, String name, float x, float y, int pointer) {
		if (ba == null || !ba.subExists(name))
			return null;
		return ba.raiseEvent2(event.getListenerActor(), false, name, false, x, y, pointer);
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		Object ret = raise(event, down, x, y, pointer);
		// Up and dragged events only come to a listener that took the touch down.
		if (ret instanceof Boolean)
			return (Boolean) ret;
		return ba != null && (ba.subExists(up) || ba.subExists(dragged));
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		raise(event, up, x, y, pointer);
	}

	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		raise(event, dragged, x, y, pointer);
	}

	/** The click listener of Button and SelectBox; Initialize records the runtime and prefix (the wrappers pass ""). */
	public static class Click extends ClickListener {
		public BA ba;
		public String prefix = "";

		public void Initialize(BA ba, String EvtPrefix) {
			this.ba = ba;
			prefix = EvtPrefix;
		}
	}

	/** The flick-scroll listener of ScrollPane; Initialize records the runtime and prefix (the wrapper passes ""). */
	public static class Flick extends ActorGestureListener {
		public BA ba;
		public String prefix = "";

		public void Initialize(BA ba, String EvtPrefix) {
			this.ba = ba;
			prefix = EvtPrefix;
		}
	}
}
