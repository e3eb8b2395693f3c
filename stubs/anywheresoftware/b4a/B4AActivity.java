// Replacement for the runtime's B4AActivity: the interface the program's activities implement.
package anywheresoftware.b4a;

public interface B4AActivity {
}
