/*
 * Browses UPnP ContentDirectory servers as a slash-separated path tree: the first segment is a
 * device friendly name and later segments are container titles. An empty path lists the remote
 * devices in the Cling registry. Any other path is resolved by Browse actions that start at root
 * container "0", descend into the child whose title matches the next segment, and finally emit the
 * last container's files and folders as an Observable. Folders and items seen on the way go into
 * two LRU caches keyed by path, so later browses can skip the descent and getFile can answer.
 */
package com.telvovia.stbemu.upnp.browser;

import android.util.LruCache;

import rx.Subscriber;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.support.contentdirectory.callback.Browse;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.Item;

import com.telvovia.stbemu.upnp.browser.service.UpnpServiceProvider;
import com.telvovia.stbemu.upnp.media.FileInfo;
import com.telvovia.stbemu.upnp.media.FolderInfo;
import com.telvovia.stbemu.upnp.media.MediaBrowser;
import com.telvovia.stbemu.upnp.media.MediaEntry;
import com.telvovia.stbemu.upnp.media.ResourceInfo;
import com.telvovia.stbemu.util.logging.Logger;

public class ContentBrowser implements MediaBrowser {
	static final Logger LOG = Logger.getLogger(ContentBrowser.class);
	private UpnpServiceProvider upnpProvider;

	/**
	 * Both caches use keys built as joinPath(segments, level) + "/" + title, so a root child
	 * "Music" of device "Dev" is stored as "Dev/Music".
	 */
	FolderCache folderCache = new FolderCache();
	ItemCache itemCache = new ItemCache();

	public ContentBrowser(UpnpServiceProvider upnpProvider) {
		this.upnpProvider = upnpProvider;
	}

	/**
	 * The caches are cleared at call time, not when the Observable is subscribed; the device list
	 * itself is read lazily on each subscription.
	 */
	public rx.Observable<FolderInfo> refresh() {
		folderCache.clear();
		itemCache.clear();
		return rx.Observable.<FolderInfo>create(this::listDevices);
	}

	/**
	 * Holds at most 50 entries; older ones are evicted, after which browsing that path falls back
	 * to a full descent from the root.
	 */
	class CacheBase<T extends MediaEntry> {
		LruCache<String, T> cache = new LruCache<String, T>(50);

		T get(String url) {
			return cache.get(url);
		}

		void clear() {
			cache.evictAll();
		}
	}

	/**
	 * Converts a container to FolderInfo and stores it, so browsePath can later start directly
	 * from its container id.
	 */
	class FolderCache extends CacheBase<FolderInfo> {
		FolderInfo cacheFolder(String path, Container container) {
			FolderInfo folderInfo = toFolderInfo(container);
			cache.put(path, folderInfo);

			LOG.debug("Added path '" + path + "' to cache: " + folderInfo.toString());
			return folderInfo;
		}
	}

	/**
	 * Items are stored only when a final-level listing includes files, and getFile reads this
	 * cache.
	 */
	class ItemCache extends CacheBase<FileInfo> {
		FileInfo cacheItem(String path, Item item) {
			FileInfo fileInfo = toFileInfo(item);
			cache.put(path, fileInfo);

			LOG.debug("Added file '" + path + "' to cache: " + fileInfo.toString());
			return fileInfo;
		}
	}

	/**
	 * Emits one FolderInfo per remote device synchronously, then completes; a missing UPnP service
	 * ends the stream with an error instead.
	 */
	private void listDevices(Subscriber<? super FolderInfo> s) {
		AndroidUpnpService upnpService = getUpnpService();

		if (upnpService == null) {
			s.onError(new IllegalStateException("UPnpService not available!"));
		} else {
			Registry registry = upnpService.getRegistry();

			LOG.debug("Reading a list of devices");
			com.annimon.stream.Stream.of(registry.getRemoteDevices())
					.peek(ContentBrowser::logDevice)
					.map(ContentBrowser::toDeviceInfo)
					.forEach(s::onNext);
			s.onCompleted();
		}
	}

	static void logDevice(RemoteDevice device) {
		LOG.debug("Device: " + device);
	}

	/**
	 * Joins path[0..level] inclusive with "/", e.g. {"Dev","Music","Rock"} with level 1 gives
	 * "Dev/Music"; level must be below path.length.
	 */
	static String joinPath(String[] path, int level) {
		StringBuilder newPath = new StringBuilder();

		for (int i = 0; i <= level; i++) {
			newPath.append(path[i]);
			if (i < level)
				newPath.append("/");
		}

		return newPath.toString();
	}


	/**
	 * An empty path or an empty first segment means the device list; anything else lists both
	 * folders and files.
	 */
	@Override
	public rx.Observable<? extends MediaEntry> browse(String[] path) {
		// flags: 1 lists folders, 2 lists files
		return path.length == 0 || path[0].isEmpty() ? refresh() : browseFiles(path, 3);
	}

