// Replacement for the runtime's IntentWrapper: an android Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

public class IntentWrapper {
	private Intent intent;

	public void Initialize(String Action, String Uri) {
		intent = new Intent(Action, Uri.length() == 0 ? null : android.net.Uri.parse(Uri));
	}

	public Intent getObject() {
		return intent;
	}
}
