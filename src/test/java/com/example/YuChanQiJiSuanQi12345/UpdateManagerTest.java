/*
 * Robolectric tests of the update flow against a local HTTP server on the port taken from the
 * update_server string. serveStub starts the server and seeds a preference before each test, and
 * stopStub stops the server afterwards. The tests poll because downloads run on background
 * threads.
 */
package com.example.YuChanQiJiSuanQi12345;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Wei.FileOper;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

	private HttpServer server;
	/**
	 * Counts the requests handled, so a test can check that no fetch happened.
	 */
	private final AtomicInteger requests = new AtomicInteger();
	private final String directory = FileOper.GetSDDirectory() + "YuChanQiJiSuanQi12345/";

	@Before
	public void serveStub() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		int port = URI.create(context.getString(R.string.update_server)).getPort();
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			// The response body is the file under stubs/update-server at the request path, read
			// relative to the working directory; a missing file throws inside the handler.
			byte[] body = Files.readAllBytes(Paths.get("stubs/update-server" + exchange.getRequestURI().getPath()));
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// commit writes synchronously, so the value is stored before any activity starts.
		context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
				.putString("YuChanQiJiSuanQi12345LastDownloadTime", "-1").commit();
	}

	@After
	public void stopStub() {
		server.stop(0);
	}

	/**
	 * Polls up to 100 times, 100 ms apart (about 10 s), until the file has content. On timeout it
	 * returns quietly and the next assertion reports the failure.
	 */
	private static void waitFor(File file) throws InterruptedException {
		for (int i = 0; i < 100 && file.length() == 0; i++) {
			Thread.sleep(100);
		}
	}

	@Test
	public void newerVersionOnServerOffersDownloadAndStartsInstaller() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		waitFor(new File(directory, "versionCode.txt"));
		// The stub serves 2, which is higher than UpdateManager.versionCode of 1, so the second
		// start is expected to show the update dialog.
		assertEquals("2", FileOper.dealFile(directory + "versionCode.txt").trim());

		MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		Intent install = null;
		for (int i = 0; i < 100 && install == null; i++) {
			Thread.sleep(100);
			// Running the queued main-looper tasks lets the Handler post that starts the installer
			// execute.
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(second).getNextStartedActivity();
		}
		// The APK lands in the same directory as the version file, and the installer receives its
		// path.
		assertEquals(directory + "YuChanQiJiSuanQi12345.apk", install.getData().getPath());
		assertTrue(new File(directory, "YuChanQiJiSuanQi12345.apk").isFile());
	}

	@Test
	public void noConnectionFetchesNothing() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes NetworkTest return 0.
		shadowOf(manager).setActiveNetworkInfo(null);
		Robolectric.buildActivity(MainActivity.class).setup();
		Thread.sleep(500);
		// With no connection, no request reaches the stub within the 500 ms wait and no dialog
		// appears.
		assertEquals(0, requests.get());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