	/**
	 * Devices with no exact friendly-name match yield an empty stream. Every ContentDirectory
	 * service on every matching device is browsed and the results are merged.
	 */
	private rx.Observable<? extends MediaEntry> browseFiles(String[] path, int flags) {
		LOG.debug("Reading files in " + StringUtils.join(path, "/"));
		String deviceName = path[0];

		AndroidUpnpService service = getUpnpService();
		return service == null ? rx.Observable.error(new IllegalStateException("UPnP service is NULL")) :
				rx.Observable.from(service.getRegistry().getRemoteDevices())
						.filter((RemoteDevice d) -> ContentBrowser.matchesName(deviceName, d))
						.flatMap(ContentBrowser::getServices)
						.filter(ContentBrowser::isContentDirectory)
						.flatMap((RemoteService s) -> browseService(path, flags, s));
	}

	private static Boolean matchesName(String deviceName, RemoteDevice d) {
		return deviceName.equals(d.getDetails().getFriendlyName());
	}


	static rx.Observable<RemoteService> getServices(RemoteDevice d) {
		return rx.Observable.from(d.getServices());
	}

	/**
	 * Compares only the service type name, not its version.
	 */
	private static Boolean isContentDirectory(RemoteService s) {
		return s.getServiceType().getType().equals("ContentDirectory");
	}


	private rx.Observable browseService(String[] segments, int flags, RemoteService s) {
		return browsePath(s, segments, flags);
	}


	/**
	 * On a cache miss the walk starts at root container "0" at level 0, the device segment.
	 */
	private rx.Observable<MediaEntry> browsePath(RemoteService s, String[] segments, int flags) {
		String path = StringUtils.join(segments, "/");
		FolderInfo folderInfo = folderCache.get(path);
		rx.Observable<MediaEntry> files;
		if (folderInfo == null) {
			files = getContainerFiles(s, "0", segments, 0, flags);
		} else {
			LOG.debug("Using cached dir info " + folderInfo.toString() + " for path " + path);
			// A cache hit means the full path is a known folder, so its id is listed directly at
			// the last level with no descent. For ["Dev","Music"], "Dev/Music" hits and level
			// becomes 1.
			files = getContainerFiles(s, folderInfo.getId(), segments, segments.length - 1, flags);
		}
		return files;
	}

	/**
	 * Nothing is sent until the Observable is subscribed; each subscription issues its own Browse
	 * action.
	 */
	final rx.Observable<MediaEntry> getContainerFiles(Service service, String containerId, String[] segments, int level, int flags) {
		LOG.debug("getContainerFiles(" + service + ", " + containerId + ", " + StringUtils.join(segments, "/") + "," + level + "," + flags + ")");

		AndroidUpnpService upnpService = getUpnpService();

		return upnpService == null ? rx.Observable.error(new IllegalStateException("IPnP service is NULL")) :
				rx.Observable.create((Subscriber<? super MediaEntry> s) -> executeBrowse(upnpService, service, containerId, level, segments, flags, s));
	}

