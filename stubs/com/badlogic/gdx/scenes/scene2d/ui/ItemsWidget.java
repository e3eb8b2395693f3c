// Stand-in for what the edition's scene2d List and SelectBox share: a Widget holding String items, one of them
// selected; a change of selection fires a ChangeEvent, and a cancelled event undoes it.
package com.badlogic.gdx.scenes.scene2d.ui;

/** The items and selection of List and SelectBox (each names its selection members its own way and calls select). */
abstract class ItemsWidget extends Widget {
	String[] items = new String[0];
	int selectedIndex = -1;

	/** Sets the items; the first one is selected (no event). */
	public void setItems(String... items) {
		this.items = items;
		selectedIndex = items.length > 0 ? 0 : -1;
		invalidateHierarchy();
	}

	public String[] getItems() {
		return items;
	}

	/** The selected item, or null. */
	public String getSelection() {
		return selectedIndex < 0 ? null : items[selectedIndex];
	}

	/** Selects the item at the index (-1: none) and fires a ChangeEvent; a cancelled event undoes it. */
	void select(int index) {
		if (index == selectedIndex)
			return;
		int old = selectedIndex;
		selectedIndex = index;
		if (ActorHooks.changed(this))
			selectedIndex = old;
	}
}
