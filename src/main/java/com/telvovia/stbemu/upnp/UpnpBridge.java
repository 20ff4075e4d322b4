/*
 * Exposes UPnP media-server discovery and browsing to JavaScript running in an StbWebView.
 * __getServerListSync goes from the service provider through the registry to a stream of devices,
 * logs each one, turns it into a DeviceEntry and returns the array as JSON. openServer finds the
 * device with a given UDN and browses the root of each of its ContentDirectory services, blocking
 * on every browse. It then hands the collected BrowseItem list to stbUPnP.onOpenServer. The
 * remaining entry points log their arguments, and some reply to JavaScript with fixed data.
 */
package com.telvovia.stbemu.upnp;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.telvovia.stbemu.jsapi.JsApiBase;
import com.telvovia.stbemu.jsapi.stb.context.ApiContext;
import com.telvovia.stbemu.core.DeviceUtils;
import com.telvovia.stbemu.util.logging.Logger;
import com.telvovia.stbemu.web.StbWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.support.contentdirectory.callback.Browse;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.Item;

public class UpnpBridge extends JsApiBase {
    static final String TAG = UpnpBridge.class.getName();
    private static final Logger log = Logger.getLogger(UpnpBridge.class);

    public UpnpBridge(ApiContext baseContext, StbWebView webView) {
        super(baseContext, webView);
    }

    @JavascriptInterface
    public void init() {
        log.info("init()");
    }

    @JavascriptInterface
    public String __getServerListSync() {
        log.info("getServerListSync()");

        // In annimon Optional, a map step whose mapper gives null turns the chain empty. orElseGet
        // then supplies the fallback stream, so a null provider or a missing registry still ends
        // in a stream. The raw Stream cast is needed because the mappers are untyped Functions.
        DeviceEntry[] deviceEntries = (DeviceEntry[]) ((Stream) Optional.ofNullable(DeviceUtils.getUpnpServiceProvider())
                         .map(ServerListMapper.getInstance())
                         .map(UpnpRegistryMapper.getInstance())
                         .map(RegistryDevicesMapper.getInstance())
                         .map(DeviceStreamMapper.getInstance())
                         .orElseGet(DeviceStreamFallback.getInstance()))
                         .peek(DeviceLogger.getInstance())
                         .map(DeviceEntryMapper.create(this))
                         .toArray(DeviceEntryArrayFactory.getInstance());

        String result = JsonHelper.getInstance().toJson(deviceEntries);
        Log.d(TAG, "result: " + result);
        return result;
    }

    static void logDevice(Device device) {
        Log.d(TAG, "device: " + device);
    }

    /**
     * DeviceEntry is a non-static inner class, so it can only be created through an UpnpBridge
     * instance. That is why this helper is an instance method while the other helpers are static.
     */
    DeviceEntry toDeviceEntry(Device device) {
        return new DeviceEntry(device);
    }

    static DeviceEntry[] newEntryArray(int size) {
        return new DeviceEntry[size];
    }

    /**
     * Optional.of rejects null, so unlike __getServerListSync this needs a non-null provider.
     */
    @JavascriptInterface
    public void openServer(String udn) {
        log.info("openServer(" + udn + ")");

        // The consumer chain fills this list in place. Its contents are complete before the JSON
        // is built only because browseRoot waits on each browse's future.
        ArrayList<BrowseItem> list = new ArrayList<>();
        Optional.of(DeviceUtils.getUpnpServiceProvider())
                .map(UpnpServiceMapper.getInstance())
                .ifPresent(UpnpServiceConsumer.create(this, udn, list));

        String result = JsonHelper.getInstance().toJson(list);
        Log.d(TAG, result);
        webView.executeJs("stbUPnP.onOpenServer(" + result + ", false)");
    }

    /**
     * The single registry is wrapped in a stream so that flatMap can expand it into its devices
     * and then into their services. Every surviving ContentDirectory service is browsed into the
     * same shared list.
     */
    void collectDevices(String udn, ArrayList<BrowseItem> list, AndroidUpnpService upnpService) {
        Stream.of(new Registry[]{upnpService.getRegistry()})
                .map(DeviceCollectionMapper.getInstance())
                .flatMap(DeviceStreamFlattener.getInstance())
                .filter(UdnFilter.create(udn))
                .map(DeviceServicesMapper.getInstance())
                .flatMap(ServiceStreamFlattener.getInstance())
                .filter(ContentDirectoryFilter.getInstance())
                .forEach(ServiceBrowser.create(this, upnpService, list));
    }

