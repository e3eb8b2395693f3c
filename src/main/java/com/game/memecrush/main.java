/*
 * Runs a tile-matching puzzle game inside an Android activity built on the B4A runtime and its
 * libGDX wrapper. The lifecycle code creates a process-wide BA, waits for the first layout, then
 * raises the "globals", "activity_create" and "activity_resume" events, which reach the
 * underscore-prefixed static subs below. Activity_create embeds a libGDX surface whose events use
 * the "LG" prefix, plus banner and interstitial ads. lg_create loads assets and settings, and
 * lg_render picks the splash screen, main menu or gameplay loop each frame from _splashscreendone
 * and _gamerunning. Touches come in through ip_touchdown and are routed by the same flags. Game
 * state sits in static fields and in instance fields reached through mostCurrent, and settings
 * persist to settings.dat.
 */
package com.game.memecrush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;

import com.badlogic.gdx.graphics.Color;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The visible instance. onCreate and onResume set it and onPause clears it; every game sub
	 * reaches its instance fields through it, so those subs need a live activity.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a measured width, and reset by each onCreate so the
	 * new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes. It decides whether onCreate builds
	 * processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that _process_globals runs once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; a later onCreate finishes
     * it so two copies don't stay alive.
     */
    public static WeakReference<Activity> previousOne;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first creation in the process builds the shared BA and records the display density.
        // Later creations reuse processBA and finish a leftover paused instance instead.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.game.memecrush", "com.game.memecrush.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
               BA.LogInfo("Killing previous instance (main).");
               p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Android needs requestFeature before any content is set, so the title removal and
		// fullscreen flags come before setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		mostCurrent = this;
        // Clears the shared activity BA until afterFirstLayout builds one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The poll is posted here only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a non-zero width, pins the layout params to
	 * the measured size, then calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view hasn't been measured yet, so position and percentage
			// calculations would be wrong.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the measured size into the layout params, so later percentage-based view
			// placement works from these numbers.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and wrapper, then raises, in this order, globals,
	 * activity_create and activity_resume. _activity_create calls Initialize on lists that
	 * _globals allocates, so globals must run first.
	 */
	private void afterFirstLayout() {
        // A newer instance may have taken over during the layout wait; in that case this one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.game.memecrush", "com.game.memecrush.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity will add.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode runtime path: raises SHELL on the first run and CREATE with the runtime
        // objects, then re-binds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.game.memecrush.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen the true value.
		isFirst = false;
		// Checked again because activity_create runs user code, and this instance may stop being
		// mostCurrent during it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt through reflection on API 11 and later, so items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Creates the list on first use. Items keep their insertion order, which onCreateOptionsMenu
	 * uses to build the menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick sub exists, gives the
	 * hook a chance to take over, then adds each stored item with a click listener. It returns
	 * false only when no items were added.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
			 			android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventname>_click" with the event name lower-cased under BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button has the id android.R.id.home; it is routed to activity_actionbarhomeclick
    // and consumed.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Returns true after running the hook, so the menu is always shown.
 */
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The event is raised only when a matching sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event from the UI thread with the item title as sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached results of subExists; null means the lookup hasn't been done yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * A hook that returns true consumes the key. Otherwise, when activity_keypress exists, Back on
	 * API 18+ is queued and consumed at once, and other keys are handled synchronously.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// The queued runnable calls runDirectly later, so a false result still finishes the
			// activity through the finish call there rather than through super.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Only a true result consumes the key; otherwise the key falls through to the
				// system.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. False on Back finishes
		 * the activity. False on any other key returns false so the caller passes it on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown for activity_keyup, without the queued path.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing more when no wrapper exists yet, which happens when the pause comes before the
     * first layout. Otherwise it dismisses dialogs, raises activity_pause with the finishing flag,
     * marks the process paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that isn't finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * activityBA is null on the first resume, because afterFirstLayout raises that resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which allocates all instance objects and resets the static
	 * state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Permissions and grantResults are read index by index, so both arrays are taken to have the
     * same length.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // Each permission raises its own event.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);    
        }
        
    }
    /**
     * True between a create or resume and the next pause.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }
    /**
     * Runs _process_globals at most once; any checked exception it throws is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun == false) {
            processGlobalsRun = true;
            try {
                _process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _surface = null;
public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _file_settings = null;
/**
 * Per-frame gravity step at 60 fps, set to 0.501 in _globals and multiplied by _fpsscale wherever
 * it is used.
 */
public static float _c_gravity = 0f;
/**
 * Virtual viewport width in game units; the camera, layout and touch mapping all use 720 wide.
 */
public static int _vpw = 0;
/**
 * Virtual height. _globals sets 1134, and activity_create replaces it so the aspect ratio matches
 * the screen.
 */
public static int _vph = 0;
/**
 * Frame counter. Each draw path adds one per frame, and it drives the sine animations and the
 * _waitforframe deadlines.
 */
public static int _frames = 0;
public static int _aframe = 0;
/**
 * Frame number at which a pending step is allowed: the splash ends, a selection auto-pops, or the
 * game-over buttons become active.
 */
public static int _waitforframe = 0;
/**
 * Frame-time multiplier relative to 60 fps, clamped to 0.7..1.6 in lg_render.
 */
public static float _fpsscale = 0f;
/**
 * Decoration sprites along the top of the screen.
 */
public anywheresoftware.b4a.objects.collections.List _minispritelist = null;
/**
 * Sprites flying across the main menu.
 */
public anywheresoftware.b4a.objects.collections.List _spritelist = null;
/**
 * Popped tiles falling off the screen.
 */
public anywheresoftware.b4a.objects.collections.List _deadspritelist = null;
/**
 * Floating score texts.
 */
public anywheresoftware.b4a.objects.collections.List _scoreslist = null;
public anywheresoftware.b4a.libgdx.LibGDX _lgdx = null;
public anywheresoftware.b4a.libgdx.graphics.lgGL _gl = null;
public anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera _camera = null;
public anywheresoftware.b4a.libgdx.input.lgInputProcessor _lgdx_ip = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _img_backing = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _img_foregnd = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _img_gobacking = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _img_logo = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _img_bline = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _img_sprites = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureRegion _blineregion = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureRegion _sprites_region = null;
/**
 * Filled by Split in lg_create; row 0 holds the four border pieces drawn by _drawborder.
 */
public anywheresoftware.b4a.libgdx.graphics.lgTextureRegion[][] _img_blineframes = null;
/**
 * Filled by Split in lg_create. [0][k] is the image for tile type k+1, so types run 1..5.
 */
public anywheresoftware.b4a.libgdx.graphics.lgTextureRegion[][] _spriteframes = null;
public anywheresoftware.b4a.libgdx.graphics.lgBitmapFont _bitmapfont = null;
public anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch _batch = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _snd_select = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _snd_pop = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _snd_ting = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _snd_superpop = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _snd_warning = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _snd_gameover = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _snd_fanfare = null;
public anywheresoftware.b4a.libgdx.audio.lgMusic _snd_music = null;
public anywheresoftware.b4a.libgdx.audio.lgMusic _snd_music1 = null;
public anywheresoftware.b4a.libgdx.audio.lgMusic _snd_music2 = null;
public main._typmenuitem _btn_startgame = null;
public main._typmenuitem _btn_sound = null;
public main._typmenuitem _btn_music = null;
public main._typmenuitem _btn_moregames = null;
public main._typmenuitem _btn_logo = null;
public main._typmenuitem _btn_playstore = null;
public main._typmenuitem _btn_playstore2 = null;
public main._typmenuitem _btn_playagain = null;
public main._typmenuitem _btn_resetscore = null;
public main._typmenuitem _btn_chgmusic = null;
public main._typmenuitem _btn_mainmenu = null;
/**
 * The board is _gxmax columns by _gymax rows, 6 by 9.
 */
public static int _gxmax = 0;
public static int _gymax = 0;
/**
 * Indexed [column][row]; row 0 is the bottom row, because y grows upward in the virtual space.
 */
public main._typcell[][] _grid = null;
/**
 * The board's bottom-left corner is at (100, 75), and each cell is 90 units square.
 */
public static int _boardleft = 0;
public static int _boardbottom = 0;
public static int _cellsize = 0;
/**
 * Tile type that a flood-fill selection grows over.
 */
public static int _seedtype = 0;
/**
 * Points the current selection will award. The gameplay loop recomputes it each frame while cells
 * are selected.
 */
public static int _worth = 0;
public static int _score = 0;
public static boolean _gamerunning = false;
public static boolean _splashscreendone = false;
public static boolean _gameover = false;
public static boolean _gamepaused = false;
/**
 * Number of cells in the current selection; 0 means nothing is selected.
 */
public static int _selected = 0;
public static int _eachworth = 0;
public static int _highscore = 0;
/**
 * Seconds left in the round; it starts at 60 and counts down by real frame time.
 */
public static float _countdown = 0f;
/**
 * Next whole second at which a warning beep plays; it starts at 10.
 */
public static float _warningcount = 0f;
public static boolean _musicplaying = false;
public static boolean _soundplaying = false;
/**
 * Selected music track, 1 or 2, persisted with the settings.
 */
public static int _track = 0;
/**
 * Horizontal offset for sliding the high-score text; a reset sets it to -_vpw and the splash
 * screen steps it back to 0.
 */
