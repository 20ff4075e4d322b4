/*
 * Tests the UPnP bridge used by the page. The server list comes back synchronously as JSON, and
 * folder contents arrive through a stbUPnP.onOpenServer(...) script evaluated in the web view.
 * Devices live in the registry of an in-memory UPnP service whose binder is handed to the provider
 * from DeviceUtils, and the second test disconnects that service.
 */
package com.telvovia.stbemu.upnp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.IBinder;
import android.os.Looper;

import com.telvovia.stbemu.core.DeviceUtils;
import com.telvovia.stbemu.jsapi.stb.context.ApiContext;
import com.telvovia.stbemu.web.StbWebView;

import java.io.File;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpnpBridgeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final StbWebView webView = new StbWebView(RuntimeEnvironment.getApplication(), null);
    /**
     * The bridge writes into this web view, so the scripts it evaluates can be read back through
     * its shadow.
     */
    private final UpnpBridge bridge = new UpnpBridge(new ApiContext(), webView);

    @Before
    public void attach() {
        Robolectric.setupActivity(Activity.class).setContentView(webView);
    }

    private String pageGot() {
        // Running the main looper's queued work makes sure the script was evaluated; only the last
        // script is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void listsServersAndOpensRoot() throws Exception {
        File a = tmp.newFolder("a");
        new File(a, "Movies").mkdir();
        new File(a, "clip.mp4").createNewFile();
        // onBind(null) returns a binder that is also the AndroidUpnpService, and it is passed on
        // as if the service had just been bound.
        IBinder binder = new AndroidUpnpServiceImpl().onBind(null);
        DeviceUtils.getUpnpServiceProvider().onServiceConnected(null, binder);
        AndroidUpnpService service = (AndroidUpnpService) binder;
        service.getRegistry().addDevice(new RemoteDevice("uuid-a", "Alpha", a));
        service.getRegistry().addDevice(new RemoteDevice("uuid-b", "Beta", tmp.newFolder("b")));

        // Servers appear in the order they were added to the registry.
        assertEquals("[{\"FriendlyName\":\"Alpha\",\"UDN\":\"uuid-a\"},{\"FriendlyName\":\"Beta\",\"UDN\":\"uuid-b\"}]",
                bridge.__getServerListSync());
        bridge.openServer("uuid-a");
        // The root of Alpha holds clip.mp4 and the folder Movies, each with its own ContentType
        // value and an empty Resources list.
        assertEquals("stbUPnP.onOpenServer([{\"Resources\":[],\"ID\":\"clip.mp4\",\"Title\":\"clip.mp4\",\"ContentType\":62},"
                + "{\"Resources\":[],\"ID\":\"Movies\",\"Title\":\"Movies\",\"ContentType\":61}], false)", pageGot());
        // An unknown UDN still gets the callback, with an empty list.
        bridge.openServer("uuid-unknown");
        assertEquals("stbUPnP.onOpenServer([], false)", pageGot());
    }

    @Test
    public void withoutServiceListsNothing() {
        // The provider is shared by the app, so it is disconnected here to make sure no service is
        // bound.
        DeviceUtils.getUpnpServiceProvider().onServiceDisconnected(null);
        assertEquals("[]", bridge.__getServerListSync());
        bridge.openServer("uuid-a");
        assertEquals("stbUPnP.onOpenServer([], false)", pageGot());
    }
}
