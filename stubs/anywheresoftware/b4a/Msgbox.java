// Replacement for the runtime's Msgbox: a modal dialog that runs the main looper's messages until it is answered.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.Common.DialogResponse;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog dialog;
	private static int[] answer;

	/** Shows the dialog (only the non-empty buttons) and dispatches the messages of this thread's looper
	 * until a button is pressed or the dialog is cancelled or dismissed; returns the DialogResponse. */
	public static int showModal(Activity activity, CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon) {
		final int[] result = {0}; // 0 while no answer: the answers are the (negative) DialogResponse values
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which; // BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL (the cancel button) match DialogResponse
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(activity).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(activity.getResources(), icon));
		b.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				if (result[0] == 0)
					result[0] = DialogResponse.CANCEL;
			}
		});
		AlertDialog outerDialog = dialog;
		int[] outerAnswer = answer;
		dialog = b.create();
		answer = result;
		dialog.show();
		try {
			// Looper.loop() would never return here, so its loop is run by hand: MessageQueue.next() is not public.
			// (A message is not recycled into the pool afterwards, as that method is hidden too; it is just collected.)
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (result[0] == 0) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null) // the looper is quitting
					break;
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			dialog = outerDialog;
			answer = outerAnswer;
		}
		return result[0] == 0 ? DialogResponse.CANCEL : result[0];
	}

	/** Dismisses the open modal dialog, which ends its loop with DialogResponse.CANCEL. */
	public static void dismiss(boolean addToWaitingList) {
		if (dialog == null)
			return;
		answer[0] = DialogResponse.CANCEL;
		dialog.dismiss();
	}
}