public static int _dx = 0;
/**
 * The board's vertical drop-in offset and speed. setuplevel starts the offset at one screen height
 * and dropdownboard brings it to 0.
 */
public static float _offsety = 0f;
public static float _offsetymy = 0f;
public AdViewWrapper _b = null;
public AdViewWrapper.InterstitialAdWrapper _iad = null;
/**
 * Adds the libGDX view over the whole activity, derives _vph from the real aspect ratio,
 * initializes the sprite lists and places a banner along the bottom. It then starts loading the
 * interstitial.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
double _ad_height =0;
mostCurrent._surface = mostCurrent._lgdx.InitializeView(mostCurrent.activityBA,"LG");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._surface.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Keeps the virtual space at the screen's aspect ratio: a 1080 by 1920 activity gives
// 720*1920/1080 = 1280.
_vph = (int) (anywheresoftware.b4a.keywords.Common.Round((_vpw*mostCurrent._activity.getHeight())/(double)mostCurrent._activity.getWidth()));
mostCurrent._minispritelist.Initialize();
mostCurrent._spritelist.Initialize();
mostCurrent._deadspritelist.Initialize();
mostCurrent._scoreslist.Initialize();
mostCurrent._b.Initialize(mostCurrent.activityBA,"B","YOUR_BANNER_AD_UNIT_ID");
// Banner height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
// Screens under 6 inches get a 32 dip banner in landscape (width greater than height) and 50 dip
// in portrait; larger screens get 90 dip.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_ad_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_ad_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
_ad_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// The banner spans the full width, and its top edge sits one banner height above the bottom.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._b.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_ad_height),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_ad_height));
mostCurrent._b.LoadAd();
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(mostCurrent._b));
mostCurrent._iad.Initialize(mostCurrent.activityBA,"IAd","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._iad.LoadAd();
// The ready flag is read right after the first request; a second request is made when it isn't
// ready.
if (mostCurrent._iad.getReady()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._iad.LoadAd();
 };
return "";
}
/**
 * The return value feeds runDirectly in the host: true consumes the key. Back dismisses the
 * splash, leaves or abandons a game in progress, or asks whether to exit from the menu. Other keys
 * return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
Object _response = null;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (anywheresoftware.b4a.keywords.Common.Not(_splashscreendone)) { 
_splashscreendone = anywheresoftware.b4a.keywords.Common.True;
return anywheresoftware.b4a.keywords.Common.True;
}else if(_gamerunning==anywheresoftware.b4a.keywords.Common.True) { 
_gamepaused = anywheresoftware.b4a.keywords.Common.True;
_playsound(mostCurrent._snd_select);
if (_gameover==anywheresoftware.b4a.keywords.Common.False) { 
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Return to main menu?"),BA.ObjectToCharSequence(""),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if ((_response).equals((Object)(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
_gamerunning = anywheresoftware.b4a.keywords.Common.False;
_score = (int) (0);
// _gamerunning false with _gameover true makes lg_render draw the main menu next frame.
_gameover = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_gamerunning = anywheresoftware.b4a.keywords.Common.False;
_score = (int) (0);
_gameover = anywheresoftware.b4a.keywords.Common.True;
 };
_gamepaused = anywheresoftware.b4a.keywords.Common.False;
_playsound(mostCurrent._snd_select);
return anywheresoftware.b4a.keywords.Common.True;
 }else {
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do you want to Exit ?"),BA.ObjectToCharSequence("Attention!"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if ((_response).equals((Object)(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
if (mostCurrent._iad.getReady()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._iad.Show();
 }else {
mostCurrent._iad.LoadAd();
 };
// Yes returns false: in the host, a false result for the back key finishes the activity.
return anywheresoftware.b4a.keywords.Common.False;
 }else {
// No returns true, as the "Return to main menu?" branch does: the key is consumed and the game
// stays open.
return anywheresoftware.b4a.keywords.Common.True;
 }
 }
 };
// Keys other than Back aren't consumed.
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The libGDX object is paused or resumed only once it has been initialized, since these events can
// come before the surface exists.
if (mostCurrent._lgdx.IsInitialized()) { 
mostCurrent._lgdx.Pause();};
return "";
}
public static String  _activity_resume() throws Exception{
if (mostCurrent._lgdx.IsInitialized()) { 
mostCurrent._lgdx.Resume();};
return "";
}
/**
 * Adds one decoration sprite of random type 1..5 at the given virtual point; Rnd's upper bound is
 * exclusive.
 */
public static String  _addminisprite(float _xx,float _yy) throws Exception{
main._typsprite _sc = null;
_sc = new main._typsprite();
_sc.Initialize();
_sc.x = _xx;
_sc.y = _yy;
_sc.ftype = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (6));
mostCurrent._minispritelist.Add((Object)(_sc));
return "";
}
/**
 * Fills each empty cell in the top row with a random type and a start offset dy between 90 and 269
 * units. The new tile is drawn above its slot and falls in through dropblocksintospaces.
 */
public static String  _addnewspritestotopofboard() throws Exception{
int _ix = 0;
{
final int step3 = 1;
final int limit3 = (int) (_gxmax-1);
for (_ix = (int) (0) ; (step3 > 0 && _ix <= limit3) || (step3 < 0 && _ix >= limit3); _ix = ((int)(0 + _ix + step3)) ) {
if (mostCurrent._grid[_ix][(int) (_gymax-1)].typ==0) { 
mostCurrent._grid[_ix][(int) (_gymax-1)].typ = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (6));
mostCurrent._grid[_ix][(int) (_gymax-1)].dy = anywheresoftware.b4a.keywords.Common.Rnd(_cellsize,_cellsize*3);
 };
 }
};
return "";
}
/**
 * Places the text centered above the cell and gives it 50 frames of life. Cell (2,3) gives x =
 * 100+180+45 = 325 and y = 75+270+90 = 435.
 */
public static String  _addscoremessage(int _amount,int _ixx,int _iyy) throws Exception{
main._typscore _sc = null;
_sc = new main._typscore();
_sc.Initialize();
_sc.x = (float) (_boardleft+(_cellsize*_ixx)+(_cellsize/(double)2));
_sc.y = (float) (_boardbottom+(_cellsize*_iyy)+_cellsize);
_sc.amount = _amount;
_sc.life = (int) (50);
mostCurrent._scoreslist.Add((Object)(_sc));
return "";
}
/**
 * Turns a popped tile into a falling sprite at the cell's position, with sideways speed -5..4 and
 * upward speed 10 that gravity bends into an arc. Empty cells (type 0) are skipped.
 */
public static String  _addtodeadlist(int _ftype,int _ixx,int _iyy) throws Exception{
main._typsprite _sc = null;
if (_ftype>0) { 
_sc = new main._typsprite();
_sc.Initialize();
_sc.x = (float) (_boardleft+(_cellsize*_ixx));
_sc.y = (float) (_boardbottom+(_cellsize*_iyy));
_sc.mx = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (-5),(int) (5)));
_sc.my = (float) (10);
_sc.ftype = _ftype;
mostCurrent._deadspritelist.Add((Object)(_sc));
 };
return "";
}
public static String  _b_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("B Dismissed");
return "";
}
public static String  _b_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("B failed: "+_errorcode);
return "";
}
/**
 * After a banner arrives, the game surface is re-added with its height cut by the banner height,
 * so the two don't overlap.
 */
public static String  _b_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("B received");
mostCurrent._surface.RemoveView();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._surface.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._b.getObject().getLayoutParams().height));
anywheresoftware.b4a.keywords.Common.Log("Activity Changed");
return "";
}
/**
 * Hit test in virtual units. The x band is centered on the screen, from vpw*(1-wide) to vpw*wide,
 * so wide 0.8 gives 144..576 whatever the button's x. The y band runs from 15 below the text's cap
 * height under y to 15 above y. A hit plays the select sound.
 */
public static boolean  _buttonpressed(main._typmenuitem _b,int _tx,int _ty) throws Exception{
boolean _bp = false;
if (_tx>(_vpw*(1-_b.wide))&&_ty>(_b.y-_b.height-15)&&_tx<(_vpw*_b.wide)&&_ty<(_b.y+15)) { 
_bp = anywheresoftware.b4a.keywords.Common.True;
 };
if (_bp==anywheresoftware.b4a.keywords.Common.True) { 
_playsound(mostCurrent._snd_select);
 };
return _bp;
}
/**
 * Stops the current track, switches to track 1 when _which is 1 and to track 2 otherwise, updates
 * the label and saves. Playback restarts from play_music on a later frame.
 */
public static String  _changemusic(int _which) throws Exception{
mostCurrent._snd_music.Stop();
if (_which==1) { 
mostCurrent._snd_music = mostCurrent._snd_music1;
 }else {
mostCurrent._snd_music = mostCurrent._snd_music2;
 };
mostCurrent._btn_chgmusic.text = ">> Music Track "+BA.NumberToString(_which);
_track = _which;
_savesettings();
return "";
}
/**
 * Places every button as a fraction of _vph. _initbtn measures cap height with the font, so this
 * must run after the font is loaded, as lg_create does.
 */
