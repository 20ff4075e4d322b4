/*
 * Listens for remote-control commands sent as UDP datagrams to port 9999 on one bound address and
 * turns key presses into button text. observeCommands returns a cold Observable: on subscribe,
 * ListenerStarter calls startListening, which acquires a Wi-Fi multicast lock and schedules
 * receiveLoop on an Rx io worker; on unsubscribe, LockReleaser releases the lock and the loop
 * stops at its next isUnsubscribed check. Packets are plain JSON when the key is empty, otherwise
 * AES/CBC-encrypted JSON, and ping requests get an answer on the same socket. setAddress must be
 * called before subscribing, because startListening and receiveLoop both use the address.
 */
package com.telvovia.stbemu.remote;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.core.Bootstrap;

import rx.Subscriber;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.channels.DatagramChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

class RemoteControlListener {
    private static final String logTag = RemoteControlListener.class.getName();
    /**
     * Tells listeners apart in log lines and in the multicast lock tag.
     */
    private final int instanceId;
    /**
     * Its UTF-8 bytes are the IV for both decrypt and encrypt, so a client must use the same IV to
     * talk to this listener.
     */
    private final String ivText = "erghnlhbnmbnkghy";
    /**
     * Empty means packets travel unencrypted; otherwise it holds the padded or truncated key built
     * by setSecretKey, whose UTF-8 bytes become the AES key.
     */
    private String secretKey;
    /**
     * Created in receiveLoop and reused by sendPingResponse so replies leave from the bound port;
     * null until the loop first runs.
     */
    private DatagramSocket socket;
    private InetAddress address;

    RemoteControlListener(int instanceId) {
        this.instanceId = instanceId;
        // The key is read from settings only here; a later change to the setting needs an explicit
        // setSecretKey call.
        setSecretKey(Bootstrap.getInstance().getSettings().getRemoteControlKey());
    }

