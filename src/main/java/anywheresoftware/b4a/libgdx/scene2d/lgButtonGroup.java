/*
 * Extends the scene2d ButtonGroup and mirrors its members in a B4A List, so B4A code can iterate
 * the buttons in insertion order and get checked ones back as lgButton. Add, Add2, Remove and
 * Remove2 update both collections together. The hidden lower-case overloads change only the
 * underlying group, so buttons passed through them never appear in the List.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Array;

@BA.ShortName("lgScn2DButtonGroup")
public class lgButtonGroup extends ButtonGroup {
	private List buttonsList = new List();
	public void Initialize(lgButton... Buttons) {
		buttonsList.Initialize();
		// The minimum is zero while the initial buttons are added, so the group does not force any
		// of them to become checked. It is raised to one afterwards for later changes.
		super.setMinCheckCount(0);
		Add2(Buttons);
		super.setMinCheckCount(1);
	}
	public void Add(lgButton Button) {
		super.add(Button);
		buttonsList.Add(Button);
	}
	@BA.Hide
	public void add(Button button) {
		super.add(button);
	}
	public void Add2(lgButton... Buttons) {
		super.add(Buttons);
		for (lgButton o : Buttons)
			buttonsList.Add(o);
	}
	@BA.Hide
	public void add(Button... button) {
		super.add(button);
	}
	public void Remove(lgButton Button) {
		super.remove(Button);
		// Removes from the List's underlying Java list by object equality; a button that is not
		// present is ignored.
		buttonsList.getObject().remove(Button);
	}
	@BA.Hide
	public void remove(Button button) {
		super.remove(button);
	}
	public void Remove2(lgButton... Buttons) {
		super.remove(Buttons);
		for (lgButton b : Buttons) {
			buttonsList.getObject().remove(b);
		}
	}
	@BA.Hide
	public void remove(Button... button) {
		super.remove(button);
	}
	/**
	 * Scans in insertion order and returns the first checked button, or null when none is checked.
	 */
	public lgButton Checked() {
		for (int i =0; i< buttonsList.getSize(); i++) {
			lgButton b = (lgButton) buttonsList.Get(i);
			if (b.isChecked())
				return b;
		} 
		return null;
	}
	@BA.Hide
	public Button getChecked() {
		return super.getChecked();
	}
	public List getCheckedButtonsList() {
    	// A new List is built on each call, so changing it does not affect the group.
    	List list = new List();
    	list.Initialize();
		 for (int i=0; i< buttonsList.getSize(); i++) {
			 lgButton b = (lgButton) buttonsList.Get(i);
			 if (b.isChecked()) {
				 list.Add(b);
			 }
		 }
		 return list;
	}
	@BA.Hide
	public Array<Button> getAllChecked() {
		return super.getAllChecked();
	}
	/**
	 * Returns the live mirror list. Adding to or removing from it directly puts it out of step
	 * with the group.
	 */
	public List getButtonsList() {
		return this.buttonsList;
	}
	@BA.Hide
	public Array<Button> getButtons() {
		return super.getButtons();
	}
}
