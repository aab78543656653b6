/*
 * Static holders for AdMob and Facebook ad unit ids, a custom ad's image, link and text, and a
 * counter, plus a helper that reads a raw resource into one UTF-8 string; any IOException is
 * printed and the helper returns null.
 */
package ads;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class Ad_Ids {
    public static String admobBanner = "";
    public static String admobInt = "";
    public static String admobReward = "";
    public static String fbBanner = "";
    public static String fbInt = "";
    public static String fbReward = "";

    public static String ad_image = "";
    public static String ad_url = "";
    public static String ad_text = "";

    public static int count;

    public static String getJsonStringFromJsonRaw(Context context, int resourceId) {
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        String jsonString = null;
        try {

            // The buffer is sized from available(), and the bytes are decoded only after the
            // stream is closed.
            int size = inputStream.available();

            byte[] buffer = new byte[size];

            inputStream.read(buffer);

            inputStream.close();

            jsonString = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();

        }
        return jsonString;

    }
}