public static String  _createbuttons() throws Exception{
_initbtn(mostCurrent._btn_startgame,(float) (1.2),"START GAME",(float) (_vpw*0.5),(float) (_vph*0.5),(float) (0.98));
_initbtn(mostCurrent._btn_sound,(float) (1),"SOUND",(float) (_vpw*0.5),(float) (_vph*0.35),(float) (0.8));
_initbtn(mostCurrent._btn_music,(float) (1),"MUSIC",(float) (_vpw*0.5),(float) (_vph*0.28),(float) (0.8));
_initbtn(mostCurrent._btn_moregames,(float) (0.8),"Game Options",(float) (_vpw*0.5),(float) (_vph*0.15),(float) (0.85));
_initbtn(mostCurrent._btn_playagain,(float) (0.7),"Play Again!",(float) (_vpw*0.5),(float) (_vph*0.45),(float) (0.8));
_initbtn(mostCurrent._btn_mainmenu,(float) (0.7),"Main Menu",(float) (_vpw*0.5),(float) (_vph*0.38),(float) (0.8));
_initbtn(mostCurrent._btn_resetscore,(float) (0.7),">> RESET Highscore",(float) (80),(float) (_vph*0.85),(float) (1));
_initbtn(mostCurrent._btn_chgmusic,(float) (0.7),">> Music Track 1",(float) (80),(float) (_vph*0.76),(float) (1));
_initbtn(mostCurrent._btn_logo,(float) (0.7),"logo",(float) (60),(float) (_vph*0.56),(float) (1));
_initbtn(mostCurrent._btn_playstore,(float) (0.7),">> Credit : Robin Grey &",(float) (80),(float) (_vph*0.23),(float) (1));
_initbtn(mostCurrent._btn_playstore2,(float) (0.7),">> Casey Lane",(float) (80),(float) (_vph*0.16),(float) (1));
// The logo's height is set to 20% of the screen, because the logo is drawn downward from its y and
// tapped on that area.
mostCurrent._btn_logo.height = (float) (_vph*0.2);
return "";
}
/**
 * Replaces the menu's flying sprites with 26 new ones, since the loop runs 0..25 inclusive.
 */
public static String  _createflyingsprites() throws Exception{
main._typsprite _sc = null;
int _n = 0;
mostCurrent._spritelist.Clear();
{
final int step2 = 1;
final int limit2 = (int) (25);
for (_n = (int) (0) ; (step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2); _n = ((int)(0 + _n + step2)) ) {
_sc = new main._typsprite();
_sc.Initialize();
_setuprandomsprite(_sc);
mostCurrent._spritelist.Add((Object)(_sc));
 }
};
return "";
}
/**
 * Seven decoration sprites at fixed x positions near the top of the screen.
 */
public static String  _createminisprites() throws Exception{
mostCurrent._minispritelist.Clear();
_addminisprite((float) (40),(float) (_vph*0.946));
_addminisprite((float) (140),(float) (_vph*0.931));
_addminisprite((float) (230),(float) (_vph*0.964));
_addminisprite((float) (330),(float) (_vph*0.964));
_addminisprite((float) (428),(float) (_vph*0.938));
_addminisprite((float) (540),(float) (_vph*0.955));
_addminisprite((float) (620),(float) (_vph*0.958));
return "";
}
/**
 * Sets the font to the button's scale before drawing, because drawshadowtext centers using the
 * current scale.
 */
public static String  _draw_button(main._typmenuitem _b,float _xs,float _ys,boolean _center) throws Exception{
mostCurrent._bitmapfont.Scale(_b.scale);
_drawshadowtext(_b.text,(int) (_b.x+_xs),(int) (_b.y+_ys),_center);
return "";
}
/**
 * Draws the results panel. Its buttons start bobbing once _frames passes _waitforframe.
 */
public static String  _draw_gameover_box() throws Exception{
float _yadj = 0f;
if (_frames>_waitforframe) { 
_yadj = (float) (anywheresoftware.b4a.keywords.Common.Sin((_frames-_waitforframe-1)/(double)12));
 };
mostCurrent._batch.DrawTex2(mostCurrent._img_gobacking,(float) (0.08*_vpw),(float) (0.28*_vph),(float) (0.84*_vpw),(float) (0.44*_vph));
mostCurrent._bitmapfont.Scale((float) (0.8));
_drawshadowtext("Game Over!",(int) (0.49*_vpw),(int) (_vph*0.66),anywheresoftware.b4a.keywords.Common.True);
// The record is updated while drawing. From the next frame _score equals _highscore, so the
// fanfare and the save happen once per new record.
if (_score>_highscore) { 
_highscore = _score;
_playsound(mostCurrent._snd_fanfare);
_savehighscore();
 };
mostCurrent._bitmapfont.Scale((float) (0.7));
// Equality also holds when the score ties the old high score, including 0 against 0.
if (_score==_highscore) { 
_drawshadowtext("NEW HIGH SCORE",(int) (_vpw/(double)2),(int) (_vph*0.58),anywheresoftware.b4a.keywords.Common.True);
 }else {
_drawshadowtext("SCORE",(int) (_vpw/(double)2),(int) (_vph*0.58),anywheresoftware.b4a.keywords.Common.True);
 };
_drawshadowtext(""+BA.NumberToString(_score),(int) (_vpw/(double)2),(int) (_vph*0.52),anywheresoftware.b4a.keywords.Common.True);
_draw_button(mostCurrent._btn_playagain,(float) (0),(float) (-_yadj*2),anywheresoftware.b4a.keywords.Common.True);
_draw_button(mostCurrent._btn_mainmenu,(float) (0),(float) (-_yadj*3),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Draws the menu inside one Begin/End batch. The title scale pulses at 1.4 plus or minus 0.05, and
 * each button bobs at its own sine rate.
 */
public static String  _draw_main_menu() throws Exception{
mostCurrent._batch.Begin();
_frames = (int) (_frames+1);
mostCurrent._batch.DrawTex2(mostCurrent._img_backing,(float) (-200),(float) (-200),(float) (_vpw+400),(float) (_vph+200));
_drawminisprites();
_drawflyingsprites();
mostCurrent._batch.DrawTex2(mostCurrent._img_foregnd,(float) (-200),(float) (-200),(float) (_vpw+400),(float) (_vph*0.6));
mostCurrent._bitmapfont.Scale((float) (1.4+anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)5)/(double)20));
_drawshadowtext("Troll Face",(int) (_vpw*0.45),(int) (_vph*0.78),anywheresoftware.b4a.keywords.Common.True);
_drawshadowtext("Crush",(int) (_vpw*0.65),(int) (_vph*0.7),anywheresoftware.b4a.keywords.Common.True);
_draw_button(mostCurrent._btn_startgame,(float) (0),(float) (-(anywheresoftware.b4a.keywords.Common.Sin((_frames+40)/(double)10)*4)),anywheresoftware.b4a.keywords.Common.True);
_draw_button(mostCurrent._btn_sound,(float) (0),(float) (-(anywheresoftware.b4a.keywords.Common.Sin((_frames)/(double)12)*2)),anywheresoftware.b4a.keywords.Common.True);
_draw_button(mostCurrent._btn_music,(float) (0),(float) ((anywheresoftware.b4a.keywords.Common.Sin((_frames)/(double)15)*2)),anywheresoftware.b4a.keywords.Common.True);
_draw_button(mostCurrent._btn_moregames,(float) (0),(float) ((anywheresoftware.b4a.keywords.Common.Sin((_frames)/(double)18)*2)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bitmapfont.Scale((float) (0.4));
_drawshadowtext("Copyright (2017)",(int) (_vpw*0.5),(int) (_vph*0.05),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._batch.End();
// The menu plays music at half volume; play_music adjusts the volume when coming from the splash
// screen's 0.2.
_play_music((float) (0.5));
return "";
}
/**
 * Draws the splash screen. While _frames is under 600 it shows a seconds countdown and ends the
 * splash once _frames passes _waitforframe.
 */
public static String  _draw_splash_screen() throws Exception{
int _yadj = 0;
_yadj = (int) (anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)10)*8);
mostCurrent._batch.Begin();
_frames = (int) (_frames+1);
// A tap adds 600 to _frames, so after any tap this block is skipped. That hides the countdown and
// stops the timed ending; the logo button or Back then ends the splash.
if (_frames<600) { 
mostCurrent._bitmapfont.Scale((float) (0.8));
// Seconds left, rounded: with 550 frames to go, 550/60 = 9.17 shows 9.
_drawshadowtext(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round((_waitforframe-_frames)/(double)60)),(int) (_vpw*0.5),(int) (_vph*0.69),anywheresoftware.b4a.keywords.Common.True);
if (_frames>_waitforframe) { 
_splashscreendone = anywheresoftware.b4a.keywords.Common.True;};
 };
mostCurrent._bitmapfont.Scale((float) (0.7));
_drawshadowtext("HighScore:"+BA.NumberToString(_highscore),(int) (_dx+60),(int) (_vph*0.95),anywheresoftware.b4a.keywords.Common.False);
// Slide the high score text back in after a reset
if (_dx!=0) { 
// From -720 at 16 units per frame, the text is back in 45 frames.
_dx = (int) (_dx+16);};
// Clamps overshoot when the start offset isn't a multiple of 16.
if (_dx>0) { 
_dx = (int) (0);};
_draw_button(mostCurrent._btn_resetscore,(float) (0),(float) (-_yadj),anywheresoftware.b4a.keywords.Common.False);
_draw_button(mostCurrent._btn_chgmusic,(float) (0),(float) (-_yadj),anywheresoftware.b4a.keywords.Common.False);
_draw_button(mostCurrent._btn_playstore,(float) (0),(float) (-_yadj/(double)2),anywheresoftware.b4a.keywords.Common.False);
_draw_button(mostCurrent._btn_playstore2,(float) (0),(float) (-_yadj/(double)2),anywheresoftware.b4a.keywords.Common.False);
// The logo's bottom-left corner is placed one logo height below the button's y, matching the hit
// area.
mostCurrent._batch.DrawTex(mostCurrent._img_logo,mostCurrent._btn_logo.x,mostCurrent._btn_logo.y-mostCurrent._btn_logo.height);
mostCurrent._bitmapfont.Scale((float) (0.7));
_drawshadowtext("Programming:",(int) (60),(int) (_vph*0.3),anywheresoftware.b4a.keywords.Common.False);
_drawshadowtext("Ver 1.0",(int) (60),(int) (_vph*0.08),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._batch.End();
_play_music((float) (0.2));
return "";
}
/**
 * Draws border piece _reg (0..3) for cell (ixx, iyy), shifted 10 units down and left.
 */
public static String  _drawborder(int _reg,int _ixx,int _iyy) throws Exception{
mostCurrent._batch.DrawRegion2(mostCurrent._img_blineframes[(int) (0)][_reg],(float) (_boardleft+_cellsize*_ixx-10),(float) (_boardbottom+_cellsize*_iyy-10),(float) (_cellsize),(float) (_cellsize));
return "";
}
public static String  _drawboundinglines() throws Exception{
int _ix = 0;
int _iy = 0;
{
final int step2 = 1;
final int limit2 = (int) (_gxmax-1);
for (_ix = (int) (0) ; (step2 > 0 && _ix <= limit2) || (step2 < 0 && _ix >= limit2); _ix = ((int)(0 + _ix + step2)) ) {
{
final int step3 = 1;
final int limit3 = (int) (_gymax-1);
for (_iy = (int) (0) ; (step3 > 0 && _iy <= limit3) || (step3 < 0 && _iy >= limit3); _iy = ((int)(0 + _iy + step3)) ) {
// Draw a border on each side of a selected cell that has no selected neighbour
if (mostCurrent._grid[_ix][_iy].selected) { 
// Side pieces: 1 is the bottom, 0 the top, 2 the left and 3 the right. Each edge test is checked
// first, so neighbours outside the grid are never read.
if (_iy==0 || mostCurrent._grid[_ix][_iy-1].selected==anywheresoftware.b4a.keywords.Common.False) { 
_drawborder((int) (1),_ix,_iy);};
if (_iy==_gymax-1 || mostCurrent._grid[_ix][_iy+1].selected==anywheresoftware.b4a.keywords.Common.False) { 
_drawborder((int) (0),_ix,_iy);};
if (_ix==0 || mostCurrent._grid[_ix-1][_iy].selected==anywheresoftware.b4a.keywords.Common.False) { 
_drawborder((int) (2),_ix,_iy);};
if (_ix==_gxmax-1 || mostCurrent._grid[_ix+1][_iy].selected==anywheresoftware.b4a.keywords.Common.False) { 
_drawborder((int) (3),_ix,_iy);};
 };
 }
};
 }
};
return "";
}
/**
 * Draws each menu sprite, then moves it with half gravity. A sprite that falls below y = -100 gets
 * a new random start.
 */
public static String  _drawflyingsprites() throws Exception{
main._typsprite _sc = null;
int _i = 0;
_sc = new main._typsprite();
_sc.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._spritelist.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_sc = (main._typsprite)(mostCurrent._spritelist.Get(_i));
if (_sc.y<-100) { 
_setuprandomsprite(_sc);};
mostCurrent._batch.DrawRegion2(mostCurrent._spriteframes[(int) (0)][(int) (_sc.ftype-1)],_sc.x,_sc.y,(float) (60),(float) (60));
_sc.my = (float) (_sc.my-(_c_gravity/(double)2)*_fpsscale);
_sc.x = (float) (_sc.x+_sc.mx*_fpsscale);
_sc.y = (float) (_sc.y+_sc.my*_fpsscale);
 }
};
return "";
}
/**
 * Each mini sprite is drawn 40 by 40 about origin (20,40), rotated by a swing of up to 8. The sign
 * flips per sprite, so neighbours sway in opposite directions.
 */
