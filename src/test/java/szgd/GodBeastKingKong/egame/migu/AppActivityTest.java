/*
 * Robolectric tests that start AppActivity and check how it is joined to the game and billing
 * layers, judged by static state on GodBeastKingKongJni and by the calls the game code prints to
 * System.out. start builds the activity, idle runs the messages the handler has queued, and
 * gameCallsDuring captures what is printed. Each test posts to the handler or calls a Jni entry
 * point, runs idle, then inspects the TextView, toasts, process state or started intents.
 */
package szgd.GodBeastKingKong.egame.migu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/** What the game stand-in reports while the given code runs. */
	static String gameCallsDuring(Runnable run) {
		// Keeps the real stream so the finally block can restore it even if the code throws;
		// otherwise later tests would print into a buffer nobody reads.
		PrintStream out = System.out;
		ByteArrayOutputStream game = new ByteArrayOutputStream();
		// Autoflush makes every printed call reach the buffer before toString reads it.
		System.setOut(new PrintStream(game, true));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return game.toString();
	}

	static AppActivity start() {
		// setup() runs create through resume, so onCreate has already called setContext by the
		// time this returns.
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	static void idle() {
		// The handler runs on the main looper, so a message posted in a test has no effect until
		// this runs the queue.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startJoinsTheActivityToTheGameAndBilling() {
		// A one-slot array lets the lambda hand back the activity, since a lambda may only capture
		// effectively final locals.
		AppActivity[] started = new AppActivity[1];
		String game = gameCallsDuring(() -> started[0] = start());
		AppActivity activity = started[0];

		assertSame(activity, GodBeastKingKongJni.getAppActivity());
		assertSame(activity, GodBeastKingKongJni.getContext());
		GodBeastKingKongHandler handler = (GodBeastKingKongHandler) GodBeastKingKongJni.gethandler();
		assertSame(Looper.getMainLooper(), handler.getLooper());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(content.getChildAt(0), handler.textView);
		// This is the ZZX_CID meta-data value the test app carries, the same one getMetaValue
		// reports.
		assertEquals("zzx_default", GodBeastKingKongJni.getZzxCid());
		// Each flag must appear in the startup output exactly in this form, argument included.
		for (String flag : new String[] { "setGodPackageA(0)", "setGodPackageB(0)",
				"setGodAuditVerVal(2)", "setGodQuit(2)", "isGodPayFont(1)", "setGodNewbie(1)",
				"setGodRenPack1(1)", "setGodBinPack2(1)" }) {
			assertTrue(flag, game.contains(flag));
		}
	}

	@Test
	public void gameMessagesReachTheScreenToastsAndProcess() {
		start();
		Handler handler = GodBeastKingKongJni.gethandler();
		TextView screen = ((GodBeastKingKongHandler) handler).textView;

		// arg1 of 1 sets and shows the text; the arg1 of 0 below hides the view instead.
		handler.obtainMessage(GodBeastKingKongHandler.MSGSTR, 1, 0, "第一关").sendToTarget();
		idle();
		assertEquals("第一关", screen.getText().toString());
		assertEquals(View.VISIBLE, screen.getVisibility());
		handler.obtainMessage(GodBeastKingKongHandler.MSGSTR, 0, 0, "").sendToTarget();
		idle();
		assertEquals(View.INVISIBLE, screen.getVisibility());

		handler.obtainMessage(GodBeastKingKongHandler.DUIHUANSUCCESS, "兑换成功").sendToTarget();
		idle();
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
		handler.sendEmptyMessage(GodBeastKingKongHandler.SUNMIT);
		idle();
		assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());

		handler.sendEmptyMessage(GodBeastKingKongHandler.SHOW_QUIT_DIALOG);
		idle();
		// In this path, SHOW_QUIT_DIALOG ends with the process killed.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void lostNetworkIsToldToTheGame() {
		start();
		// isNetwork starts true after startup; networkError1 clears it and prints networkError()
		// for the game.
		assertTrue(GodBeastKingKongJni.isNetwork);
		String game = gameCallsDuring(GodBeastKingKongJni::networkError1);
		assertFalse(GodBeastKingKongJni.isNetwork);
		assertTrue(game.contains("networkError()"));
	}

	@Test
	public void qqConsultOpensTheChat() {
		AppActivity activity = start();
		GodBeastKingKongJni.clickQQConsult();
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The chat URI carries qq_numberCnt as the uin parameter.
		assertEquals(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + GodBeastKingKongJni.qq_numberCnt),
				intent.getData());
	}

	@Test
	public void phoneConsultCallsTheNumber() {
		AppActivity activity = start();
		GodBeastKingKongJni.clickPhoneConsult();
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, intent.getAction());
		assertEquals(Uri.parse("tel:" + GodBeastKingKongJni._phone), intent.getData());
	}
}
