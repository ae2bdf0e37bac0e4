/*
 * Shows a Loading text while it fetches one URL over HTTP. The first showNotify starts a thread
 * that runs Load, which reads the whole body as UTF-8 and hands it to LoadingCanvasCallback. The
 * screen that was current when the constructor ran is kept, so that on an IOException an error
 * alert is shown and that screen returns once the alert is dismissed.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Loading screen. Once shown, it fetches its URL in a thread of its own and hands the body to
 * the callback; when that fails, an alert says so and the screen shown before it comes back.
 */
public class HttpConnectionHandler extends Canvas implements Runnable {
	private String mUrl;
	private ILoadingScreenCallback mCallBack;
	private Displayable mPrevious;
	/**
	 * showNotify runs each time the screen becomes visible, for example after a call hides it, so
	 * this flag keeps the fetch to a single thread.
	 */
	private boolean mIsStarted = false;

	public HttpConnectionHandler(String aUrl, ILoadingScreenCallback aCallBack) {
		mUrl = aUrl;
		mCallBack = aCallBack;
		// Read at construction, so the handler has to be built while the screen to return to is
		// still current.
		mPrevious = MMITMainMidlet.GetDisplay().getCurrent();
		setFullScreenMode(true);
	}

	protected void showNotify() {
		super.showNotify();
		if (!mIsStarted) {
			mIsStarted = true;
			new Thread(this).start();
		}
	}

	public void run() {
		String data;
		try {
			data = Load();
		} catch (IOException ex) {
			Alert alert = new Alert("Error", "Could not connect to the server.",
					null, AlertType.ERROR);
			// FOREVER keeps the alert up until the user dismisses it, and only then does mPrevious
			// come back.
			alert.setTimeout(Alert.FOREVER);
			MMITMainMidlet.GetDisplay().setCurrent(alert, mPrevious);
			return;
		}
		mCallBack.LoadingCanvasCallback(data);
	}

	private String Load() throws IOException {
		HttpConnection connection = (HttpConnection) Connector.open(mUrl);
		try {
			// Any status other than 200 is treated like a failed connection and leads to the same
			// alert.
			if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.openInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			int b;
			while ((b = in.read()) != -1) {
				bytes.write(b);
			}
			in.close();
			return new String(bytes.toByteArray(), "UTF-8");
		} finally {
			// The finally closes the connection whether the body was read or an exception was
			// thrown.
			connection.close();
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0x000000);
		g.drawString("Loading...", getWidth() / 2, getHeight() / 2,
				Graphics.TOP | Graphics.HCENTER);
	}
}