    /**
     * Compares against the same identifier string that DeviceEntry.udn sends to JavaScript, so a
     * UDN taken from the server list matches exactly (case-sensitive).
     */
    static boolean matchesUdn(String udn, Device d) {
        return d.getIdentity().getUdn().getIdentifierString().equals(udn);
    }

    /**
     * ServiceType.getType holds only the type name, without the version, so any ContentDirectory
     * version matches.
     */
    static boolean isContentDirectory(Service service) {
        return service.getServiceType().getType().equals("ContentDirectory");
    }

    /**
     * Runs one Browse of object "0" and blocks until it completes. It returns what the future
     * yields, or null if waiting is interrupted or the execution fails; in every case, the rows
     * are added to list inside received.
     */
    Object browseRoot(AndroidUpnpService upnpService, ArrayList<BrowseItem> list, Service rootService) {

        // Object id "0" is the ContentDirectory root, and DIRECT_CHILDREN lists only one level
        // below it.
        ActionCallback browseCallback = new Browse(rootService, "0", BrowseFlag.DIRECT_CHILDREN) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
                Log.e(TAG, message);
            }

            @Override
            public void received(ActionInvocation actionInvocation, DIDLContent didl) {
                Log.d(TAG, "received: " + actionInvocation + ", " + didl);
                // Items are appended before containers, so the JavaScript side sees entries in
                // that order. Items carry content type 0x3e and containers 0x3d.
                Stream.of(didl.getItems()).forEach(item -> addItem(list, item));
                Stream.of(didl.getContainers()).forEach(container -> addContainer(list, container));
            }

            private void addItem(ArrayList<BrowseItem> list, Item item) {
                list.add(new BrowseItem(
                        item.getId(),
                        item.getTitle(),
                        0x3e
                ));
            }

            private void addContainer(ArrayList<BrowseItem> list, Container container) {
                list.add(new BrowseItem(
                        container.getId(),
                        container.getTitle(),
                        0x3d
                ));
            }

            @Override
            public void updateStatus(Status status) {
                Log.w(TAG, "UPnP status: " + status);
            }
        };

        // The control point runs the callback on its executor. received or failure is called
        // within that run, so future.get returns only after the list has been filled or the
        // failure logged.
        Future<?> future = upnpService.getControlPoint().execute(browseCallback);

        try {
            return future.get();

        } catch (InterruptedException e) {
            e.printStackTrace();

        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return null;
    }

    @JavascriptInterface
    public void openContext(String udn) {
        log.info("openContext(" + udn + ")");
        // Replies with an empty array whatever udn is passed.
        webView.executeJs("stbUPnP.onOpenContext([], false)");
    }

    @JavascriptInterface
    public void setFilterName(String data) {
        log.info("setFilterName(" + data + ")");
    }

    @JavascriptInterface
    public void setFilterType(int filter) {
        log.info("setFilterType(" + filter + ")");
    }

    @JavascriptInterface
    public void openPage(int page) {
        log.info("openPage(" + page + ")");

        // Replies with the same single 0x3d entry whatever page is requested.
        BrowseItem[] items = {
                new BrowseItem("1", "test 1", 0x3d)
        };

        webView.executeJs("stbUPnP.onOpenPage(" + JsonHelper.getInstance().toJson(items) + ", false)");
    }

    /**
     * One discovered device as sent to JavaScript; the Gson SerializedName annotations set the
     * keys to FriendlyName and UDN.
     */
    class DeviceEntry {
        @SerializedName("FriendlyName")
        String friendlyName;

        @SerializedName("UDN")
        String udn;

        DeviceEntry(Device d) {
            friendlyName = d.getDetails().getFriendlyName();
            udn = d.getIdentity().getUdn().getIdentifierString();
        }
    }

    /**
     * One browse row for JavaScript, with keys Resources, ID, Title and ContentType. Resources
     * always starts as an empty list, and no code shown here fills it.
     */
    class BrowseItem {
        @SerializedName("Resources")
        List<Object> resources = new ArrayList<>();

        @SerializedName("ID")
        String itemId;

        @SerializedName("Title")
        String title;

        @SerializedName("ContentType")
        int contentType;

        BrowseItem(String itemId, String title, int contentType) {
            this.itemId = itemId;
            this.title = title;
            this.contentType = contentType;
        }
    }
}
