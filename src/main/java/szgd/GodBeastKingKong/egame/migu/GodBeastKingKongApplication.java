/*
 * Loads the native library megjb when the application process starts.
 */
package szgd.GodBeastKingKong.egame.migu;

import android.app.Application;

public class GodBeastKingKongApplication extends Application {

    @Override
    public void onCreate() {
        System.loadLibrary("megjb");
    }

}
