/*
 * Robolectric tests of GodBeastKingKongUtil: the shop lookup tables, facts read from the manifest
 * and the device, and the XmlString holder. Each test starts AppActivity first. Device state is
 * changed through Robolectric shadows of TelephonyManager and ConnectivityManager between
 * assertions.
 */
package szgd.GodBeastKingKong.egame.migu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.Ralnoren.test.app.XmlString;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class GodBeastKingKongUtilTest {

	private AppActivity activity;

	@Before
	public void startApp() {
		activity = AppActivityTest.start();
	}

	@Test
	public void shopTablesAgreeOnTheListedItems() {
		// Scans every type 0 to 7 and id 0 to 10; an empty name marks an unlisted slot, and such a
		// slot must also have no pay code and no SDK code.
		for (int type = 0; type <= 7; type++) {
			for (int id = 0; id <= 10; id++) {
				String name = GodBeastKingKongUtil.getShopNameById(type, id);
				String payCode = GodBeastKingKongUtil.getPayCodeByType(type, id);
				String price = GodBeastKingKongUtil.getShopPriceByType(type, id);
				if (name.isEmpty()) {
					assertEquals("", payCode);
					assertEquals("", GodBeastKingKongUtil.getMobileSdkCode(type, id));
				} else {
					// A listed item's pay code is three characters and leads back to the same name
					// through getShopNameByIndex.
					assertEquals(3, payCode.length());
					assertEquals(name, GodBeastKingKongUtil.getShopNameByIndex(payCode));
					assertTrue(GodBeastKingKongUtil.getMobileSdkCode(type, id)
							.startsWith(GodBeastKingKongJni.APPID + ""));
				}
				// A price other than "0" is given only for listed items of types 1 and 2; all
				// other slots report "0".
				assertEquals(price, (type == 1 || type == 2) && !name.isEmpty(), !price.equals("0"));
			}
		}
		// Slot (2, 6) maps to APPID followed by 05, and different slots may share one SDK code, as
		// (1, 1) and (3, 9) do.
		assertEquals(GodBeastKingKongJni.APPID + "05", GodBeastKingKongUtil.getMobileSdkCode(2, 6));
		assertEquals(GodBeastKingKongUtil.getMobileSdkCode(1, 1), GodBeastKingKongUtil.getMobileSdkCode(3, 9));
		assertNull(GodBeastKingKongUtil.getTeleComPayCode(1, 1));
		// Index "2" names the item at (1, 9), an unknown index such as "17" gives an empty name,
		// and non-digits throw, so callers must pass digits.
		assertEquals(GodBeastKingKongUtil.getShopNameById(1, 9), GodBeastKingKongUtil.getShopNameByIndex("2"));
		assertEquals("", GodBeastKingKongUtil.getShopNameByIndex("17"));
		assertThrows(NumberFormatException.class, () -> GodBeastKingKongUtil.getShopNameByIndex("abc"));
		// getShopPrice2 is a separate table: (3, 5) costs 30 even though getShopPriceByType gives
		// "0" for every type-3 slot.
		assertEquals(10.0, GodBeastKingKongUtil.getShopPrice2(1, 1), 0);
		assertEquals(30.0, GodBeastKingKongUtil.getShopPrice2(3, 5), 0);
		assertEquals(0.0, GodBeastKingKongUtil.getShopPrice2(3, 1), 0);
		assertEquals(0.0, GodBeastKingKongUtil.getShopPrice2(6, 1), 0);
	}

	@Test
	public void phoneAndAppFactsComeFromTheManifestAndDevice() throws Exception {
		assertEquals("GodBeastKingKong", GodBeastKingKongUtil.getApplicationName());
		assertEquals("1.0", GodBeastKingKongUtil.getVersion());
		assertEquals(1, GodBeastKingKongUtil.getVersionCode());
		assertEquals("zzx_default", GodBeastKingKongUtil.getMetaValue(AppActivity.CID_KEY));
		assertNull(GodBeastKingKongUtil.getMetaValue("absent"));

		ShadowTelephonyManager phone = shadowOf(
				(TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setSimState(TelephonyManager.SIM_STATE_READY);
		phone.setSubscriberId("460011234567890");
		assertEquals("460011234567890", GodBeastKingKongUtil.getIMSI());
		// With a ready SIM this IMSI gives provider 6; once the SIM is absent the IMSI is empty
		// and the provider falls to 1.
		assertEquals(6, GodBeastKingKongUtil.getProvidersID());
		phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertFalse(GodBeastKingKongUtil.isCanUseSim());
		assertEquals("", GodBeastKingKongUtil.getIMSI());
		assertEquals(1, GodBeastKingKongUtil.getProvidersID());

		// With no IMEI set, device_id falls back to the MAC address; once an IMEI is set,
		// device_id uses it instead.
		JSONObject info = new JSONObject(GodBeastKingKongUtil.getDeviceInfo(activity));
		assertEquals(GodBeastKingKongUtil.getLocalMacAddress(), info.getString("mac"));
		assertEquals(info.getString("mac"), info.getString("device_id"));
		phone.setDeviceId("867530912345678");
		assertEquals("867530912345678", GodBeastKingKongUtil.getIMEI());
		assertEquals("867530912345678", new JSONObject(GodBeastKingKongUtil.getDeviceInfo(activity))
				.getString("device_id"));

		assertTrue(GodBeastKingKongUtil.isNetworkAvailable());
		// Clearing the active network makes isNetworkAvailable report false.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertFalse(GodBeastKingKongUtil.isNetworkAvailable());
	}

	@Test
	public void xmlStringIsSharedByAllInstances() {
		// The value is set on one instance and read back through a fresh one.
		new XmlString().setXmlString("<shop/>");
		assertEquals("<shop/>", new XmlString().getXmlString());
	}
}
