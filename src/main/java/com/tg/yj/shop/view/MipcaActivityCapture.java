/*
 * Shows the camera preview and decodes QR codes from it, one frame at a time. surfaceCreated opens
 * the camera and asks for a single preview frame. onPreviewFrame hands that frame to a background
 * thread, and the result comes back to the UI thread through handler. There, handleDecode acts on
 * the text, or the next single frame is requested. The decoding flag keeps at most one decode
 * running. releaseCamera runs on pause, on surface loss and on open failure, and it clears camera
 * so that a result arriving later asks for no further frame.
 */
package com.tg.yj.shop.view;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tg.yj.shop.R;
import com.tg.yj.shop.activity.WifiConnectActivity;
import com.tg.yj.shop.activity.WifiListActivity;
import com.tg.yj.shop.view.dialog.InputDeviceInfoDialog;

/**
 * 扫描二维码: shows the camera preview and decodes QR codes from its frames. A camera's device id
 * opens the device form prefilled with it; a camera hotspot code "uuid&ssid&password" goes on to
 * the Wi-Fi setup, as does the title's Wi-Fi list.
 */
public class MipcaActivityCapture extends FragmentActivity implements SurfaceHolder.Callback,
		Camera.PreviewCallback {
	/**
	 * Null whenever no camera is open; the posted decode result checks it before asking for
	 * another frame.
	 */
	private Camera camera;
	/**
	 * True from the moment a frame is handed off until its result is back on the UI thread; frames
	 * delivered in between are dropped.
	 */
	private boolean decoding;
	/**
	 * Posts decode results to the main looper, so handleDecode, the decoding flag and the camera
	 * are only touched on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scanner_code);
		((TextView) findViewById(R.id.tv_inner_title_center)).setText(R.string.saomiao);
		findViewById(R.id.iv_inner_title_left).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// A camera without its code can be set up from the list of hotspots the phone sees.
		TextView wifiList = (TextView) findViewById(R.id.tv_inner_title_right);
		wifiList.setText(R.string.family_wifi_list);
		wifiList.setVisibility(View.VISIBLE);
		wifiList.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MipcaActivityCapture.this, WifiListActivity.class));
				finish();
			}
		});
		((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		releaseCamera();
	}

	/**
	 * Camera.open returns null when there is no back-facing camera; the NullPointerException that
	 * follows is caught below, and releaseCamera then does nothing.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			camera.startPreview();
			// One-shot: only the next frame is delivered, and a failed decode asks again, so
			// frames never queue up faster than they are decoded.
			camera.setOneShotPreviewCallback(this);
		} catch (Exception e) {
			releaseCamera();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}

	/**
	 * The callback is cleared before the preview stops so no frame reaches this activity after
	 * release; setting camera to null makes repeated calls no-ops.
	 */
	private void releaseCamera() {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/** Decodes one preview frame off the UI thread; without a code the next frame is asked for. */
	public void onPreviewFrame(final byte[] data, Camera cam) {
		if (decoding || cam == null) {
			return;
		}
		// Camera callbacks arrive on the thread that opened the camera, here the UI thread, so the
		// preview size is read here and captured as finals for the worker thread.
		Camera.Size size = cam.getParameters().getPreviewSize();
		final int width = size.width;
		final int height = size.height;
		decoding = true;
		new Thread(new Runnable() {
			public void run() {
				final String text = decode(data, width, height);
				handler.post(new Runnable() {
					public void run() {
						decoding = false;
						if (text != null) {
							handleDecode(text);
						} else if (camera != null) {
							camera.setOneShotPreviewCallback(MipcaActivityCapture.this);
						}
					}
				});
			}
		}).start();
	}

	static String decode(byte[] data, int width, int height) {
		try {
			// Preview frames use the default NV21 format, whose first width*height bytes are the
			// luminance plane; the source covers the whole frame from (0,0) without mirroring.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height,
					false);
			Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
			return result.getText();
		} catch (ReaderException e) {
			return null;
		}
	}

	void handleDecode(String text) {
		// Exactly three '&'-separated parts send the text to the hotspot Wi-Fi setup; anything
		// else is taken as a device id. "a&b&c" gives 3, while "a&b&" gives 2 because split drops
		// trailing empty parts.
		if (text.split("&").length == 3) {
			Intent intent = new Intent(this, WifiConnectActivity.class);
			intent.putExtra("jumpto", "apmodel");
			intent.putExtra("result", text);
			// The setup screen gets the SSIDs from the phone's last scan; a name is listed more
			// than once when several access points share it.
			intent.putStringArrayListExtra("wifiname", visibleNetworks());
			startActivity(intent);
			finish();
		} else {
			InputDeviceInfoDialog dialog = new InputDeviceInfoDialog(this);
			dialog.setScannedId(text);
			dialog.show();
		}
	}

	private ArrayList<String> visibleNetworks() {
		ArrayList<String> names = new ArrayList<String>();
		WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		List<ScanResult> results = manager.getScanResults();
		if (results != null) {
			for (ScanResult result : results) {
				names.add(result.SSID);
			}
		}
		return names;
	}
}
