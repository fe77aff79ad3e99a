/* Stand-in for RxHttp (rxhttp.wrapper.cookie, not served here): an okhttp CookieJar that keeps each
 * cookie as a file in the given folder and gives back the live ones that match a request. */
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {

    private final File directory;

    public CookieStore(File directory) {
        this.directory = directory;
    }

    /**
     * Each file holds the URL the cookie came from on its first line and the cookie on its second,
     * so that it can be parsed again as it was set.
     */
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        directory.mkdirs();
        try {
            for (Cookie cookie : cookies) {
                String name = URLEncoder.encode(cookie.domain() + cookie.path() + "|" + cookie.name(), "UTF-8");
                Files.write(new File(directory, name).toPath(),
                        (url + "\n" + cookie).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        File[] files = directory.listFiles();
        if (files == null) {
            return result;
        }
        try {
            for (File file : files) {
                List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
                Cookie cookie = Cookie.parse(HttpUrl.get(lines.get(0)), lines.get(1));
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return result;
    }
}
