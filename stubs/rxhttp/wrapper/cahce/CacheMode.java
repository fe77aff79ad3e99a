/* Stand-in for RxHttp (rxhttp.wrapper.cahce, the library's own spelling; not served here): how
 * requests use the cache. */
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Ask the network first; read the cache when the request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
