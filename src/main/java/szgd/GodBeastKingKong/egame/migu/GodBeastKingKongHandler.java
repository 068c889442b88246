/*
 * Runs actions on the looper it is built with; GodBeastKingKongJni builds it on the main looper.
 * handleMessage switches on msg.what and calls into GodBeastKingKongJni for ordering, purchase
 * results, the submit hint and contact actions. SHOW_QUIT_DIALOG kills the process and MSGSTR
 * updates textView. INIT_FINISH and codes with no case, such as BILL_FINISH, NETWORK or
 * CONFIRM_PAY, do nothing.
 */
package szgd.GodBeastKingKong.egame.migu;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class GodBeastKingKongHandler extends Handler {

	public static final int INIT_FINISH = 10000;
	public static final int BILL_FINISH = 10001;
	public static final int QUERY_FINISH = 10002;
	public static final int UNSUB_FINISH = 10003;
	public static final int SHOW_QUIT_DIALOG = 10004;
	public static final int BUYSUCCESS = 10005;
	public static final int BUYFAILD = 10006;
	public static final int ORDER = 10007;

	public static final int STAT_DATA = 11000;
	public static final int MSGSTR = 11002;
	public static final int DUIHUANSUCCESS = 30001;
	public static final int NETWORK = 40001;
	public static final int CONFIRM_PAY = 40002;
	public static final int OPEN_QQ = 50001;
	public static final int CALL_TEL = 50002;
	public static final int SUNMIT = 20001;

	private AppActivity context;
	public static Dialog dialog;
	/**
	 * Never assigned in this class, but msgStrShow reads it.
	 */
	public TextView textView;
	 public EditText editTextName;

	/**
	 * Without a looper argument, Handler binds to the looper of the thread that constructs it.
	 */
	public GodBeastKingKongHandler(AppActivity context) {
		this.context = context;
	}

	public GodBeastKingKongHandler(AppActivity context, Looper looper) {
		super(looper);
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case INIT_FINISH:
			break;
		case SHOW_QUIT_DIALOG:
			showQuit();
			break;
		case STAT_DATA:
			GodBeastKingKongJni.statData((String) msg.obj);
			break;
		case MSGSTR:
			msgStrShow((String) msg.obj, msg.arg1);
			break;
		case ORDER:
			GodBeastKingKongJni.orderPay();
		break;
		case DUIHUANSUCCESS:
			// Uses the context stored in GodBeastKingKongJni, so setContext must have run before
			// this message arrives.
			Toast.makeText(GodBeastKingKongJni.getContext(), (String) msg.obj, Toast.LENGTH_LONG).show();
		break;
		case SUNMIT:
			GodBeastKingKongJni.showSunmitHint();
			break;
		case BUYSUCCESS:
			GodBeastKingKongJni.orderSuccessByIAP();
			break;
		case BUYFAILD:
			GodBeastKingKongJni.orderFailedByIAP();
			break;
		case OPEN_QQ:
			GodBeastKingKongJni.openQQ();
			break;
		case CALL_TEL:
			GodBeastKingKongJni.callTel();
			break;
		default:
			break;
		}

	}

	public static class DialogMessage {
		public DialogMessage(String title, String message) {
			this.titile = title;
			this.message = message;
		}

		public String titile;
		public String message;
	}

	/**
	 * Kills the current process directly, and no dialog appears.
	 */
	private void showQuit() {
		Log.i("IAPJni", "退出游戏对话框");
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * An isShow of 1 makes textView visible and any other value hides it, but the text is set
	 * either way; textView must be assigned before any MSGSTR message arrives.
	 */
	private void msgStrShow(String str, int isShow) {
		if (isShow == 1) {
			textView.setVisibility(View.VISIBLE);
		} else {
			textView.setVisibility(View.INVISIBLE);
		}
		Log.e("msgStr", str);
		textView.setText(str);
	}

	public static void main(String[] args) {
	}

}