	/**
	 * Each Browse asks only for the direct children of containerId. The response arrives in
	 * received or failure, which drive the subscriber.
	 */
	final void executeBrowse(AndroidUpnpService upnpService, Service ds, String containerId, int slevel, String[] segments, int flags, Subscriber<? super MediaEntry> s) {
		final int level = slevel;
		upnpService.getControlPoint().execute(
				new Browse(ds, containerId, BrowseFlag.DIRECT_CHILDREN) {

                    @Override
                    public void updateStatus(Status status) {
                        LOG.info("UPnP status: " + status);
                    }

                    @Override
					public void received(ActionInvocation actionInvocation, DIDLContent didl) {
						LOG.debug("received: " + actionInvocation + ", " + didl);

						// The last segment has been reached, so this container's contents are
						// emitted. With the same flags, items are always emitted before
						// containers.
						if (level == segments.length - 1) {
							if ((flags & 2) == 2) {
								com.annimon.stream.Stream.of(didl.getItems())
										.peek((Item i) -> addItemToCache(segments, level, i))
										.map(ContentBrowser::toFileInfo)
										.forEach(s::onNext);
							}

							if ((flags & 1) == 1) {
								com.annimon.stream.Stream.of(didl.getContainers())
										.peek((Container c) -> cacheFolder(segments, level, c))
										.map(ContentBrowser::toFolderInfo)
										.forEach(s::onNext);
							}
							// Completes only after both listings, since the streams above run
							// synchronously.
							s.onCompleted();
						} else {
							// Not there yet: descend into every child container whose title equals
							// the next segment exactly. Several matches are all browsed and their
							// results merged; none yields no entries. s completes when they all have.
							int newLevel = level + 1;
							String title = segments[newLevel];
							rx.Observable
									.from(didl.getContainers())
									.doOnNext((Container c) -> addFolderToCache(segments, level, c))
									.filter((Container c) -> matchesTitle(title, c))
									.flatMap((Container c) -> browseChildContainer(ds, segments, newLevel, flags, c))
									.subscribe(s::onNext, s::onError, s::onCompleted);
						}
					}

                    // The item key is the current container path plus the item title, matching the
                    // url getFile expects.
                    private void addItemToCache(String[] segments, int slevel, Item i) {
                        String path = joinPath(segments, slevel);
                        path = path + "/" + i.getTitle();
                        itemCache.cacheItem(path, i);
                    }

                    final void cacheFolder(String[] segments, int slevel, Container c2) {
                        String path = joinPath(segments, slevel);
                        path = path + "/" + c2.getTitle();
                        folderCache.cacheFolder(path, c2);
                    }

                    // Called with the current level, so the key is the parent path plus the child
                    // title. Each child is cached before filtering, so siblings not on the path
                    // can also be browsed directly later.
                    private void addFolderToCache(String[] segments, int newLevel2, Container c) {
                        String path = joinPath(segments, newLevel2);
                        path = path + "/" + c.getTitle();
                        folderCache.cacheFolder(path, c);
                    }

                    Boolean matchesTitle(String title, Container c) {
                        return c.getTitle().equals(title);
                    }

                    final rx.Observable<MediaEntry> browseChildContainer(Service ds, String[] segments, int newLevel, int flags, Container c) {
                        return getContainerFiles(ds, c.getId(), segments, newLevel, flags);
                    }

                    // Any action failure ends the stream with an error carrying the default
                    // message.
                    @Override
					public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
						s.onError(new RuntimeException(defaultMsg));
					}
				});
	}

	/**
	 * The third argument combines the parent id and own id, separated by a newline.
	 */
	private static FolderInfo toFolderInfo(Container c) {
		return new FolderInfo(c.getId(), null, c.getParentID() + "\n" + c.getId(), c.getTitle());
	}

	private static FolderInfo toDeviceInfo(Device c) {
		return new FolderInfo(null, c.getIdentity().getUdn().getIdentifierString(), c.getDetails().getFriendlyName());
	}

	/**
	 * The third argument combines the item id and the first resource's value, separated by a
	 * newline. One ResourceInfo is added for each resource of the item.
	 */
	private static FileInfo toFileInfo(Item i) {
		FileInfo fi = new FileInfo(i.getId(), null, i.getId() + "\n" + i.getFirstResource().getValue(), i.getTitle());

		for (Res res : i.getResources()) {
			ResourceInfo ri = new ResourceInfo();
			ri.bitrate = res.getBitrate();
			ri.bitsPerSample = res.getBitsPerSample();
			ri.colorDepth = res.getColorDepth();
			ri.duration = parseDuration(res.getDuration());
			ri.importUri = res.getImportUri();
			ri.nrAudioChannels = res.getNrAudioChannels();
			ri.protection = res.getProtection();
			ri.resolution = res.getResolution();
			ri.sampleFrequency = res.getSampleFrequency();
			ri.size = res.getSize();
			// A null resource value becomes an empty string.
			ri.value = res.getValue() != null ? res.getValue() : "";
			ri.title = i.getTitle();

			fi.getResources().add(ri);
		}

		return fi;
	}

	/**
	 * Hours, minutes and seconds take one or two digits each; the optional fraction is exactly
	 * three digits.
	 */
	private static Pattern TIME_PATTERN = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})(?:\\.(\\d{3}))?");

	/**
	 * Null or non-matching input gives 0. The whole string must match, with exactly three
	 * millisecond digits or none. For example "1:02:03.500" gives 3600000 + 120000 + 3000 + 500 =
	 * 3723500, and "0:45:12" gives 2712000.
	 * The largest value, 99:99:99.999, still fits in an int.
	 */
	private static Long parseDuration(String durationStr) {
		Long duration = 0L;
		if (durationStr == null)
			return duration;
		Matcher m = TIME_PATTERN.matcher(durationStr);
		if (m.matches()) {
			int h = m.group(1) != null ? Integer.parseInt(m.group(1)) : 0;
			int mi = m.group(2) != null ? Integer.parseInt(m.group(2)) : 0;
			int s = m.group(3) != null ? Integer.parseInt(m.group(3)) : 0;
			int mil = m.group(4) != null ? Integer.parseInt(m.group(4)) : 0;
			duration = Long.valueOf(h * 60 * 60 * 1000 + mil + s * 1000 + mi * 1000 * 60);
		}
		return duration;
	}

	/**
	 * The url must be the cache key built by addItemToCache, such as "Dev/Music/Song". It returns
	 * null if that item was never listed or has been evicted.
	 */
	@Override
	public FileInfo getFile(String url) {
		return itemCache.get(url);
	}


	private AndroidUpnpService getUpnpService() {
		return upnpProvider.getService();
	}

}
