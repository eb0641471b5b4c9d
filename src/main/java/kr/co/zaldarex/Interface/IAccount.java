/*
 * Contract for getting device identity and for handling a UserInfo.
 */
package kr.co.zaldarex.Interface;

import kr.co.zaldarex.model.DeviceInfo;
import kr.co.zaldarex.model.UserInfo;

public interface IAccount {		
	DeviceInfo getDeviceInfo();
	void AccessOn(UserInfo userinfo);	
}
