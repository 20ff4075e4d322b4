/*
 * Runs remote-control discovery as an Observable. start() creates a Wi-Fi multicast lock, and
 * subscribing acquires it, then filters the observed network interfaces and sends them through two
 * flatMap stages into the subscriber. Each interface is turned into ControlHandlers through
 * openSocket. Unsubscribing releases the lock. The helper classes named in these chains call back
 * in through the package-level do* and checkUsableAddress methods.
 */
package com.telvovia.stbemu.remote;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.google.android.gms.common.annotation.KeepName;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.core.AppScheduler;
import com.telvovia.stbemu.services.ServiceLifecycle;

import rx.Subscriber;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.util.concurrent.atomic.AtomicInteger;

@KeepName
public class RemoteControlService implements ServiceLifecycle {

	private static final String TAG = RemoteControlService.class.getName();
	/**
	 * Every socket joins this group and binds the same port, 6000.
	 */
	static final InetSocketAddress MULTICAST_ADDRESS = new InetSocketAddress("224.0.0.255", 6000);

	private static final AtomicInteger nextHandlerId = new AtomicInteger(0);

	@KeepName
	public RemoteControlService() {}

	@Override
	public rx.Observable<String> start() {
		final WifiManager wifi = (WifiManager) App.getApp().getSystemService(Context.WIFI_SERVICE);
		// Without a multicast lock, the Wi-Fi stack may filter out incoming multicast packets; the
		// tag only labels the lock.
		final WifiManager.MulticastLock lock = wifi.createMulticastLock("ptclock");
		Log.d(TAG, "Starting remote control service");

		// The lock is only created here; it is acquired when someone subscribes and released when
		// they unsubscribe.
		return rx.Observable.create(LockedListenerTask.create(lock)).doOnUnsubscribe(LockReleaseTask.create(lock));
	}

	private static void acquireLockAndListen(WifiManager.MulticastLock lock, Subscriber emitter) {
		lock.acquire();
		Log.d(TAG, "Lock acquired");

		AppScheduler.observeNetworkInterfaces().filter(InterfaceLookupMapper.instance())
									 .flatMap(InterfaceGroupMapper.instance())
									 .flatMap(ServiceResultMapper.instance())
									 .subscribe(emitter);
	}

	static rx.Observable<ControlHandler> observeHandlers(final NetworkInterface ni) {
		return rx.Observable.create(NetworkInterfaceTask.create(ni));
	}

	private static void openSocket(NetworkInterface ni, final Subscriber emitter) {
		MulticastSocket socket = null;
		try {
			// Each interface gets its own socket bound to port 6000, joined to the group on that
			// interface only.
			socket = new MulticastSocket(6000);

			socket.joinGroup(MULTICAST_ADDRESS, ni);
			socket.setReuseAddress(true);
			socket.setBroadcast(true);
			socket.setSoTimeout(0);
			// The second call wins, giving a 1000 ms timeout, which lets ControlHandler's receive
			// loop wake up every second to check for unsubscription.
			socket.setSoTimeout(1000);

			// Takes the first address of this interface that AddressFilter accepts; ControlHandler
			// uses it for its listener and its log lines.
			final com.annimon.stream.Optional addressResult = com.annimon.stream.Stream
				.of(new NetworkInterface[]{ni})
				.map(InetAddressesExtractor.instance())
				.map(EnumerationToListFunction.instance())
				.flatMap(IterableFunction.instance())
				.filter(AddressFilter.instance())
				.findFirst();

			if (addressResult.isPresent()) {
				emitter.onNext(new ControlHandler(nextHandlerId.getAndIncrement(), socket, (InetAddress) addressResult.get()));
			} else {
				// With no usable address the socket is closed, and the emitter gets neither a
				// value nor an error for this interface.
				Log.w(TAG, "Cannot find a valid address for interface " + ni);
				socket.close();
			}

		} catch (IOException e) {
			// Closes a socket that was created but failed a later step, such as joinGroup, before
			// reporting the error.
			if (socket != null) {
				socket.close();
			}
			emitter.onError(e);
		}
	}

	private static boolean isUsableAddress(InetAddress address) {
		return !address.isLinkLocalAddress() && address instanceof Inet4Address;
	}

	static Boolean isEthernetOrWifi(NetworkInterface ni) {
		// This is a name-prefix test: "eth0" and "wlan0" pass, while "lo" and "rmnet0" do not.
		return ni.getName().startsWith("eth") || ni.getName().startsWith("wlan");
	}

	private static void releaseLock(WifiManager.MulticastLock lock) {
		Log.d(TAG, "Stopping remote control service");

		// The check avoids calling release() on a lock that was never acquired, for example after
		// an unsubscribe before acquireLockAndListen ran, which would throw.
		if (lock.isHeld()) {
			lock.release();
		}

		Log.d(TAG, "Lock released");
	}

	// Package-level entry points used by the listener classes of this package
	static void doReleaseLock(WifiManager.MulticastLock lock) {
		releaseLock(lock);
	}

	static void doAcquireLockAndListen(WifiManager.MulticastLock lock, Subscriber emitter) {
		acquireLockAndListen(lock, emitter);
	}

	static void doOpenSocket(NetworkInterface ni, Subscriber emitter) {
		openSocket(ni, emitter);
	}

	static boolean checkUsableAddress(InetAddress address) {
		return isUsableAddress(address);
	}
}
