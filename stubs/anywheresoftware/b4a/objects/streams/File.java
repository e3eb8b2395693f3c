// Replacement for the runtime's File: the file keywords on the app's folders.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

public class File {
	/** The app's files folder. */
	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public boolean Exists(String Dir, String FileName) {
		return new java.io.File(Dir, FileName).exists();
	}
}
