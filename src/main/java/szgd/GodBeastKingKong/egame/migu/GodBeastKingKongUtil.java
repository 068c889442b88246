/*
 * Static helpers for an Android billing layer. Most of them read device and app data through the
 * Context returned by GodBeastKingKongJni.getContext(): the telephony ID, IMSI, Wi-Fi MAC, Android
 * ID, app label, version and manifest meta-data, plus SIM and network state. Others map a
 * (payType, payIndex) pair onto a product code, pay code, shop name or price using fixed switch
 * tables. No state is kept between calls, so these methods work only once that Context is
 * available. getProvidersID builds on getIMSI, which in turn returns a value only when isCanUseSim
 * reports a ready SIM.
 */
package szgd.GodBeastKingKong.egame.migu;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

public class GodBeastKingKongUtil {

	public static String getApplicationName() {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			// The label is looked up from the package's own ApplicationInfo, fetched with flags 0
			// because nothing beyond the label is needed.
			packageManager = GodBeastKingKongJni.getContext()
					.getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(
					GodBeastKingKongJni.getContext().getPackageName(), 0);
		} catch (final PackageManager.NameNotFoundException e) {
		}
		return (String) packageManager.getApplicationLabel(applicationInfo);
	}

	/**
	 * 获取手机设备信息
	 * 
	 * @param context
	 * @return 返回json字符串，包含 "device_id" 和 "mac"
	 */
	public static String getDeviceInfo(Context context) {
		try {
			JSONObject json = new JSONObject();
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String device_id = tm.getDeviceId();
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			json.put("mac", mac);
			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}
			if (TextUtils.isEmpty(device_id)) {
				device_id = Settings.Secure.getString(
						context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}
			json.put("device_id", device_id);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Starts from the empty string, so a failed service lookup or a thrown exception yields ""
	 * rather than propagating.
	 */
	public static String getIMEI() {
		String deviceID = "";
		try {
			TelephonyManager tMgr = (TelephonyManager) GodBeastKingKongJni
					.getContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			deviceID = tMgr.getDeviceId();
		} catch (Exception e) {
		}
		return deviceID;
	}

	public static String getIMSI() {
		String imsi = "";
		// Without a SIM in SIM_STATE_READY the subscriber ID is not queried at all, and the method
		// returns "".
		if (!isCanUseSim()) {
			return imsi;
		}
		try {
			TelephonyManager telephonyManager = (TelephonyManager) GodBeastKingKongJni.getContext().getSystemService(Context.TELEPHONY_SERVICE);
			imsi = telephonyManager.getSubscriberId();
		} catch (Exception e) {
		}
		return imsi;
	}

	/**
	 * Returns null, not "", when the Wi-Fi lookup throws.
	 */
	public static String getLocalMacAddress() {
		String macAddress = null;
		try {
			WifiManager wifi = (WifiManager) GodBeastKingKongJni
					.getContext()
					.getSystemService(Context.WIFI_SERVICE);

			WifiInfo info = wifi.getConnectionInfo();
			macAddress = info.getMacAddress();
		} catch (Exception e) {
		}
		return macAddress;
	}

	public static String getMetaValue(String metaKey) {
		Context context = GodBeastKingKongJni.getContext();
		String metaValue = "";

		// GET_META_DATA is required here; with flags 0 the metaData bundle would not be populated.
		// Any exception, including one caused by the manifest having no meta-data bundle, leaves
		// the result as "". A key missing from the bundle makes getString return null.
		try {
			metaValue = context
					.getPackageManager()
					.getApplicationInfo(
							GodBeastKingKongJni.getContext().getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.getString(metaKey);
		} catch (Exception e) {

		}
		return metaValue;
	}

	/**
	 * Appends a two-digit suffix to GodBeastKingKongJni.APPID. For example, payType 2 with
	 * payIndex 6 gives APPID + "05". Types 3 and 4 ignore payIndex. Type 5, unknown types and
	 * unlisted indexes all yield "".
	 */
	public static String getMobileSdkCode(int payType, int payIndex) {
		String mobileSdkCode = "";
		switch (payType) {
		case 1:
			switch (payIndex) {
			case 1:
				mobileSdkCode = GodBeastKingKongJni.APPID + "07";
				break;
			case 2:
				mobileSdkCode = GodBeastKingKongJni.APPID + "09";
				break;
			case 3:
				mobileSdkCode = GodBeastKingKongJni.APPID + "10";
				break;
			case 4:
				mobileSdkCode = GodBeastKingKongJni.APPID + "11";
				break;
			case 5:
				mobileSdkCode = GodBeastKingKongJni.APPID + "14";
				break;
			case 6:
				mobileSdkCode = GodBeastKingKongJni.APPID + "12";
				break;
			case 7:
				mobileSdkCode = GodBeastKingKongJni.APPID + "13";
				break;
			case 8:
				mobileSdkCode = GodBeastKingKongJni.APPID + "15";
				break;
			case 9:
				mobileSdkCode = GodBeastKingKongJni.APPID + "01";
				break;
			default:
				break;
			}
			break;
		case 2:
			switch (payIndex) {
			case 1:
				mobileSdkCode = GodBeastKingKongJni.APPID + "02";
				break;
			case 2:
				mobileSdkCode = GodBeastKingKongJni.APPID + "03";
				break;
			case 3:
				mobileSdkCode = GodBeastKingKongJni.APPID + "04";
				break;
			case 6:
				mobileSdkCode = GodBeastKingKongJni.APPID + "05";
				break;
			case 7:
				mobileSdkCode = GodBeastKingKongJni.APPID + "06";
				break;
			default:
				break;
			}
			break;
		case 3:
			mobileSdkCode = GodBeastKingKongJni.APPID + "07";
			break;
		case 4:
			mobileSdkCode = GodBeastKingKongJni.APPID + "08";
			break;
		case 5:
			switch (payIndex) {
			case 1:
				mobileSdkCode = "";
				break;
			case 2:
				mobileSdkCode = "";
				break;
			case 3:
				mobileSdkCode = "";
				break;
			case 4:
				mobileSdkCode = "";
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}

		return mobileSdkCode;
	}

	/**
	 * Uses the same pair layout as getMobileSdkCode but returns a three-digit code. For example,
	 * (2, 6) gives "006" and (3, any index) gives "008". Unlisted pairs and every type 5 index
	 * yield "".
	 */
	public static String getPayCodeByType(int payType, int payIndex) {
		String payCode = "";
		switch (payType) {
		case 1:
			switch (payIndex) {
			case 1:
				payCode = "001";
				break;
			case 2:
				payCode = "010";
				break;
			case 3:
				payCode = "011";
				break;
			case 4:
				payCode = "012";
				break;
			case 5:
				payCode = "015";
				break;
			case 6:
				payCode = "013";
				break;
			case 7:
				payCode = "014";
				break;
			case 8:
				payCode = "016";
				break;
			case 9:
				payCode = "002";
				break;
			default:
				break;
			}
			break;
		case 2:
			switch (payIndex) {
			case 1:
				payCode = "003";
				break;
			case 2:
				payCode = "004";
				break;
			case 3:
				payCode = "005";
				break;
			case 6:
				payCode = "006";
				break;
			case 7:
				payCode = "007";
				break;
			default:
				break;
			}
			break;
		case 3:
			payCode = "008";
			break;
		case 4:
			payCode = "009";
			break;
		case 5:
			switch (payIndex) {
			case 1:
				payCode = "";
				break;
			case 2:
				payCode = "";
				break;
			case 3:
				payCode = "";
				break;
			case 4:
				payCode = "";
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}

		return payCode;
	}

	/**
	 * Defaults to 1 when the IMSI is empty or its prefix is not listed.
	 */
	public static int getProvidersID() {
		int providerNum = 1;
		// 按 IMSI 前五位（MCC+MNC）区分运营商
		String imsi = getIMSI();
		if (imsi.length() > 0) {
			// Only the first five IMSI digits are parsed. For example, an IMSI starting "46001"
			// gives 46001, which falls into the case that returns 6.
			int num = Integer.parseInt(imsi.substring(0, 5));
			switch (num) {
			case 46000:
			case 46002:
			case 46007:
			case 46020:
				providerNum = 5;
				break;
			case 46001:
			case 46006:
				providerNum = 6;
				break;
			case 46003:
			case 46005:
				providerNum = 7;
				break;
			}
		}
		return providerNum;
	}

	/**
	 * Names follow the same (payType, payIndex) table as getPayCodeByType. Types 3 and 4 map to a
	 * single name regardless of payIndex. Anything unlisted, including type 5, yields "".
	 */
	public static String getShopNameById(int payType, int payIndex) {
		String shopName = "";
		switch (payType) {
		case 1:
			switch (payIndex) {
			case 1:
				shopName = "新手宝箱";
				break;
			case 2:
				shopName = "金刚成长礼包";
				break;
			case 3:
				shopName = "限时华贵宝箱";
				break;
			case 4:
				shopName = "金刚大礼包";
				break;
			case 5:
				shopName = "次元能量宝箱";
				break;
			case 6:
				shopName = "圣土之麒麟";
				break;
			case 7:
				shopName = "浴火之朱雀";
				break;
			case 8:
				shopName = "灵木之青龙";
				break;
			case 9:
				shopName = "新兵礼包";
				break;
			}
			break;
		case 2:
			switch (payIndex) {
			case 1:
				shopName = "北斗币小宝箱";
				break;
			case 2:
				shopName = "北斗币中宝箱";
				break;
			case 3:
				shopName = "北斗币大宝箱";
				break;
			case 6:
				shopName = "钻石小宝箱";
				break;
			case 7:
				shopName = "钻石中宝箱";
				break;
			}
			break;
		case 3:
			shopName = "立即复活";
			break;
		case 4:
			shopName = "一键20级";
			break;
		}

		return shopName;
	}

	/**
	 * The index is the numeric value of a code from getPayCodeByType. For example, (1, 2) gives
	 * "010", and getShopNameByIndex("10") returns the same name as getShopNameById(1, 2). Numbers
	 * outside 1 to 16 yield "".
	 */
	public static String getShopNameByIndex(String billingIndex) {
		String shopName = "";
		// Integer.parseInt accepts leading zeros, so "010" parses to 10 just as "10" does.
		int index = Integer.parseInt(billingIndex);
		switch (index) {
		case 1:
			shopName = "新手宝箱";
			break;
		case 2:
			shopName = "新兵礼包";
			break;
		case 3:
			shopName = "北斗币小宝箱";
			break;
		case 4:
			shopName = "北斗币中宝箱";
			break;
		case 5:
			shopName = "北斗币大宝箱";
			break;
		case 6:
			shopName = "钻石小宝箱";
			break;
		case 7:
			shopName = "钻石中宝箱";
			break;
		case 8:
			shopName = "立即复活";
			break;
		case 9:
			shopName = "一键20级";
			break;
		case 10:
			shopName = "金刚成长礼包";
			break;
		case 11:
			shopName = "限时华贵宝箱";
			break;
		case 12:
			shopName = "金刚大礼包";
			break;
		case 13:
			shopName = "圣土之麒麟";
			break;
		case 14:
			shopName = "浴火之朱雀";
			break;
		case 15:
			shopName = "次元能量宝箱";
			break;
		case 16:
			shopName = "灵木之青龙";
			break;
		}

		return shopName;
	}

	/**
	 * Uses its own numeric table, separate from getShopPriceByType. Types 5 to 7 and unlisted
	 * pairs give 0.0. Type 4 gives 2.0 for any index. Every result is logged at error level under
	 * the tag "price".
	 */
	public static double getShopPrice2(int payType, int payIndex) {
		double price = 0.0D;
		switch (payType) {

		case 1:
			switch (payIndex) {
			case 1:
				price = 10.0D;
				break;
			case 2:
				price = 6.0D;
				break;
			case 3:
				price = 2.0D;
				break;
			case 4:
				price = 2.0D;
				break;
			case 5:
				price = 6.0D;
				break;
			case 6:
				price = 4.0D;
				break;
			}
			break;
		case 2:
			switch (payIndex) {
			case 1:
				price = 10.0D;
				break;
			case 2:
				price = 6.0D;
				break;
			case 3:
				price = 2.0D;
				break;
			case 4:
				price = 4.0D;
				break;
			}
			break;
		case 3:
			switch (payIndex) {
			case 2:
				price = 6.00D;
				break;
			case 3:
				price = 10.00D;
				break;
			case 4:
				price = 10.00D;
				break;
			case 5:
				price = 30.00D;
				break;
			}
			break;
		case 4:
			price = 2.00D;
			break;
		case 5:
			price = 0.00D;
			break;
		case 6:
			price = 0.00D;
			break;
		case 7:
			price = 0.00D;
			break;
		}

		Log.e("price", String.valueOf(price));
		return price;
	}
	
	/**
	 * Returns the price as a string and defaults to "0". Only types 1 and 2 have entries, so types
	 * 3 and 4 yield "0" even though other tables list them. For example, (1, 9) gives "0.01".
	 */
	public static String getShopPriceByType(int payType, int payIndex) {
		String price = "0";
		switch (payType) {
		
		case 1:
			switch (payIndex) {
			case 1:
				price = "0.1";
				break;
			case 2:
				price = "29";
				break;
			case 3:
				price = "20";
				break;
			case 4:
				price = "10";
				break;
			case 5:
				price = "20";
				break;
			case 6:
				price = "29";
				break;
			case 7:
				price = "10";
				break;
			case 8:
				price = "20";
				break;
			case 9:
				price = "0.01";
				break;
			}
			break;
		case 2:
			switch (payIndex) {
			case 1:
				price = "6";
				break;
			case 2:
				price = "20";
				break;
			case 3:
				price = "29";
				break;
			case 6:
				price = "6";
				break;
			case 7:
				price = "20";
				break;
			}
			break;
		}

		return price;
	}

	/**
	 * Always returns null, whatever the arguments.
	 */
	public static String getTeleComPayCode(int payType, int payIndex) {
		return null;
	}

	/**
	 * Falls back to "unknow" when the package cannot be found.
	 */
	public static String getVersion() {
		String version = "unknow";
		try {
			version = GodBeastKingKongJni
					.getContext()
					.getPackageManager()
					.getPackageInfo(GodBeastKingKongJni.getContext().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Falls back to 0 when the package cannot be found.
	 */
	public static int getVersionCode() {
		int versionCode = 0;
		try {
			versionCode = GodBeastKingKongJni
					.getContext()
					.getPackageManager()
					.getPackageInfo(GodBeastKingKongJni.getContext().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static boolean isCanUseSim() {
		boolean isCanUse = false;
		try {
			TelephonyManager teleManager = (TelephonyManager) GodBeastKingKongJni
					.getContext().getSystemService(
							Context.TELEPHONY_SERVICE);
			// Only SIM_STATE_READY counts as usable. Absent, locked or unknown states, and any
			// exception, all give false.
			if (TelephonyManager.SIM_STATE_READY == teleManager.getSimState()) {
				isCanUse = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isCanUse;
	}

	public static boolean isNetworkAvailable() {
		boolean flag = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) GodBeastKingKongJni
					.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null) {
				// Scans every network the ConnectivityManager reports and stops at the first one
				// in the CONNECTED state. A null manager, a null array, an empty array or an
				// exception all leave the result false.
				NetworkInfo[] networkinfo = connectivityManager.getAllNetworkInfo();
				if (networkinfo != null) {
					for (int i = 0;; i++) {
						if (i >= networkinfo.length)
							return flag;
						if (networkinfo[i].getState() == NetworkInfo.State.CONNECTED) {
							flag = true;
							break;
						}
					}
				} else {
					return flag;
				}
			} else {
				return flag;
			}
		} catch (Exception e) {
			return flag;
		}
		return flag;
	}
}