public static String  _drawminisprites() throws Exception{
main._typsprite _sc = null;
int _n = 0;
float _yadj = 0f;
_sc = new main._typsprite();
_yadj = (float) (anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)6)*8);
_sc.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._minispritelist.getSize()-1);
for (_n = (int) (0) ; (step3 > 0 && _n <= limit3) || (step3 < 0 && _n >= limit3); _n = ((int)(0 + _n + step3)) ) {
_sc = (main._typsprite)(mostCurrent._minispritelist.Get(_n));
mostCurrent._batch.DrawRegion3(mostCurrent._spriteframes[(int) (0)][(int) (_sc.ftype-1)],_sc.x,_sc.y,(float) (20),(float) (40),(float) (40),(float) (40),(float) (1),(float) (1),(float) (_yadj));
_yadj = (float) (-_yadj);
 }
};
return "";
}
/**
 * All score texts share one horizontal wobble of up to 5 units.
 */
public static String  _drawscoremessages() throws Exception{
main._typscore _sc = null;
int _i = 0;
float _offs = 0f;
_sc = new main._typscore();
_offs = (float) (anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)5)*5);
_sc.Initialize();
mostCurrent._bitmapfont.Scale((float) (0.6));
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._scoreslist.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_sc = (main._typscore)(mostCurrent._scoreslist.Get(_i));
_drawshadowtext(""+BA.NumberToString(_sc.amount),(int) (_sc.x+_offs),(int) (_sc.y),anywheresoftware.b4a.keywords.Common.True);
 }
};
return "";
}
/**
 * Centering subtracts half the text width at the font's current scale, so callers set the scale
 * first. A black copy is drawn at the point and a white copy 2 units left and 2 lower on top of
 * it.
 */
public static String  _drawshadowtext(String _txt,int _xx,int _yy,boolean _crentr) throws Exception{
float _adj = 0f;
if (_crentr==anywheresoftware.b4a.keywords.Common.True) { 
_adj = (float) (mostCurrent._bitmapfont.GetBounds(BA.ObjectToCharSequence(_txt)).Width/(double)2);
 };
mostCurrent._bitmapfont.Draw2(mostCurrent._batch,BA.ObjectToCharSequence(_txt),(float) (_xx-_adj-0),(float) (_yy),Color.BLACK);
mostCurrent._bitmapfont.Draw2(mostCurrent._batch,BA.ObjectToCharSequence(_txt),(float) (_xx-_adj-2),(float) (_yy-2),Color.WHITE);
return "";
}
/**
 * Draws board tiles offset by the board's drop-in _offsety, then the falling dead sprites, which
 * ignore that offset.
 */
public static String  _drawsprites() throws Exception{
float _bounce = 0f;
int _ix = 0;
int _iy = 0;
main._typsprite _sc = null;
int _i = 0;
// bounce swings between 0 and 2. A selected tile grows by 5*bounce and shifts by 2.5*bounce, so it
// stays centered: at bounce 2 it is 90 wide and starts 5 units lower-left.
_bounce = (float) (1+anywheresoftware.b4a.keywords.Common.Sin((_waitforframe-_frames-10)/(double)8));
{
final int step3 = 1;
final int limit3 = (int) (_gxmax-1);
for (_ix = (int) (0) ; (step3 > 0 && _ix <= limit3) || (step3 < 0 && _ix >= limit3); _ix = ((int)(0 + _ix + step3)) ) {
{
final int step4 = -1;
final int limit4 = (int) (0);
for (_iy = (int) (_gymax-1) ; (step4 > 0 && _iy <= limit4) || (step4 < 0 && _iy >= limit4); _iy = ((int)(0 + _iy + step4)) ) {
if (mostCurrent._grid[_ix][_iy].typ>0) { 
if (mostCurrent._grid[_ix][_iy].selected) { 
mostCurrent._batch.DrawRegion2(mostCurrent._spriteframes[(int) (0)][(int) (mostCurrent._grid[_ix][_iy].typ-1)],(float) (_boardleft+_cellsize*_ix-6-2.5*_bounce),(float) (_offsety+_boardbottom+_cellsize*_iy-6-2.5*_bounce),(float) (_cellsize-10+5*_bounce),(float) (_cellsize-10+5*_bounce));
 }else {
// Unselected tiles add their own dy, so a falling tile is drawn above its slot until dy reaches 0.
mostCurrent._batch.DrawRegion2(mostCurrent._spriteframes[(int) (0)][(int) (mostCurrent._grid[_ix][_iy].typ-1)],(float) (_boardleft+_cellsize*_ix-6),(float) (_offsety+_boardbottom+_cellsize*_iy-6+mostCurrent._grid[_ix][_iy].dy),(float) (_cellsize-10),(float) (_cellsize-10));
 };
 };
 }
};
 }
};
_sc = new main._typsprite();
_sc.Initialize();
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._deadspritelist.getSize()-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
_sc = (main._typsprite)(mostCurrent._deadspritelist.Get(_i));
mostCurrent._batch.DrawRegion2(mostCurrent._spriteframes[(int) (0)][(int) (_sc.ftype-1)],_sc.x,_sc.y,(float) (_cellsize-5),(float) (_cellsize-5));
 }
};
return "";
}
/**
 * Shows worth, score and high score, then the time left. The timer text pulses only while under 10
 * seconds, because only then does _aframe advance.
 */
