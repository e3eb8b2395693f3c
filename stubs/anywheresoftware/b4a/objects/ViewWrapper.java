// Replacement for the runtime's ViewWrapper: only the id counter the activity resets.
package anywheresoftware.b4a.objects;

public class ViewWrapper {
	public static int lastId;
}
