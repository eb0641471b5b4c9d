/*
 * Plain holder for four strings, including the push registration ID. Each starts as an empty
 * string, so the getters return "" rather than null until a setter is called.
 */
package kr.co.zaldarex.model;

public class UserInfo {
	private String 회원번호= "";
	private String 기기번호= "";
	private String 휴대전화= "";
	private String regId = "";
	
	public String get회원번호() {
		return 회원번호;
	}
	public void set회원번호(String 회원번호) {
		this.회원번호 = 회원번호;
	}
	public String get기기번호() {
		return 기기번호;
	}
	public void set기기번호(String 기기번호) {
		this.기기번호 = 기기번호;
	}
	public String get휴대전화() {
		return 휴대전화;
	}
	public void set휴대전화(String 휴대전화) {
		this.휴대전화 = 휴대전화;
	}	
	
	public String getRegId() {
		return regId;
	}
	public void setRegId(String regId) {
		this.regId = regId;
	}
}