public static String  _drawstatusmessages() throws Exception{
mostCurrent._bitmapfont.Scale((float) (0.5));
_drawshadowtext("Worth",(int) (0.8*_vpw),(int) (_vph*0.88),anywheresoftware.b4a.keywords.Common.True);
_drawshadowtext(""+BA.NumberToString(_worth),(int) (0.8*_vpw),(int) (_vph*0.84),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bitmapfont.Scale((float) (0.7));
_drawshadowtext(" Score",(int) (_vpw/(double)2),(int) (_vph*0.89),anywheresoftware.b4a.keywords.Common.True);
_drawshadowtext(""+BA.NumberToString(_score),(int) (_vpw/(double)2),(int) (_vph*0.84),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bitmapfont.Scale((float) (0.5));
_drawshadowtext("HighScore",(int) (0.2*_vpw),(int) (_vph*0.88),anywheresoftware.b4a.keywords.Common.True);
_drawshadowtext(""+BA.NumberToString(_highscore),(int) (0.2*_vpw),(int) (_vph*0.84),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bitmapfont.Scale((float) (0.8+anywheresoftware.b4a.keywords.Common.Sin(_aframe/(double)5)/(double)20));
if (_countdown<10) { 
_aframe = (int) (_aframe+1);};
_drawshadowtext("Time Left: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_countdown)),(int) (_vpw*0.5),(int) (_vph*0.95),anywheresoftware.b4a.keywords.Common.True);
// One beep per second near the end: at countdown 9.4, round gives 9 < 10, so it beeps and
// _warningcount drops to 9; the next beep is at 8.4.
if (anywheresoftware.b4a.keywords.Common.Round(_countdown)<_warningcount) { 
if (_countdown>0) { 
_playsound(mostCurrent._snd_warning);
_warningcount = (float) (_warningcount-1);
 };
 };
return "";
}
/**
 * The first pass drops tiles one row per call into empty cells beneath them and adds cellsize to
 * dy, so the tile is still drawn where it was. The second pass makes each dy fall under gravity
 * and zeroes it and its speed on landing.
 */
public static String  _dropblocksintospaces() throws Exception{
int _ix = 0;
int _iy = 0;
{
final int step2 = 1;
final int limit2 = (int) (_gxmax-1);
for (_ix = (int) (0) ; (step2 > 0 && _ix <= limit2) || (step2 < 0 && _ix >= limit2); _ix = ((int)(0 + _ix + step2)) ) {
{
final int step3 = 1;
final int limit3 = (int) (_gymax-2);
for (_iy = (int) (0) ; (step3 > 0 && _iy <= limit3) || (step3 < 0 && _iy >= limit3); _iy = ((int)(0 + _iy + step3)) ) {
// Scanning upward moves a whole column in one pass. With row 0 empty and rows 1..8 full, row 1
// moves into 0, row 2 into the newly empty row 1, and so on.
if (mostCurrent._grid[_ix][_iy].typ==0 && mostCurrent._grid[_ix][_iy+1].typ>0) { 
mostCurrent._grid[_ix][_iy].typ = mostCurrent._grid[_ix][_iy+1].typ;
mostCurrent._grid[_ix][_iy].dy = (float) (mostCurrent._grid[_ix][_iy+1].dy+_cellsize);
mostCurrent._grid[_ix][_iy+1].typ = (int) (0);
 };
 }
};
 }
};
{
final int step10 = 1;
final int limit10 = (int) (_gxmax-1);
for (_ix = (int) (0) ; (step10 > 0 && _ix <= limit10) || (step10 < 0 && _ix >= limit10); _ix = ((int)(0 + _ix + step10)) ) {
{
final int step11 = -1;
final int limit11 = (int) (0);
for (_iy = (int) (_gymax-1) ; (step11 > 0 && _iy <= limit11) || (step11 < 0 && _iy >= limit11); _iy = ((int)(0 + _iy + step11)) ) {
if (mostCurrent._grid[_ix][_iy].dy>0) { 
mostCurrent._grid[_ix][_iy].my = (float) (mostCurrent._grid[_ix][_iy].my+_c_gravity*_fpsscale);
mostCurrent._grid[_ix][_iy].dy = (float) (mostCurrent._grid[_ix][_iy].dy-mostCurrent._grid[_ix][_iy].my*_fpsscale);
 }else {
mostCurrent._grid[_ix][_iy].dy = 0f;
mostCurrent._grid[_ix][_iy].my = 0f;
 };
 }
};
 }
};
return "";
}
/**
 * Accelerates the board's drop-in under gravity. The first time _offsety goes below 0 it is
 * snapped to 0 and the landing sound plays.
 */
public static String  _dropdownboard() throws Exception{
if (_offsety>0) { 
_offsetymy = (float) (_offsetymy+_c_gravity*_fpsscale);
_offsety = (float) (_offsety-_offsetymy*_fpsscale);
 }else if(_offsety<0) { 
_offsety = 0f;
_playsound(mostCurrent._snd_ting);
 };
return "";
}
/**
 * Both buttons stay inactive until _frames reaches the deadline set at game over, about 100 frames
 * later. Main Menu clears both _gamerunning and _gameover.
 */
public static String  _getgameoverboxinput(float _tx,float _ty) throws Exception{
if (_frames>=_waitforframe) { 
if (_buttonpressed(mostCurrent._btn_playagain,(int) (_tx),(int) (_ty))) { 
_setuplevel();};
if (_buttonpressed(mostCurrent._btn_mainmenu,(int) (_tx),(int) (_ty))) { 
_gamerunning = anywheresoftware.b4a.keywords.Common.False;
_score = (int) (0);
_gameover = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
/**
 * Maps the touch to a cell. A tap on an unselected cell starts a new selection; a tap on a
 * selected cell pops the selection at once.
 */
public static String  _getmaingameloopinput(float _tx,float _ty) throws Exception{
int _ix = 0;
int _iy = 0;
_ix = (int) ((_tx-_boardleft)/(double)_cellsize);
_iy = (int) ((_ty-_boardbottom)/(double)_cellsize);
// Ignore touches while the board is still dropping in
if (_offsety>0) { 
return "";};
if (_ix>_gxmax-1 || _iy>_gymax-1 || _ix<0 || _iy<0) { 
return "";};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._grid[_ix][_iy].selected)) { 
_selectconnectedblocks(_ix,_iy);
// A single tile doesn't count as a group and is deselected at once.
if (_selected==1) { 
mostCurrent._grid[_ix][_iy].selected = anywheresoftware.b4a.keywords.Common.False;};
if (_selected>1) { 
// A group of two or more pops by itself after about 20 frames unless it is tapped first.
_waitforframe = (int) (_frames+20*_fpsscale);
_playsound(mostCurrent._snd_select);
 };
 }else {
_killallselectedsprites();
 };
return "";
}
/**
 * The else-if chain acts on at most one button per tap. Game Options returns to the splash screen,
 * where the settings buttons live.
 */
public static String  _getmainmenuinput(float _tx,float _ty) throws Exception{
if (_buttonpressed(mostCurrent._btn_sound,(int) (_tx),(int) (_ty))==anywheresoftware.b4a.keywords.Common.True) { 
_soundplaying = anywheresoftware.b4a.keywords.Common.Not(_soundplaying);
if (_soundplaying==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btn_sound.text = "Sound On";
 }else {
mostCurrent._btn_sound.text = "Sound Off";
 };
if (_soundplaying) { 
_playsound(mostCurrent._snd_select);};
_savesettings();
 }else if(_buttonpressed(mostCurrent._btn_music,(int) (_tx),(int) (_ty))==anywheresoftware.b4a.keywords.Common.True) { 
_musicplaying = anywheresoftware.b4a.keywords.Common.Not(_musicplaying);
if (_musicplaying==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btn_music.text = "Music On";
mostCurrent._snd_music.Play();
 }else {
mostCurrent._btn_music.text = "Music Off";
mostCurrent._snd_music.Pause();
 };
_savesettings();
 }else if(_buttonpressed(mostCurrent._btn_startgame,(int) (_tx),(int) (_ty))==anywheresoftware.b4a.keywords.Common.True) { 
_setuplevel();
 }else if(_buttonpressed(mostCurrent._btn_moregames,(int) (_tx),(int) (_ty))==anywheresoftware.b4a.keywords.Common.True) { 
_splashscreendone = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Input on the splash screen. The first tap pushes _frames past 600, which hides the countdown as
 * described in draw_splash_screen.
 */
public static String  _getsplashscreeninput(float _tx,float _ty) throws Exception{
if (_frames<600) { 
_frames = (int) (_frames+600);};
if (_buttonpressed(mostCurrent._btn_logo,(int) (_tx),(int) (_ty))) { 
_splashscreendone = anywheresoftware.b4a.keywords.Common.True;
 };
if (_buttonpressed(mostCurrent._btn_playstore,(int) (_tx),(int) (_ty))) { 
_show_playapps();
 };
if (_buttonpressed(mostCurrent._btn_playstore2,(int) (_tx),(int) (_ty))) { 
_show_playapps2();
 };
// Toggle between track 1 and track 2
if (_buttonpressed(mostCurrent._btn_chgmusic,(int) (_tx),(int) (_ty))) { 
// 3-1 gives 2 and 3-2 gives 1.
_changemusic((int) (3-_track));
 };
if (_buttonpressed(mostCurrent._btn_resetscore,(int) (_tx),(int) (_ty))) { 
// The cleared score is saved at once, and the text is moved off screen to slide back in.
_highscore = (int) (0);
_dx = (int) (-_vpw);
_savehighscore();
 };
return "";
}
/**
 * Resets every static value and allocates fresh instance objects. _vph gets a default that
 * activity_create replaces, and the frame tables start empty until lg_create splits the textures.
 */
public static String  _globals() throws Exception{
_c_gravity = (float) (0.501);
_vpw = (int) (720);
_vph = (int) (1134);
mostCurrent._surface = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
mostCurrent._file_settings = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_frames = 0;
_aframe = 0;
_waitforframe = 0;
_fpsscale = (float) (1);
mostCurrent._minispritelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._spritelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._deadspritelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._scoreslist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lgdx = new anywheresoftware.b4a.libgdx.LibGDX();
mostCurrent._gl = new anywheresoftware.b4a.libgdx.graphics.lgGL();
mostCurrent._camera = new anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera();
mostCurrent._lgdx_ip = new anywheresoftware.b4a.libgdx.input.lgInputProcessor();
mostCurrent._img_backing = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
mostCurrent._img_foregnd = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
mostCurrent._img_gobacking = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
mostCurrent._img_logo = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
mostCurrent._img_bline = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
mostCurrent._img_sprites = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
mostCurrent._blineregion = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion();
mostCurrent._sprites_region = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion();
// Zero-length placeholders; lg_create replaces both tables with the results of Split.
mostCurrent._img_blineframes = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion[(int) (0)][];
{
int d0 = mostCurrent._img_blineframes.length;
int d1 = 0;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._img_blineframes[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion[d1];
}
}
;
mostCurrent._spriteframes = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion[(int) (0)][];
{
int d0 = mostCurrent._spriteframes.length;
int d1 = 0;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._spriteframes[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTextureRegion[d1];
}
}
;
mostCurrent._bitmapfont = new anywheresoftware.b4a.libgdx.graphics.lgBitmapFont();
mostCurrent._batch = new anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch();
mostCurrent._snd_select = new anywheresoftware.b4a.libgdx.audio.lgSound();
mostCurrent._snd_pop = new anywheresoftware.b4a.libgdx.audio.lgSound();
mostCurrent._snd_ting = new anywheresoftware.b4a.libgdx.audio.lgSound();
mostCurrent._snd_superpop = new anywheresoftware.b4a.libgdx.audio.lgSound();
mostCurrent._snd_warning = new anywheresoftware.b4a.libgdx.audio.lgSound();
mostCurrent._snd_gameover = new anywheresoftware.b4a.libgdx.audio.lgSound();
mostCurrent._snd_fanfare = new anywheresoftware.b4a.libgdx.audio.lgSound();
mostCurrent._snd_music = new anywheresoftware.b4a.libgdx.audio.lgMusic();
mostCurrent._snd_music1 = new anywheresoftware.b4a.libgdx.audio.lgMusic();
mostCurrent._snd_music2 = new anywheresoftware.b4a.libgdx.audio.lgMusic();
mostCurrent._btn_startgame = new main._typmenuitem();
mostCurrent._btn_sound = new main._typmenuitem();
mostCurrent._btn_music = new main._typmenuitem();
mostCurrent._btn_moregames = new main._typmenuitem();
mostCurrent._btn_logo = new main._typmenuitem();
mostCurrent._btn_playstore = new main._typmenuitem();
mostCurrent._btn_playstore2 = new main._typmenuitem();
mostCurrent._btn_playagain = new main._typmenuitem();
mostCurrent._btn_resetscore = new main._typmenuitem();
mostCurrent._btn_chgmusic = new main._typmenuitem();
mostCurrent._btn_mainmenu = new main._typmenuitem();
_gxmax = (int) (6);
_gymax = (int) (9);
// Every cell gets its own _typcell object, so setuplevel can initialize them in place.
mostCurrent._grid = new main._typcell[_gxmax][];
{
int d0 = mostCurrent._grid.length;
int d1 = _gymax;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._grid[i0] = new main._typcell[d1];
{
int d1i = mostCurrent._grid[i0].length;
for (int i1 = 0;i1 < d1i;i1++) {
mostCurrent._grid[i0][i1] = new main._typcell();
}
}
}
}
;
_boardleft = (int) (100);
_boardbottom = (int) (75);
_cellsize = (int) (90);
_seedtype = 0;
_worth = 0;
_score = 0;
_gamerunning = false;
_splashscreendone = false;
// Starts as true so a first Back press before any game takes the "already over" path in
// activity_keypress.
_gameover = true;
_gamepaused = false;
_selected = 0;
_eachworth = 0;
_highscore = 0;
_countdown = 0f;
_warningcount = 0f;
_musicplaying = false;
_soundplaying = false;
_track = 0;
_dx = 0;
_offsety = 0f;
_offsetymy = 0f;
mostCurrent._b = new AdViewWrapper();
mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
return "";
}
/**
 * The interstitial is requested again after it closes, opens or fails, so a new one is usually
 * ready for the next exit.
 */
public static String  _iad_adclosed() throws Exception{
mostCurrent._iad.LoadAd();
return "";
}
public static String  _iad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("I Opened");
mostCurrent._iad.LoadAd();
return "";
}
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("I not Received - Error Code: "+_errorcode);
mostCurrent._iad.LoadAd();
return "";
}
public static String  _iad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("I Received");
return "";
}
/**
 * Stores the button's scale, text, position and hit-band width. Its height is the font's cap
 * height at that scale, which buttonpressed uses.
 */
public static String  _initbtn(main._typmenuitem _b,float _ascale,String _atext,float _ax,float _ay,float _awide) throws Exception{
if (_b.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
_b.Initialize();};
mostCurrent._bitmapfont.Scale(_ascale);
_b.scale = _ascale;
_b.height = (float) (mostCurrent._bitmapfont.getCapHeight());
_b.text = _atext;
_b.x = _ax;
_b.y = _ay;
_b.wide = _awide;
return "";
}
/**
 * Routes a touch by screen state: splash, then menu, then the game-over box, then the board.
 * Returning false leaves the touch unconsumed.
 */
public static boolean  _ip_touchdown(int _screenx,int _screeny,int _pointer) throws Exception{
int _x1 = 0;
int _y1 = 0;
// Convert screen coordinates to the virtual vpw x vph space (y pointing up)
_x1 = (int) (_vpw*((double)_screenx/(double)mostCurrent._lgdx.Graphics().getWidth()));
// Screen y grows downward, so it is flipped: on a 1080 by 1920 screen with _vph 1280, a touch at
// (540, 960) becomes (360, 640).
_y1 = (int) (_vph-_vph*((double)_screeny/(double)mostCurrent._lgdx.Graphics().getHeight()));
if (anywheresoftware.b4a.keywords.Common.Not(_splashscreendone)) { 
_getsplashscreeninput(_x1,_y1);}else if(anywheresoftware.b4a.keywords.Common.Not(_gamerunning)) { 
_getmainmenuinput(_x1,_y1);}else if(_gameover) { 
_getgameoverboxinput(_x1,_y1);}else {
_getmaingameloopinput(_x1,_y1);};
return false;
}
public static boolean  _ip_touchdragged(int _screenx,int _screeny,int _pointer) throws Exception{
return false;
}
/**
 * Pops every selected cell into a falling sprite with a score text, clears it, and adds the whole
 * _worth to the score. Groups of more than 5 get the bigger sound.
 */
public static String  _killallselectedsprites() throws Exception{
int _ix = 0;
int _iy = 0;
if (_selected>5) { 
_playsound(mostCurrent._snd_superpop);}else {
_playsound(mostCurrent._snd_pop);};
// Integer share shown over each cell: 4 cells worth 12 show 3 each.
_eachworth = (int) (_worth/(double)_selected);
{
final int step4 = 1;
final int limit4 = (int) (_gxmax-1);
for (_ix = (int) (0) ; (step4 > 0 && _ix <= limit4) || (step4 < 0 && _ix >= limit4); _ix = ((int)(0 + _ix + step4)) ) {
{
final int step5 = 1;
final int limit5 = (int) (_gymax-1);
for (_iy = (int) (0) ; (step5 > 0 && _iy <= limit5) || (step5 < 0 && _iy >= limit5); _iy = ((int)(0 + _iy + step5)) ) {
if (mostCurrent._grid[_ix][_iy].selected) { 
_addtodeadlist(mostCurrent._grid[_ix][_iy].typ,_ix,_iy);
_addscoremessage(_eachworth,_ix,_iy);
mostCurrent._grid[_ix][_iy].selected = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._grid[_ix][_iy].typ = (int) (0);
 };
 }
};
 }
};
_selected = (int) (0);
_score = (int) (_score+_worth);
return "";
}
/**
 * Loads textures, font and sounds. It builds the buttons only after the font exists, loads
 * settings before choosing the track, and arms the splash timer.
 */
public static String  _lg_create() throws Exception{
mostCurrent._batch.Initialize();
mostCurrent._lgdx_ip.Initialize(processBA,"IP");
mostCurrent._img_sprites.Initialize("gfx\\sprites.png");
mostCurrent._sprites_region.InitializeWithTexture(mostCurrent._img_sprites);
// The sprite sheet is cut into 85 by 100 cells and the border sheet into 40 by 40 cells.
mostCurrent._spriteframes = mostCurrent._sprites_region.Split((int) (85),(int) (100));
mostCurrent._img_bline.Initialize("gfx\\bline_color.PNG");
mostCurrent._blineregion.InitializeWithTexture(mostCurrent._img_bline);
mostCurrent._img_blineframes = mostCurrent._blineregion.Split((int) (40),(int) (40));
mostCurrent._img_backing.Initialize("gfx\\backdrop.png");
mostCurrent._img_foregnd.Initialize("gfx\\frontdrop.png");
mostCurrent._img_logo.Initialize("gfx\\logo.png");
mostCurrent._img_gobacking.Initialize("gfx\\gameoverbacking.png");
mostCurrent._bitmapfont.Initialize2(mostCurrent._lgdx.Files().internal("gfx\\bmfont_new.fnt"));
mostCurrent._bitmapfont.Scale((float) (1));
mostCurrent._bitmapfont.setColor(Color.LIGHT_GRAY);
mostCurrent._snd_select.Initialize("snd\\select.ogg");
mostCurrent._snd_pop.Initialize("snd\\pop.ogg");
mostCurrent._snd_ting.Initialize("snd\\ting.ogg");
mostCurrent._snd_superpop.Initialize("snd\\superpop.ogg");
mostCurrent._snd_warning.Initialize("snd\\warning.ogg");
mostCurrent._snd_gameover.Initialize("snd\\applause.ogg");
mostCurrent._snd_fanfare.Initialize("snd\\fanfare.ogg");
// Both tracks are created through the Audio object and replace the empty music objects from
// _globals.
mostCurrent._snd_music1 = mostCurrent._lgdx.Audio().NewMusic(processBA,"snd\\dance_electro.ogg","mymusic");
mostCurrent._snd_music2 = mostCurrent._lgdx.Audio().NewMusic(processBA,"snd\\trance.ogg","mymusic");
mostCurrent._snd_music = mostCurrent._snd_music1;
_createbuttons();
// Settings are loaded after the buttons are built, because they overwrite the sound and music
// button labels.
_load_settings();
_changemusic(_track);
_createminisprites();
_createflyingsprites();
_splashscreendone = anywheresoftware.b4a.keywords.Common.False;
// The splash lasts 550 frames, about 9 seconds at 60 fps.
_waitforframe = (int) (_frames+550);
return "";
}
/**
 * Frees the textures, font, sounds and batch. The menu sprite lists stay alive and are rebuilt by
 * the next lg_create.
 */
public static String  _lg_dispose() throws Exception{
mostCurrent._img_sprites.dispose();
mostCurrent._img_bline.dispose();
mostCurrent._img_backing.dispose();
mostCurrent._img_foregnd.dispose();
mostCurrent._img_logo.dispose();
mostCurrent._img_gobacking.dispose();
mostCurrent._bitmapfont.dispose();
mostCurrent._snd_music1.dispose();
mostCurrent._snd_music2.dispose();
mostCurrent._snd_select.dispose();
mostCurrent._snd_pop.dispose();
mostCurrent._snd_ting.dispose();
mostCurrent._snd_superpop.dispose();
mostCurrent._snd_warning.dispose();
mostCurrent._snd_gameover.dispose();
mostCurrent._snd_fanfare.dispose();
mostCurrent._batch.dispose();
return "";
}
public static String  _lg_pause() throws Exception{
return "";
}
public static String  _lg_render() throws Exception{
// Scale animation steps to the frame time, relative to 60 fps
_fpsscale = (float) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.Max(mostCurrent._lgdx.Graphics().getDeltaTime()*60,0.7),1.6));
mostCurrent._gl.glClear(anywheresoftware.b4a.libgdx.graphics.lgGL.GL_COLOR_BUFFER_BIT);
// The clear color is GL state, so the color set here is the one used by the next frame's glClear.
mostCurrent._gl.glClearColor((float) (0.5),(float) (0.5),(float) (1),(float) (1));
mostCurrent._batch.setProjectionMatrix(mostCurrent._camera.getCombined());
mostCurrent._camera.Update();
if (anywheresoftware.b4a.keywords.Common.Not(_splashscreendone)) { 
_draw_splash_screen();
 }else if(anywheresoftware.b4a.keywords.Common.Not(_gamerunning)) { 
_draw_main_menu();
 }else {
_main_gameplay_loop();
 };
return "";
}
/**
 * The camera always shows the vpw by vph virtual space with y pointing up, whatever the surface's
 * pixel size.
 */
public static String  _lg_resize(int _width,int _height) throws Exception{
mostCurrent._camera.Initialize();
mostCurrent._camera.SetToOrtho2(anywheresoftware.b4a.keywords.Common.False,(float) (_vpw),(float) (_vph));
return "";
}
public static String  _lg_resume() throws Exception{
return "";
}
/**
 * Starts from defaults (sound and music on, track 1, high score 0), then reads ints at offsets 0,
 * 10, 20 and 30. A read error keeps the values already read and the defaults for the rest.
 */
public static String  _load_settings() throws Exception{
_soundplaying = anywheresoftware.b4a.keywords.Common.True;
_musicplaying = anywheresoftware.b4a.keywords.Common.True;
_track = (int) (1);
_highscore = (int) (0);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.dat")) { 
mostCurrent._file_settings.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.dat",anywheresoftware.b4a.keywords.Common.True);
try {
_soundplaying = mostCurrent._file_settings.ReadInt((long) (0))==1;
_musicplaying = mostCurrent._file_settings.ReadInt((long) (10))==1;
_track = mostCurrent._file_settings.ReadInt((long) (20));
_highscore = mostCurrent._file_settings.ReadInt((long) (30));
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.Log("Error reading settings file");
 };
mostCurrent._file_settings.Close();
 };
if (_soundplaying==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btn_sound.text = "Sound On";
 }else {
mostCurrent._btn_sound.text = "Sound Off";
 };
if (_musicplaying==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btn_music.text = "Music On";
 }else {
mostCurrent._btn_music.text = "Music Off";
 };
return "";
}
/**
 * While the board is still dropping in, the countdown doesn't run. Otherwise, unless paused or
 * over, real frame time is subtracted. Board physics and messages update first, then everything is
 * drawn in one batch.
 */
