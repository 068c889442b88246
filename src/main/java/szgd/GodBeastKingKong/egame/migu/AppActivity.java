/*
 * Sets up the app's only screen: shows an empty TextView, reads the ZZX_CID value from the
 * application's manifest meta-data, then gives the activity and that value to GodBeastKingKongJni
 * and hands the TextView to its handler for later text updates.
 */
package szgd.GodBeastKingKong.egame.migu;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

public class AppActivity extends Activity {

	public static final String CID_KEY = "ZZX_CID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView textView = new TextView(this);
		setContentView(textView);
		String cid = null;
		try {
			cid = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString(CID_KEY);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		GodBeastKingKongJni.setContext(this, this, cid);
		((GodBeastKingKongHandler) GodBeastKingKongJni.gethandler()).textView = textView;
	}
}
