// Replacement for the runtime's List: a java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	private java.util.List<Object> list;

	public void Initialize() {
		list = new ArrayList<Object>();
	}

	public boolean IsInitialized() {
		return list != null;
	}

	public void Add(Object Item) {
		list.add(Item);
	}

	public Object Get(int Index) {
		return list.get(Index);
	}

	public int getSize() {
		return list.size();
	}

	public void RemoveAt(int Index) {
		list.remove(Index);
	}

	public void Clear() {
		list.clear();
	}

	public java.util.List<Object> getObject() {
		return list;
	}
}