public static String  _main_gameplay_loop() throws Exception{
if (_offsety!=0) { 
_dropdownboard();
 }else if(anywheresoftware.b4a.keywords.Common.Not(_gamepaused) && anywheresoftware.b4a.keywords.Common.Not(_gameover)) { 
_countdown = (float) (_countdown-mostCurrent._lgdx.Graphics().getDeltaTime());
if (_countdown<0) { 
_playsound(mostCurrent._snd_gameover);
_gameover = anywheresoftware.b4a.keywords.Common.True;
_selected = (int) (0);
_countdown = 0f;
// The game-over buttons accept taps only after this deadline, about 100 frames later.
_waitforframe = (int) (_frames+100*_fpsscale);
 };
 };
if (_selected>0) { 
// worth = n + n(n-2) = n² - n: 2 cells give 2, 4 give 12, 6 give 30.
_worth = (int) (_selected+_selected*(_selected-2));
 };
if (_selected>1) { 
if (_frames>_waitforframe) { 
_killallselectedsprites();
 };
 };
_dropblocksintospaces();
_updatedeadsprites();
_updatescoremessages();
_addnewspritestotopofboard();
mostCurrent._batch.Begin();
_frames = (int) (_frames+1);
// The backdrop is drawn at half brightness, and the tint is set back to white so the rest of the
// frame draws normally.
mostCurrent._batch.SetColorRGBA((float) (0.5),(float) (0.5),(float) (0.5),(float) (1));
mostCurrent._batch.DrawTex2(mostCurrent._img_backing,(float) (-200),(float) (-200),(float) (_vpw+400),(float) (_vph+200));
mostCurrent._batch.SetColorRGBA((float) (1),(float) (1),(float) (1),(float) (1));
_drawminisprites();
_drawboundinglines();
_drawsprites();
_drawscoremessages();
_drawstatusmessages();
if (_gameover) { 
_draw_gameover_box();
 };
mostCurrent._batch.End();
_play_music((float) (0.5));
return "";
}
/**
 * Called every frame. It changes the volume only when it differs, and starts the track looping
 * again if it has stopped, as long as music is on.
 */
