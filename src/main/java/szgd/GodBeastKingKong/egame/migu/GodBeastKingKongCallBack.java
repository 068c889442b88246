/*
 * Receives billing results from GameInterface and forwards them to GodBeastKingKongHandler. Result
 * codes 1 to 3 post BUYSUCCESS and any other code posts BUYFAILD, each carrying a message that
 * names the item found by GodBeastKingKongUtil; a short toast then shows that message. A volatile
 * flag is set on the first onResult call and never cleared, so later calls that see it set only
 * log.
 */
package szgd.GodBeastKingKong.egame.migu;

import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

public class GodBeastKingKongCallBack implements GameInterface.IPayCallback {
	GodBeastKingKongHandler iapHandler;
	AppActivity activity;
	/**
	 * Because the flag is never reset, each instance handles one purchase, which is why orderPay
	 * builds a new callback each time.
	 */
	private volatile boolean isCallback = false;
	

	public GodBeastKingKongCallBack(AppActivity activity,
			GodBeastKingKongHandler iapHandler) {
		this.activity = activity;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onResult(int resultCode, String billingIndex, Object obj) {
		Log.e("onResult", resultCode + "");
		if(!isCallback){
			isCallback = true;
			String msg = null;
			switch (resultCode) {
			case 1:
			case 2:
			case 3:
					msg = "购买道具：[" + GodBeastKingKongUtil.getShopNameByIndex(billingIndex) + "] 成功！";
					Message msgSuccess = iapHandler.obtainMessage();
					msgSuccess.what = GodBeastKingKongHandler.BUYSUCCESS;
					msgSuccess.obj = msg;
					iapHandler.sendMessage(msgSuccess);
					break;
			default:
					msg = "购买道具：[" + GodBeastKingKongUtil.getShopNameByIndex(billingIndex) + "] 取消！";
					Message msgFail = iapHandler.obtainMessage();
					msgFail.what = GodBeastKingKongHandler.BUYFAILD;
					msgFail.obj = msg;
					iapHandler.sendMessage(msgFail);
					break;
			}
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
		
	}
}
