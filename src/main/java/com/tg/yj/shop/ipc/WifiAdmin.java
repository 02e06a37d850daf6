/*
 * Joins the device to a wifi network: Connect turns wifi on if needed, waits until it reports
 * enabled, builds a configuration for the given cipher type, adds it, enables it over the other
 * saved networks, and saves. getScanResult finds a network's security capabilities string by name.
 * getWifiAdmin keeps one shared instance.
 */
package com.tg.yj.shop.ipc;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiAdmin {

	private static WifiAdmin instance = null;
	public WifiManager wifiManager;

	public WifiAdmin(Activity activity) {
		wifiManager = (WifiManager) activity
				.getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * Later calls ignore their activity and return the first instance, whose WifiManager came from
	 * the first caller's activity.
	 */
	public static WifiAdmin getWifiAdmin(Activity activity) {
		if (null == instance) {
			instance = new WifiAdmin(activity);
		}
		return instance;
	}

	// 打开Wifi,如果已经打开返回true
	private boolean ensureWifiEnabled() {
		// Asks to turn wifi on only when it is off, and returns false only if that request is
		// refused.
		return wifiManager.isWifiEnabled() || wifiManager.setWifiEnabled(true);
	}

	// 获取扫描结果
	public String getScanResult(String devName) {
		// startScan only asks for a new scan, so the list read next may come from an earlier one.
		wifiManager.startScan();
		List<ScanResult> scanResultList = wifiManager.getScanResults();
		if (scanResultList != null) {
			for (int i = 0; i < scanResultList.size(); i++) {
				ScanResult result = scanResultList.get(i);
				// Returns the first entry whose SSID equals devName exactly; with no match or no
				// list the result is null, and a null devName throws.
				if (devName.equals(result.SSID)) {
					return result.capabilities;
				}
			}
		}
		return null;
	}

	// 连接wifi
	public boolean Connect(final String SSID, final String PASSWORD,
			final WifiCipherType Type) {
		if (!ensureWifiEnabled()) {
			return false;
		}

		// setWifiEnabled only starts turning wifi on, so this polls every 100 ms until the state
		// reads enabled, blocking the calling thread meanwhile.
		while (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
			try {
				Thread.currentThread().sleep(100);
			} catch (InterruptedException ie) {
			}
		}
		WifiConfiguration conf = createConfiguration(SSID, PASSWORD, Type);
		if (conf == null) {
			return false;
		} else {
			// addNetwork returns the new network's id, or -1 when it fails.
			int nid = wifiManager.addNetwork(conf);
			wifiManager.startScan();
			getScanResult(SSID);
			for (WifiConfiguration existingConfig : wifiManager
					.getConfiguredNetworks()) {
				// Enables the new network with disableOthers true and each other saved network
				// without it; the new one is then enabled once more and only that call's result is
				// returned.
				if (existingConfig.networkId == nid) {
					wifiManager.enableNetwork(existingConfig.networkId, true);
				} else {
					wifiManager.enableNetwork(existingConfig.networkId, false);
				}
			}
			boolean ret = wifiManager.enableNetwork(nid, true);
			wifiManager.saveConfiguration();
			return ret;
		}
	}

	// 创建配置信息
	private WifiConfiguration createConfiguration(final String SSID,
			final String PASSWORD, final WifiCipherType Type) {
		WifiConfiguration config = new WifiConfiguration();
		config.allowedAuthAlgorithms.clear();
		config.allowedGroupCiphers.clear();
		config.allowedKeyManagement.clear();
		config.allowedPairwiseCiphers.clear();
		config.allowedProtocols.clear();
		// Quoted, since WifiConfiguration reads a quoted SSID as plain text rather than hex.
		config.SSID = "\"" + SSID + "\"";
		if (Type == WifiCipherType.WIFICIPHER_NOPASS) {
			config.hiddenSSID = false;
			config.status = 2;
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
			config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
			config.allowedPairwiseCiphers
					.set(WifiConfiguration.PairwiseCipher.CCMP);
			config.allowedPairwiseCiphers
					.set(WifiConfiguration.PairwiseCipher.TKIP);
			config.allowedGroupCiphers
					.set(WifiConfiguration.GroupCipher.WEP40);
			config.allowedGroupCiphers
					.set(WifiConfiguration.GroupCipher.WEP104);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			config.preSharedKey = null;
		} else if (Type == WifiCipherType.WIFICIPHER_WEP) {
			// The WEP key is quoted as text in the same way, and slot 0 is used as the transmit
			// key.
			config.wepKeys[0] = "\"" + PASSWORD + "\"";
			config.hiddenSSID = true;
			config.allowedAuthAlgorithms
					.set(WifiConfiguration.AuthAlgorithm.SHARED);
			config.allowedGroupCiphers
					.set(WifiConfiguration.GroupCipher.WEP104);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.wepTxKeyIndex = 0;
		} else if (Type == WifiCipherType.WIFICIPHER_WPA) {
			// The WPA key is quoted as text too, with PASSWORD used as given.
			config.preSharedKey = "\"" + PASSWORD + "\"";
			config.hiddenSSID = true;
			config.allowedAuthAlgorithms
					.set(WifiConfiguration.AuthAlgorithm.OPEN);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			config.allowedKeyManagement
					.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			config.allowedPairwiseCiphers
					.set(WifiConfiguration.PairwiseCipher.TKIP);
			config.allowedPairwiseCiphers
					.set(WifiConfiguration.PairwiseCipher.CCMP);
			config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
			config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
		} else {
			// WIFICIPHER_INVALID and a null Type land here, and Connect then returns false.
			return null;
		}
		return config;
	}

	/**
	 * Security types Connect accepts; createConfiguration builds a configuration for the first
	 * three only.
	 */
	public enum WifiCipherType {
		WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
	}
}
