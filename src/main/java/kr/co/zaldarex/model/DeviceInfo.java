/*
 * A plain holder of two strings that start empty and are stored and returned with no checks or
 * conversions.
 */
package kr.co.zaldarex.model;

/**
 * Phone number and device ID read from the telephony service; a getter returns null after its
 * setter was given null.
 */
public class DeviceInfo {
	private String phoneNumber = "";
	private String deviceID = "";
	
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public String getDeviceID() {
		return deviceID;
	}
	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}
}
