package kr.co.zaldarex;

public class URLInfo {

	public static final String WEB_SERVER_IP = "http://www.app-server.example";
	public static final String Account_Login = WEB_SERVER_IP + "/Account/Login";

	public static final String Menu_About = WEB_SERVER_IP + "/Menu/About";
	public static final String Menu_PrivacyPolicy = WEB_SERVER_IP
			+ "/Menu/Privacy";
	public static final String Menu_TermsOfUse = WEB_SERVER_IP + "/Menu/Terms";

	public static final String GCM_SEND_ID = "";
	public static final String GCM_RegIdRegister = WEB_SERVER_IP
			+ "/GCM/regIdRegister";
	public static final String GCM_GetMyRegId = WEB_SERVER_IP
			+ "/GCM/getMyRegId";
}