public static String  _play_music(float _volume) throws Exception{
if (_musicplaying==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._snd_music.getVolume()!=_volume) { 
mostCurrent._snd_music.setVolume(_volume);};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._snd_music.IsPlaying())) { 
mostCurrent._snd_music.setLooping(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._snd_music.Play();
 };
 };
return "";
}
/**
 * Plays the given sound only while sound is switched on.
 */
public static String  _playsound(anywheresoftware.b4a.libgdx.audio.lgSound _snd) throws Exception{
if (_soundplaying==anywheresoftware.b4a.keywords.Common.True) { 
_snd.Play();};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _savehighscore() throws Exception{
_savesettings();
return "";
}
/**
 * Writes the settings as 4-byte ints at offsets 0, 10, 20 and 30, the same layout load_settings
 * reads. The file is opened with read-only false so it can be written.
 */
public static String  _savesettings() throws Exception{
mostCurrent._file_settings.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.dat",anywheresoftware.b4a.keywords.Common.False);
if (_soundplaying==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._file_settings.WriteInt((int) (1),(long) (0));
 }else {
mostCurrent._file_settings.WriteInt((int) (0),(long) (0));
 };
if (_musicplaying==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._file_settings.WriteInt((int) (1),(long) (10));
 }else {
mostCurrent._file_settings.WriteInt((int) (0),(long) (10));
 };
mostCurrent._file_settings.WriteInt(_track,(long) (20));
mostCurrent._file_settings.WriteInt(_highscore,(long) (30));
mostCurrent._file_settings.Close();
return "";
}
/**
 * Flood fill by repeated full-grid scans. Each scan selects every unselected neighbour of type
 * _seedtype next to a selected cell, adds the new count to _selected, and stops when a scan adds
 * nothing. For an L-shaped group of 3, the first scan adds 2 and the second adds 0.
 */
public static String  _selectconnectedblocks(int _seedx,int _seedy) throws Exception{
int _changes = 0;
int _ix = 0;
int _iy = 0;
_changes = (int) (1);
{
final int step5 = 1;
final int limit5 = (int) (_gxmax-1);
for (_ix = (int) (0) ; (step5 > 0 && _ix <= limit5) || (step5 < 0 && _ix >= limit5); _ix = ((int)(0 + _ix + step5)) ) {
{
final int step6 = 1;
final int limit6 = (int) (_gymax-1);
for (_iy = (int) (0) ; (step6 > 0 && _iy <= limit6) || (step6 < 0 && _iy >= limit6); _iy = ((int)(0 + _iy + step6)) ) {
// Any earlier selection is cleared first, so the new selection holds only the tapped group.
mostCurrent._grid[_ix][_iy].selected = anywheresoftware.b4a.keywords.Common.False;
 }
};
 }
};
mostCurrent._grid[_seedx][_seedy].selected = anywheresoftware.b4a.keywords.Common.True;
// Tapping an empty cell (type 0) would select the connected empty area.
_seedtype = mostCurrent._grid[_seedx][_seedy].typ;
_selected = (int) (1);
// Grow the selection to same-typed neighbours until nothing more is added
while (_changes>0) {
_changes = (int) (0);
{
final int step9 = 1;
final int limit9 = (int) (_gxmax-1);
for (_ix = (int) (0) ; (step9 > 0 && _ix <= limit9) || (step9 < 0 && _ix >= limit9); _ix = ((int)(0 + _ix + step9)) ) {
{
final int step10 = 1;
final int limit10 = (int) (_gymax-1);
for (_iy = (int) (0) ; (step10 > 0 && _iy <= limit10) || (step10 < 0 && _iy >= limit10); _iy = ((int)(0 + _iy + step10)) ) {
if (mostCurrent._grid[_ix][_iy].selected) { 
if (_iy>0) { 
_changes = (int) (_changes+_selectoneblock(_seedtype,mostCurrent._grid[_ix][_iy-1]));};
if (_iy<_gymax-1) { 
_changes = (int) (_changes+_selectoneblock(_seedtype,mostCurrent._grid[_ix][_iy+1]));};
if (_ix>0) { 
_changes = (int) (_changes+_selectoneblock(_seedtype,mostCurrent._grid[_ix-1][_iy]));};
if (_ix<_gxmax-1) { 
_changes = (int) (_changes+_selectoneblock(_seedtype,mostCurrent._grid[_ix+1][_iy]));};
 };
 }
};
 }
};
_selected = (int) (_selected+_changes);
 }
;
return "";
}
/**
 * Selects the cell if it has the given type and isn't already selected, and returns 1 in that
 * case. The sum of the returns is the number of cells added.
 */
public static int  _selectoneblock(int _blocktype,main._typcell _block) throws Exception{
int _flag = 0;
_flag = (int) (1);
if (_block.typ==_blocktype && _block.selected==anywheresoftware.b4a.keywords.Common.False) { 
_block.selected = anywheresoftware.b4a.keywords.Common.True;
 }else {
_flag = (int) (0);
 };
return _flag;
}
/**
 * Starts a round: the board is one screen up with no speed, there are 60 seconds with warnings
 * from 10, the counters are cleared, and every cell is reset to a random type 1..5 at rest.
 */
public static String  _setuplevel() throws Exception{
int _ix = 0;
int _iy = 0;
// Start the board one screen height up so it drops into place
_offsety = (float) (_vph);
_offsetymy = 0f;
_countdown = 60f;
_warningcount = 10f;
_gameover = anywheresoftware.b4a.keywords.Common.False;
_gamerunning = anywheresoftware.b4a.keywords.Common.True;
_score = (int) (0);
_worth = (int) (0);
_selected = (int) (0);
_aframe = (int) (0);
mostCurrent._deadspritelist.Clear();
{
final int step7 = 1;
final int limit7 = (int) (_gxmax-1);
for (_ix = (int) (0) ; (step7 > 0 && _ix <= limit7) || (step7 < 0 && _ix >= limit7); _ix = ((int)(0 + _ix + step7)) ) {
{
final int step8 = 1;
final int limit8 = (int) (_gymax-1);
for (_iy = (int) (0) ; (step8 > 0 && _iy <= limit8) || (step8 < 0 && _iy >= limit8); _iy = ((int)(0 + _iy + step8)) ) {
mostCurrent._grid[_ix][_iy].Initialize();
mostCurrent._grid[_ix][_iy].typ = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (6));
mostCurrent._grid[_ix][_iy].selected = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._grid[_ix][_iy].dy = 0f;
mostCurrent._grid[_ix][_iy].my = 0f;
 }
};
 }
};
return "";
}
/**
 * Random start within the middle 80% of the screen, sideways speed -5..4 and upward speed 10.
 */
