/* Stand-in for RxHttp (rxhttp.wrapper.param, not served here): keeps the OkHttpClient that requests
 * go through and the debug switches. */
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

public class RxHttp {

    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }
}
