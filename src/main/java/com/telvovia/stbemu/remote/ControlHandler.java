/*
 * Handles remote-control discovery on one multicast socket. start() builds the device info JSON
 * and returns an Observable whose subscription calls listen(). listen() connects a
 * RemoteControlListener's command stream to the subscriber and schedules ServiceSubscriptionAction
 * on an IO worker. receiveLoop() answers each JSON probe that carries protocol and port by sending
 * the info JSON back to the sender. Unsubscribing runs unsubscribe(), which leaves the group and
 * closes the socket; start() must come first because it sets infoJson.
 */
package com.telvovia.stbemu.remote;

import android.util.Log;

import rx.Subscriber;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

class ControlHandler {

	/**
	 * Shared by all handlers so that each RemoteControlListener gets a distinct id.
	 */
	private static final AtomicInteger nextId = new AtomicInteger(0);
	private static final String TAG = ControlHandler.class.getName();

	private final int handlerId;
	private final InetAddress address;
	private MulticastSocket socket;
	private RemoteControlListener server;
	private DeviceInfo deviceInfo = new DeviceInfo();
	private JSONObject infoJson;

	ControlHandler(int handlerId, MulticastSocket socket, InetAddress address) {
		this.handlerId = handlerId;
		this.socket = socket;
		this.address = address;
	}

	rx.Observable<String> start() {
		deviceInfo.init();
		infoJson = deviceInfo.toJson();

		return rx.Observable.create(ListenAction.create(this))
			.doOnUnsubscribe(UnsubscribeAction.create(this));
	}

	/**
	 * Runs once per subscription; a second subscriber replaces server.
	 */
	final void listen(Subscriber emitter) {
		this.server = new RemoteControlListener(nextId.getAndIncrement());
		this.server.setAddress(address);

		Log.d(TAG, "RC HANDLER " + handlerId + ": Staring listening on " + address + " at " + socket);
		this.server.observeCommands().subscribe(emitter);

		rx.schedulers.Schedulers.io()
				.createWorker()
				.schedule(ServiceSubscriptionAction.create(this, emitter));
	}

	final void receiveLoop(Subscriber emitter) {
		// The one-second socket timeout set by RemoteControlService makes receive() return
		// regularly, so this check is re-evaluated even when no packets arrive.
		while (!emitter.isUnsubscribed()) {
			try {
				// A fresh 1024-byte buffer is used for each packet, so a longer datagram is
				// truncated to 1024 bytes.
				byte[] buf = new byte[1024];
				final DatagramPacket packet = new DatagramPacket(buf, buf.length);
				socket.receive(packet);
				handlePacket(socket, infoJson, packet);
			} catch (SocketTimeoutException ignored) {
			} catch (Exception e) {
				// Any error other than a timeout is reported, but the loop keeps running for as
				// long as the subscriber stays subscribed.
				emitter.onError(e);
			}
		}

		Log.d(TAG, "RC HANDLER " + handlerId + ": Stopping listening on " + address + " at " + socket);
		emitter.onCompleted();
	}

	final void unsubscribe() {
		Log.d(TAG, "unsubscribing...");

		if (socket != null) {
			try {
				// A failure to leave the group is only printed, so close() still runs.
				socket.leaveGroup(RemoteControlService.MULTICAST_ADDRESS.getAddress());
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			socket.close();
		}
	}

	private static void handlePacket(MulticastSocket socket, JSONObject info, DatagramPacket packet) {
		// The bytes are decoded with the platform default charset, using only the received length
		// of the buffer.
		String raw = new String(packet.getData(), packet.getOffset(), packet.getLength());

		try {
			JSONObject data = new JSONObject(raw);

			// A packet that is not JSON, or lacks either key, gets no reply.
			if (data.has("protocol") && data.has("port")) {
				sendInfo(socket, info, packet.getAddress(), data.getString("protocol"), data.getInt("port"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private static void sendInfo(MulticastSocket socket, JSONObject info, InetAddress address, String protocol, int port) {
		try {
			String response = info.toString();

			byte[] responseBytes = response.getBytes();
			DatagramPacket packet = new DatagramPacket(responseBytes, responseBytes.length);
			// The reply goes to the sender's address, but to the port named in the probe rather
			// than the packet's source port.
			packet.setAddress(address);
			packet.setPort(port);

			socket.send(packet);

		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}


}