public static String  _setuprandomsprite(main._typsprite _sc) throws Exception{
_sc.x = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0.1*_vpw),(int) (0.9*_vpw)));
_sc.y = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0.1*_vph),(int) (0.9*_vph)));
_sc.mx = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (-5),(int) (5)));
_sc.my = (float) (10);
_sc.ftype = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (6));
return "";
}
/**
 * Opens a store search through a VIEW intent; if no app can handle it, the exception is recorded
 * and logged.
 */
public static String  _show_playapps() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
try {
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.VIEW","market://search?q=pub:Sample Studio");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent1.getObject()));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.Log("playapps error");
 };
return "";
}
/**
 * Opens a web page through a VIEW intent, handling errors the same way.
 */
public static String  _show_playapps2() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
try {
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("android.intent.action.VIEW","http://www.studio.example/tech");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent1.getObject()));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.Log("playapps2 error");
 };
return "";
}
/**
 * Moves every dead sprite under full gravity.
 */
public static String  _updatedeadsprites() throws Exception{
main._typsprite _sc = null;
int _i = 0;
int _killme = -1;
_sc = new main._typsprite();
_sc.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._deadspritelist.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_sc = (main._typsprite)(mostCurrent._deadspritelist.Get(_i));
_sc.my = (float) (_sc.my-_c_gravity*_fpsscale);
_sc.x = (float) (_sc.x+_sc.mx*_fpsscale);
_sc.y = (float) (_sc.y+_sc.my*_fpsscale);
// Remember only the first sprite that fell off screen
if (_killme==-1 && _sc.y<-100) { 
_killme = _i;};
 }
};
// At most one sprite is removed per frame
if (_killme>-1) { 
mostCurrent._deadspritelist.RemoveAt(_killme);};
return "";
}
/**
 * Each message rises 1 unit and loses 1 life per frame. One with life below 0 is removed, and the
 * loop stops there, so the later messages skip that frame's update. With life 50 a message lasts
 * 51 updates.
 */
public static String  _updatescoremessages() throws Exception{
main._typscore _sc = null;
int _i = 0;
_sc = new main._typscore();
_sc.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._scoreslist.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_sc = (main._typscore)(mostCurrent._scoreslist.Get(_i));
_sc.y = (float) (_sc.y+1);
_sc.life = (int) (_sc.life-1);
if (_sc.life<0) { 
mostCurrent._scoreslist.RemoveAt(_i);
break;
 };
 }
};
return "";
}
/**
 * Free-moving sprite: position, velocity (mx, my) and type ftype, which draws
 * spriteframes[0][ftype-1].
 */
public static class _typsprite{
public boolean IsInitialized;
public float x;
public float y;
public float mx;
public float my;
public int ftype;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
mx = 0f;
my = 0f;
ftype = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Floating score text: position, points shown and frames left before removal.
 */
public static class _typscore{
public boolean IsInitialized;
public float x;
public float y;
public int amount;
public int life;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
amount = 0;
life = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * One board cell. typ 0 means empty and 1..5 is a tile type. dy is how far above its slot the tile
 * is drawn while falling, and my is its fall speed.
 */
public static class _typcell{
public boolean IsInitialized;
public int typ;
public boolean selected;
public float dy;
public float my;
public void Initialize() {
IsInitialized = true;
typ = 0;
selected = false;
dy = 0f;
my = 0f;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * On-screen text button. scale is the font scale, height the cap height at that scale, and wide
 * sets the centered hit band used by buttonpressed.
 */
public static class _typmenuitem{
public boolean IsInitialized;
public float x;
public float y;
public float scale;
public String text;
public float height;
public float wide;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
scale = 0f;
text = "";
height = 0f;
wide = 0f;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}
