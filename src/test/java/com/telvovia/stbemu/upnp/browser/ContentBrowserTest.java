/*
 * Tests the content browser, which walks UPnP devices and their folders by friendly-name paths and
 * caches what it finds. setUp builds the tree of device Alpha under folder a, while Beta serves an
 * empty folder. Files of at most 32 bytes have their text read as a duration: a.mkv holds
 * 1:02:03.500, c.avi holds 0:45:12 and b.avi is empty. The provider gets the binder of an
 * in-memory service that holds both devices.
 */
package com.telvovia.stbemu.upnp.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.os.IBinder;

import com.telvovia.stbemu.upnp.browser.service.UpnpServiceProvider;
import com.telvovia.stbemu.upnp.media.FileInfo;
import com.telvovia.stbemu.upnp.media.ResourceInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentBrowserTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The tests use their own provider, not the one shared by the app, and the browser is built
     * over it.
     */
    private final UpnpServiceProvider provider = new UpnpServiceProvider();
    private final ContentBrowser browser = new ContentBrowser(provider);

    @Before
    public void setUp() throws Exception {
        File a = tmp.newFolder("a");
        new File(a, "Movies/2020").mkdirs();
        Files.write(new File(a, "Movies/a.mkv").toPath(), "1:02:03.500".getBytes());
        new File(a, "Movies/2020/b.avi").createNewFile();
        Files.write(new File(a, "Movies/2020/c.avi").toPath(), "0:45:12".getBytes());
        IBinder binder = new AndroidUpnpServiceImpl().onBind(null);
        provider.onServiceConnected(null, binder);
        ((AndroidUpnpService) binder).getRegistry().addDevice(new RemoteDevice("uuid-a", "Alpha", a));
        ((AndroidUpnpService) binder).getRegistry().addDevice(new RemoteDevice("uuid-b", "Beta", tmp.newFolder("b")));
    }

    private List<String> browse(String... path) {
        List<String> out = new ArrayList<>();
        // The list is returned right after subscribe, so browse must emit during the call; each
        // entry is class name, title and data.
        browser.browse(path).subscribe(e -> out.add(e.getClass().getSimpleName() + " " + e.title + " " + e.data));
        return out;
    }

    private ResourceInfo resource(String path) {
        // Files are looked up by their slash path under the device's friendly name.
        return browser.getFile(path).getResources().get(0);
    }

    @Test
    public void listsDevicesThenFolderContent() {
        // An empty path lists the devices as folders, with the UDN as their data.
        assertEquals("[FolderInfo Alpha uuid-a, FolderInfo Beta uuid-b]", browse().toString());
        List<String> movies = browse("Alpha", "Movies");
        String uri = new File(tmp.getRoot(), "a/Movies/a.mkv").toURI().toString();
        // Files come before folders. A file's data is its id, a newline and its URI; a folder's
        // data is its parent id, a newline and its own id.
        assertEquals("[FileInfo a.mkv Movies/a.mkv\n" + uri + ", FolderInfo 2020 Movies\nMovies/2020]", movies.toString());
        // 1:02:03.500 is 3600000 + 120000 + 3000 + 500 = 3723500 ms.
        assertEquals(3723500, resource("Alpha/Movies/a.mkv").duration);
        assertEquals(uri, resource("Alpha/Movies/a.mkv").value);
    }

    @Test
    public void walksPathThenBrowsesCachedFolder() {
        List<String> walked = browse("Alpha", "Movies", "2020");
        // Walking down to 2020 yields its two files, b.avi and c.avi.
        assertEquals(2, walked.size());
        // An empty file carries no duration, which reads as 0.
        assertEquals(0, resource("Alpha/Movies/2020/b.avi").duration);
        // 0:45:12 is 45 × 60000 + 12000 = 2712000 ms.
        assertEquals(2712000, resource("Alpha/Movies/2020/c.avi").duration);
        // The cache is keyed by the friendly-name path and holds the folder, whose id is the path
        // on the device.
        assertEquals("Movies/2020", browser.folderCache.get("Alpha/Movies/2020").getId());
        // The second browse is served from the cache and returns the same entries.
        assertEquals(walked, browse("Alpha", "Movies", "2020"));
    }

    @Test
    public void refreshForgetsFiles() {
        browse("Alpha", "Movies");
        assertEquals("a.mkv", browser.getFile("Alpha/Movies/a.mkv").title);
        // refresh() clears what was found, so the file is no longer known.
        browser.refresh();
        assertNull(browser.getFile("Alpha/Movies/a.mkv"));
    }

    @Test
    public void withoutServiceReportsError() {
        provider.onServiceDisconnected(null);
        try {
            browse();
            fail();
        } catch (RuntimeException e) {
            // The error comes wrapped, and its message is on the cause.
            assertEquals("UPnpService not available!", e.getCause().getMessage());
        }
    }
}
