/*
 * Runs the remote-control handlers for the loopback interface and talks to them over UDP from a
 * client socket: discovery on port 6000, and pings and key presses on port 9999, encrypted when a
 * key is set. Each handler result is mapped to a button name by ServiceResultMapper and collected
 * in names, which next reads with a timeout. start must run first in each test, after key is
 * chosen. stop unsubscribes, closes the client and waits until both ports can be bound again, so
 * the next test can bind them.
 */
package com.telvovia.stbemu.remote;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.core.Bootstrap;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The handlers of the loopback interface, built and started as the service builds those of eth and wlan. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
	/**
	 * Filled by the subscription and read by the test thread, which waits on it through poll.
	 */
	private final BlockingQueue<Object> names = new LinkedBlockingQueue<>();
	private InetAddress local;
	private DatagramSocket client;
	private rx.Subscription sub;
	/**
	 * Empty means no encryption; a test sets it before start, which stores it in the settings.
	 */
	private String key = "";

	private void start() throws Exception {
		Bootstrap.getInstance().getSettings().setRemoteControlKey(key);
		local = InetAddress.getByName("127.0.0.1");
		// Port 0 lets the system pick a free port, which the discovery test passes as the reply
		// port.
		client = new DatagramSocket(0, local);
		sub = RemoteControlService.observeHandlers(NetworkInterface.getByName("lo"))
				.flatMap(ServiceResultMapper.instance()).subscribe(names::add);
		// the key socket is bound on a worker: ping until it answers
		client.setSoTimeout(250);
		// Up to 21 pings, each waiting 250 ms for the reply; after the last timeout the exception
		// is rethrown.
		for (int i = 0; ; i++) {
			send("{\"msgType\":\"pingRequest\"}", 9999);
			try {
				assertEquals("pingResponse", new JSONObject(receive()).getString("msgType"));
				break;
			} catch (SocketTimeoutException e) {
				if (i == 20) throw e;
			}
		}
		// A longer timeout for the test's own replies.
		client.setSoTimeout(3000);
	}

	private byte[] crypt(int mode, byte[] in) throws Exception {
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// The key bytes are cut, or padded with zero bytes, to 32, giving an AES-256 key; the IV
		// is fixed and the same on both sides.
		c.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(UTF_8), 32), "AES"),
				new IvParameterSpec("erghnlhbnmbnkghy".getBytes(UTF_8)));
		return c.doFinal(in);
	}

	private void send(String text, int port) throws Exception {
		byte[] b = text.getBytes(UTF_8);
		// Only traffic to the key port is encrypted; discovery on 6000 stays plain text.
		if (!key.isEmpty() && port == 9999) b = crypt(Cipher.ENCRYPT_MODE, b);
		client.send(new DatagramPacket(b, b.length, local, port));
	}

	private String receive() throws Exception {
		DatagramPacket p = new DatagramPacket(new byte[1024], 1024);
		client.receive(p);
		byte[] b = Arrays.copyOf(p.getData(), p.getLength());
		// Replies from any port other than 9999 are never decrypted.
		return new String(key.isEmpty() || p.getPort() != 9999 ? b : crypt(Cipher.DECRYPT_MODE, b), UTF_8);
	}

	private void press(int code, int meta) throws Exception {
		send("{\"msgType\":\"keyboardKey\",\"action\":\"press\",\"keycode\":" + code + ",\"metaState\":" + meta + "}", 9999);
	}

	private Object next() throws InterruptedException {
		// Returns null when nothing arrives within three seconds.
		return names.poll(3, TimeUnit.SECONDS);
	}

	private static int activeLocks() {
		// Counts Wi-Fi locks held in the shadow WifiManager; the handlers hold one while
		// subscribed.
		return Shadows.shadowOf((WifiManager) App.getApp().getSystemService(Context.WIFI_SERVICE)).getActiveLockCount();
	}

	/** Waits until both ports can be bound again, i.e. the service's sockets are closed. */
	private static void awaitClosed() throws Exception {
		// At most 51 attempts 100 ms apart, then the test fails.
		for (int i = 0; ; i++) {
			try (DatagramSocket a = new DatagramSocket(new InetSocketAddress("127.0.0.1", 9999));
				 DatagramSocket b = new DatagramSocket(new InetSocketAddress("127.0.0.1", 6000))) {
				return;
			} catch (java.net.BindException e) {
				if (i == 50) fail("sockets stay open");
				Thread.sleep(100);
			}
		}
	}

	@After
	public void stop() throws Exception {
		if (sub != null) sub.unsubscribe();
		if (client != null) client.close();
		awaitClosed();
	}

	@Test
	public void discoveryIsAnsweredWithDeviceInfoAtTheRequestedPort() throws Exception {
		Bootstrap.getInstance().getSettings().setDeviceName("Hall box");
		Settings.Secure.putString(App.getApp().getContentResolver(), Settings.Secure.ANDROID_ID, "abcdef0123456789");
		start();
		// The first message is not valid JSON and the second has no port. Neither gets a reply, as
		// the timeout check at the end shows.
		send("{\"protocol\":\"x\"", 6000);
		send("{\"protocol\":\"x\"}", 6000);
		send("{\"protocol\":\"x\",\"port\":" + client.getLocalPort() + "}", 6000);
		JSONObject info = new JSONObject(receive());
		assertEquals("info", info.getString("msgType"));
		assertEquals("Hall box", info.getString("name"));
		assertEquals(9999, info.getInt("port"));
		// The serial number is the first twelve characters of ANDROID_ID in upper case:
		// abcdef012345 becomes ABCDEF012345.
		assertEquals("ABCDEF012345", info.getString("serialNumber"));
		assertEquals(1280, info.getInt("screenWidth"));
		assertEquals(720, info.getInt("screenHeight"));
		assertEquals("KEYBOARD", info.getString("modes"));
		client.setSoTimeout(300);
		try {
			fail("unexpected reply " + receive());
		} catch (SocketTimeoutException expected) {
		}
	}

	@Test
	public void plainPressesBecomeButtonNames() throws Exception {
		start();
		// Non-JSON text and the release below produce no name, so next sees only the four presses.
		send("hello", 9999);
		press(16777220, 0);
		send("{\"msgType\":\"keyboardKey\",\"action\":\"release\",\"keycode\":16777220,\"metaState\":0}", 9999);
		press(16777217, 0);
		// The same code with metaState 1 gives a different button than with metaState 0.
		press(16777217, 1);
		// An unmapped code comes back as its number in text.
		press(12345, 0);
		assertEquals("BTN_OK", next());
		assertEquals("BTN_CHANNEL_PLUS", next());
		assertEquals("BTN_CHANNEL_MINUS", next());
		assertEquals("12345", next());
	}

	@Test
	public void encryptedPressesAndPingsUseTheSettingsKey() throws Exception {
		// The key must be set before start, which stores it in the settings and encrypts the
		// pings.
		key = "remote-secret";
		start();
		press(16777220, 0);
		assertEquals("BTN_OK", next());
	}

	@Test
	public void unsubscribingClosesSocketsAndReleasesLocks() throws Exception {
		start();
		// One Wi-Fi lock is held while the handlers run; unsubscribing releases it and closes both
		// sockets.
		assertEquals(1, activeLocks());
		sub.unsubscribe();
		sub = null;
		assertEquals(0, activeLocks());
		awaitClosed();
	}
}