    /**
     * secretKey is assigned only after both conversions succeed, so on
     * UnsupportedEncodingException the previous key stays; a null key throws NullPointerException
     * from getBytes.
     */
    public void setSecretKey(String key) {
        try {
            final byte[] keyBytes = key.getBytes("UTF-8");
            // For example, a 5-byte key gives its 5 bytes followed by 27 zero bytes, and a 40-byte
            // key keeps only its first 32 bytes.
            final byte[] secret = new byte[key.isEmpty() ? 0 : 32];

            // An empty key stays empty (plain packets); any other key is truncated or zero-padded to 32 bytes
            System.arraycopy(keyBytes, 0, secret, 0, keyBytes.length < secret.length ? keyBytes.length : secret.length);
            secretKey = new String(secret, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setAddress(InetAddress address) {
        this.address = address;
    }

    /**
     * Each call creates a new multicast lock tagged with instanceId, and nothing runs until the
     * returned Observable is subscribed.
     */
    rx.Observable<String> observeCommands() {
        WifiManager wifiManager = (WifiManager) App.getApp().getSystemService(Context.WIFI_SERVICE);
        WifiManager.MulticastLock multicastLock = wifiManager.createMulticastLock("ptclock" + instanceId);

        // Subscribing starts the listener and unsubscribing releases the lock; the receive loop
        // ends by itself once it sees the subscriber is unsubscribed.
        return rx.Observable.create(ListenerStarter.create(this, multicastLock))
                .doOnUnsubscribe(LockReleaser.create(this, multicastLock));
    }

    void startListening(WifiManager.MulticastLock multicastLock, Subscriber subscriber) {
        // The lock is taken before the loop is scheduled, so multicast datagrams can reach the
        // socket from the first receive; releaseLock undoes it.
        multicastLock.acquire();

        Log.d(logTag, "RC " + instanceId + ": Starting remote control listener on " + address.toString());

        // The loop blocks, so it runs on an io scheduler worker and startListening returns at
        // once.
        rx.schedulers.Schedulers.io().createWorker().schedule(ReceiveLoopTask.create(this, subscriber));
    }

    void receiveLoop(Subscriber subscriber) {
        try {
            // Reuse-address is set before bind so another socket can share port 9999 on this
            // address, and the 100 ms timeout makes receive return often enough for the
            // unsubscribe check to run.
            socket = DatagramChannel.open().socket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(address, 9999));
            socket.setSoTimeout(100);

            Log.d(logTag, "Listening on " + socket.getLocalAddress() + ":" + socket.getLocalPort());

            while (!subscriber.isUnsubscribed()) {
                try {
                    // A new 1024-byte buffer is used for each packet; longer datagrams are cut at
                    // 1024 bytes, and getLength holds the received size.
                    byte[] buf = new byte[1024];
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    socket.receive(packet);

                    String keyboardButtonText = handlePacket(packet);
                    Log.d(logTag, "send key event: " + keyboardButtonText);

                    // Empty text means a ping, a message other than a key press, a packet without
                    // msgType or a key the mapper gave no text for, so nothing is emitted.
                    if (!keyboardButtonText.isEmpty()) {
                        subscriber.onNext(keyboardButtonText);
                    }
                } catch (SocketTimeoutException ignore) {
                } catch (JSONException | GeneralSecurityException e) {
                    // A packet that is not a command for this key is dropped; the listener goes on.
                    Log.w(logTag, "RC " + instanceId + ": Dropped packet: " + e);
                } catch (Exception e) {
                    // Any other failure while handling one packet, such as an IOException from
                    // sending a ping reply, goes to onError.
                    subscriber.onError(e);
                }
            }

            Log.d(logTag, "RC " + instanceId + ": Subscriber unsubscribed!");
        } catch (Exception e) {
            // Failures in opening, binding or configuring the socket land here and end the method
            // before any packet is read.
            subscriber.onError(e);
        } finally {
            // The socket is closed on every exit path; the null check covers DatagramChannel.open
            // failing on a listener whose socket was never set.
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * Runs from doOnUnsubscribe; isHeld keeps an unsubscribe that comes before startListening from
     * releasing a lock that was never acquired.
     */
    void releaseLock(WifiManager.MulticastLock multicastLock) {
        Log.d(logTag, "RC " + instanceId + ": Stopping remote control listener on " + address.toString());

        if (multicastLock.isHeld()) {
            multicastLock.release();
        }
    }

    /**
     * Decodes one datagram to JSON and dispatches on msgType; a missing msgType is logged and
     * gives empty text, while bad JSON or a failed decryption throws to receiveLoop, which drops
     * the packet.
     */
    private String handlePacket(DatagramPacket packet) throws NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, IOException, InvalidKeyException, JSONException {
        final String message;

        if (secretKey.isEmpty()) {
            message = new String(packet.getData(), "UTF-8");
        } else {
            // Only the received bytes are decrypted; AES-CBC input must be a multiple of 16 bytes,
            // so a 20-byte datagram fails in doFinal with IllegalBlockSizeException.
            message = new String(decrypt(Arrays.copyOf(packet.getData(), packet.getLength())));
        }

        String keyboardButtonText = "";

        Log.d(logTag, "RC " + instanceId + ": Got packet: " + message);

        JSONObject obj = new JSONObject(message);

        if (obj.has("msgType")) {
            keyboardButtonText = handleMessage(packet, obj);
        } else {
            Log.w(logTag, "RC " + instanceId + ": Unrecognized remote command: " + message);
        }

        return keyboardButtonText;
    }

    /**
     * Builds a new Cipher for each packet from the current secretKey and ivText; with PKCS5
     * padding, a wrong key usually shows up as BadPaddingException.
     */
    private byte[] decrypt(byte[] payload) throws NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes("UTF-8"), "AES");
        IvParameterSpec iv = new IvParameterSpec(ivText.getBytes("UTF-8"));

        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);

        return cipher.doFinal(payload);
    }

    /**
     * Mirror of decrypt with the same key and IV, used only for ping replies, so a client holding
     * the key can decrypt the reply the same way it encrypted its request.
     */
    private byte[] encrypt(byte[] payload) throws NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes("UTF-8"), "AES");
        IvParameterSpec iv = new IvParameterSpec(ivText.getBytes("UTF-8"));

        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);

        return cipher.doFinal(payload);
    }

    /**
     * Only a keyboardKey message whose action is press gives text, through
     * KeyMapper.keyCodeToButton on keycode and metaState; a keyboardKey missing action, keycode or
     * metaState throws JSONException and the packet is dropped.
     */
    private String handleMessage(DatagramPacket packet, JSONObject obj) throws JSONException, IOException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException {
        String keyboardButtonText = "";

        String messageType = obj.getString("msgType");

        if (messageType.equals("keyboardKey") && obj.getString("action").equals("press")) {
            Log.d(logTag, obj.toString());

            keyboardButtonText = KeyMapper.keyCodeToButton(obj.getInt("keycode"), obj.getInt("metaState"));
        } else if (messageType.equals("pingRequest")) {
            // A ping is answered but still returns empty text, so nothing is emitted for it.
            sendPingResponse(packet);
        } else {
            Log.d(logTag, obj.toString());
        }

        return keyboardButtonText;
    }

    /**
     * Replies to the sender's address and port with a JSON object whose msgType is pingResponse,
     * encrypted when a key is set, so the client can see the listener is alive.
     */
    private void sendPingResponse(DatagramPacket packet) throws JSONException, IOException, NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
        JSONObject pingResponse = new JSONObject();

        pingResponse.put("msgType", "pingResponse");

        byte[] response = pingResponse.toString().getBytes("UTF-8");

        if (!secretKey.isEmpty()) {
            response = encrypt(response);
        }

        DatagramPacket responsePacket = new DatagramPacket(response, response.length);

        responsePacket.setAddress(packet.getAddress());
        responsePacket.setPort(packet.getPort());

        // Sends through the listening socket, so the reply leaves from port 9999 on the bound
        // address.
        socket.send(responsePacket);
    }
}
