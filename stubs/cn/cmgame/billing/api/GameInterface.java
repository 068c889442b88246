/*
 * Stand-in for the carrier billing SDK, which no registry serves. It holds only what the app
 * calls. No payment can be made here: every purchase answers unpaid. Quitting asks the player
 * with a plain dialog.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;

public class GameInterface {

	/** A result code that the app does not count as bought (it counts 1, 2 and 3). */
	private static final int UNPAID = 0;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Activity activity, boolean isShowDialog, boolean isRepeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		callback.onResult(UNPAID, billingIndex, null);
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity)
				.setMessage("退出游戏？")
				.setPositiveButton("确定", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("取消", (dialog, which) -> callback.onCancelExit())
				.show();
	}
}
