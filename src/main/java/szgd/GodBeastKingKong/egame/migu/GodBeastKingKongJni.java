/*
 * Static bridge between the native game code and Java. setContext stores the activity, context and
 * cid, builds the main-looper handler, pushes fixed flag values to native setters and initializes
 * GameInterface, so it must run before the other methods. A pay request stores a pay code and
 * posts ORDER. The handler then calls orderPay, whose billing callback posts BUYSUCCESS or
 * BUYFAILD, and these reach native SuccessPay or FaildPay. Contact actions also route through the
 * handler to start intents.
 */
package szgd.GodBeastKingKong.egame.migu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

public class GodBeastKingKongJni {
	private static GodBeastKingKongHandler handler;

	public static final String APPID = null;
	private static AppActivity activity;
	private static Context context;
	public static int _operator = 5;
	public static boolean isNetwork = true;
	public static String qq_numberCnt = "123456789";
	public static String _phone = "10086";
	public static String payCode = "";
	private static String _cid;

	public static boolean _isBillingPay = true;

	public static Handler gethandler() {
		return handler;
	}

	public static AppActivity getAppActivity() {
		return activity;
	}

	public static Context getContext() {
		return context;
	}

	public static void setContext(AppActivity activity, Context context,
			String cid) {
		GodBeastKingKongJni.activity = activity;
		GodBeastKingKongJni.context = context;
		GodBeastKingKongJni._cid = cid;
		// Built on the main looper, so toasts, billing and intents run on the main thread
		// whichever thread calls in.
		handler = new GodBeastKingKongHandler(activity, Looper.getMainLooper());
		// Only a cached value; orderPay checks the network again before billing.
		isNetwork = GodBeastKingKongUtil.isNetworkAvailable();
		setGodPackageA(0);
		setGodPackageB(0);
		setGodAuditVerVal(2);
		setGodQuit(2);
		isGodPayFont(1);
		setGodNewbie(1);
		setGodRenPack1(1);
		setGodBinPack2(1);
		
		GameInterface.initializeApp(activity);
	}

	public static String getZzxCid() {
		return _cid;
	}

	/**
	 * Native methods bind to the library loaded in GodBeastKingKongApplication; calling one before
	 * it loads throws UnsatisfiedLinkError.
	 */
	public static native void  setGodkey(int i);
	
	public static native void  setGodGameSdk(int i);
	
	public static void GodBeastKingKongStat(int payType, int payCode,
			int payPage, int payIndx) {
	}

	public static void statData(String str) {

	}

	public static void GodBeastKingKongMoreGame() {

	}

	public static void GodBeastKingKongQuit() {
		exitGame();
	}

	/**
	 * 支付
	 * 
	 * @param payType
	 *            支付方式
	 * @param payIndex
	 *            支付索引
	 * @param payCod
	 *            支付代码
	 * @param payPage
	 *            支付页面
	 */
	public static void GodBeastKingKongPay(int payType, int payIndex,
			int payCod, int payPage) {
		// The pay code is looked up from payType and payIndex and kept in the static field, which
		// orderPay reads later on the handler thread.
		payCode = GodBeastKingKongUtil.getPayCodeByType(payType, payIndex);
		Message msg = handler.obtainMessage(GodBeastKingKongHandler.ORDER);
		msg.arg1 = payType;
		msg.arg2 = payIndex;
		handler.sendMessage(msg);
	}

	/**
	 * Runs on the handler thread after ORDER. With no network it shows a toast and reports the
	 * failure to native code at once, with no billing callback involved.
	 */
	public static void orderPay() {
		isNetwork = GodBeastKingKongUtil.isNetworkAvailable();
		if (isNetwork) {
			// A new callback for each purchase, because each callback acts only on its first
			// result.
			GameInterface.doBilling(activity, true,
					true, payCode, null, new GodBeastKingKongCallBack(activity,
							handler));
		} else {
			Toast.makeText(context, "需要联网", Toast.LENGTH_LONG).show();
			orderFailedByIAP();
		}
	}

	/**
	 * Confirming the exit finishes the activity and ends the VM with System.exit(0); cancelling
	 * only shows a toast.
	 */
	public static void exitGame() {
		GameInterface
				.exit(activity, new GameInterface.GameExitCallback() {
					@Override
					public void onConfirmExit() {
						activity.finish();
						System.exit(0);
					}

					@Override
					public void onCancelExit() {
						Toast.makeText(activity, "取消退出", Toast.LENGTH_SHORT).show();
					}
				});
	}

	public static void orderSuccessByIAP() {
		GodBeastKingKongJni.SuccessPay();
	}

	public static void orderFailedByIAP() {
		GodBeastKingKongJni.FaildPay();

	}

	public static void networkError1() {
		isNetwork = false;
		networkError();
	}

	public static void showSunmitHint() {
		Toast.makeText(context, "提交成功！", Toast.LENGTH_LONG).show();
	}

	public static void clickQQConsult() {
		Log.e("clickQQConsult", "clickQQConsult");
		// Posted rather than run directly, so the intent starts on the handler's looper thread.
		Message msg = new Message();
		msg.what = GodBeastKingKongHandler.OPEN_QQ;
		handler.sendMessage(msg);
	}

	public static void clickPhoneConsult() {
		Log.e("clickPhoneConsult", "clickPhoneConsult");
		Message msg = new Message();
		msg.what = GodBeastKingKongHandler.CALL_TEL;
		handler.sendMessage(msg);
	}

	public static void openQQ() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri
				.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq_numberCnt));
		activity.startActivity(intent);
	}

	public static void callTel() {
		// ACTION_CALL dials without a confirm screen and needs the CALL_PHONE permission.
		Intent phoneIntent = new Intent(Intent.ACTION_CALL,
				Uri.parse("tel:" + _phone));
		activity.startActivity(phoneIntent);
	}

	// ### java call jni function;
	public static native void SuccessPay();

	public static native void FaildPay();

	public static native void networkError();

	/**
	 * These setters pass flag values into native code; setContext calls all but
	 * setDuihuanPackageStatus once with fixed values.
	 */
	public static native void isGodPayFont(int _isGodPayFont);

	public static native void setDuihuanPackageStatus(int status);

	public static native void setGodPackageA(int packageA);

	public static native void setGodPackageB(int packageB);

	public static native void setGodAuditVerVal(int verVal);

	public static native void setGodQuit(int quit);
	
	public static native void setGodNewbie(int _newbie);
	
	public static native void setGodRenPack1(int _renPack1);
	
	public static native void setGodBinPack2(int _binPack2);
}
