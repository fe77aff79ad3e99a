/* Stand-in for RxHttp (rxhttp.RxHttpPlugins, not served here): the response cache (an okhttp Cache
 * on the given folder and size, kept with its mode) and the query keys left out of cache keys. */
package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cache;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {

    private static Cache cache;
    private static CacheMode cacheMode;
    private static List<String> excludeCacheKeys;

    public static void setCache(File directory, long maxSize, CacheMode mode) {
        cache = new Cache(directory, maxSize);
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys = Arrays.asList(keys);
    }
}
