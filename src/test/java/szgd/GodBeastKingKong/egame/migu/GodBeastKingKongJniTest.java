/*
 * Robolectric tests of the purchase and quit paths of GodBeastKingKongJni, each run after
 * AppActivity has started. Purchases go through GodBeastKingKongPay and then the billing callback,
 * and each outcome shows up twice: as a toast, and as FaildPay() or SuccessPay() printed for the
 * game.
 */
package szgd.GodBeastKingKong.egame.migu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static szgd.GodBeastKingKong.egame.migu.AppActivityTest.gameCallsDuring;
import static szgd.GodBeastKingKong.egame.migu.AppActivityTest.idle;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GodBeastKingKongJniTest {

	private AppActivity activity;

	@Before
	public void startApp() {
		activity = AppActivityTest.start();
	}

	@Test
	public void unpaidPurchaseIsCancelledAndTheGameToldItFailed() {
		String game = gameCallsDuring(() -> {
			// doBilling here always answers with result code 0, which is not counted as bought, so
			// item (1, 2) is reported as cancelled.
			GodBeastKingKongJni.GodBeastKingKongPay(1, 2, 0, 0);
			idle();
		});
		assertEquals("购买道具：[金刚成长礼包] 取消！", ShadowToast.getTextOfLatestToast());
		assertTrue(game.contains("FaildPay()"));
	}

	@Test
	public void purchaseWithoutNetworkFails() {
		// With no active network, the purchase is refused with 需要联网 and also fails for the game.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		String game = gameCallsDuring(() -> {
			GodBeastKingKongJni.GodBeastKingKongPay(2, 1, 0, 0);
			idle();
		});
		assertEquals("需要联网", ShadowToast.getTextOfLatestToast());
		assertTrue(game.contains("FaildPay()"));
	}

	@Test
	public void paidResultSucceedsOnce() {
		GodBeastKingKongCallBack callBack = new GodBeastKingKongCallBack(activity,
				(GodBeastKingKongHandler) GodBeastKingKongJni.gethandler());
		String game = gameCallsDuring(() -> {
			// Result 1 counts as bought for billing index 010; the later 0 result must add no
			// toast, so exactly one toast appears.
			callBack.onResult(1, "010", null);
			callBack.onResult(0, "010", null);
			idle();
		});
		assertEquals("购买道具：[金刚成长礼包] 成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
		assertTrue(game.contains("SuccessPay()"));
	}

	@Test
	public void cancelledQuitKeepsPlaying() {
		GodBeastKingKongJni.GodBeastKingKongQuit();
		// The negative button runs onCancelExit, which must toast and leave the activity running.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
