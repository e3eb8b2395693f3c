// Replacement for the runtime's ConcreteViewWrapper: holds any view.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class ConcreteViewWrapper {
	private View view;

	public View getObject() {
		return view;
	}

	public void setObject(View view) {
		this.view = view;
	}

	/** Removes the view from its parent. */
	public void RemoveView() {
		if (view.getParent() != null)
			((ViewGroup) view.getParent()).removeView(view);
	}
}
