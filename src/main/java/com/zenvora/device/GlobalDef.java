/*
 * Shared static configuration: request parameter keys, error codes, device-info keys, storage
 * paths built from the external storage directory, and a map of device properties. DEVICE_MAP is
 * filled from Build fields when the class is first used, and setContext later stores the Android
 * ID under DEVICE_ID once a context is available. PACKAGE_NAME and app are mutable statics that
 * other classes set before reading the map.
 */
package com.zenvora.device;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.util.HashMap;

public class GlobalDef {
	/**
	 * Not final: setPkgName replaces this default at runtime.
	 */
	public static String PACKAGE_NAME = "com.zenvora.funfit";
	//接口参数通用 Key
	public static final String	TOKEN_TAG = "token";
	public static final String VERSION_TAG  	= "_v";					//客户端当前版本号
	public static final String APPKEY_TAG		= "_appkey";
	public static final String APKVERSION_TAG	= "_appVersion"; 
	public static final String APKSOURCE_TAG	= "_appSource";
	public static final String TIME_TAG			= "_t";
	//配置选项
	public static final int  WEB_CACHE_SIZE = 200*1024*1024;

	public static final String NET_KEY_TIMESTAMP_ERROR_REQUEST_AGAIN = "time_error_request_again";
	//Http返回错误码
	public static final class NetErrorCode {
		//后台错误码
		public static final int PARSER_EC_UNKNOW = -1;
		/**
		 * Server-side codes; 401 and 403 share their values with the matching HTTP status codes.
		 */
		public static final int PARSER_EC_BLACKLIST = 403;
		public static final int PARSER_EC_NOLOGIN	= 401;
		public static final int PARSER_EC_TIMESTAMP_ERROR = 602;
		//客户端本地错误码
		public static final int PARSER_EC_NO_WIFI = -100;	//仅WIFI时无网络
		/**
		 * Codes produced on the client, chosen outside the server values listed above.
		 */
		public static final int PARSER_EC_MATCH_PREFECT_TIMELINE = 1002;
		public static final int PARSER_EC_NO_TOAST = 5001;	//无需Toast消息
		public static final int PARSER_EC_REPEAT_ERROR = 5002;	//请求已更新
	}

	//消息类型
	public static final class UnreadMsgType {
		//系统消息
		public static final int   UNREAD_MSG_TYPE_SYSTEM = 1;
	};

	/**
	 * Keys for DEVICE_MAP; only the device_ keys and DEVICE_ID are filled by this class, and the
	 * underscore-prefixed ones follow the style of the request tags.
	 */
	public static final class DeviceInformation{
		public static final String DEVICE_UM = "_UMID";
		public static final String DEVICE_IDENTIFY = "_identify";
		public static final String DEVICE_APPSFLY = "_appsFlyerID";
		public static final String DEVICE_NETWORK_STATUS	= "_networkStatus";
		
		public static final String DEVICE_BOARD		= "device_board";
		public static final String DEVICE_BRAND		= "device_brand";
		public static final String DEVICE_CPUABI	= "device_cpuabi";
		public static final String DEVICE_CPUABI2	= "device_cpuabi2";
		public static final String DEVICE_DEVICENAME= "device_devicename";
		public static final String DEVICE_DISPLAY	= "device_display";
		public static final String DEVICE_FINGER	= "device_finger";
		public static final String DEVICE_HARDWARE	= "device_hardware";
		public static final String DEVICE_VERSIONID	= "device_versionid";
		public static final String DEVICE_MODEL		= "device_model";
		public static final String DEVICE_MANUFACTRRER = "device_manufacturer";
		public static final String DEVICE_PRODUCT	= "device_product";
		public static final String DEVICE_TAGS		= "device_tags";
		public static final String DEVICE_TYPE		= "device_type";
		public static final String DEVICE_USER		= "device_user";
		public static final String DEVICE_RELEASE	= "device_release";
		public static final String DEVICE_APIINT	= "device_api_int";//字符串形式
		public static final String DEVICE_SERIAL	= "device_serial";
		public static final String DEVICE_HOST		= "device_host";
		public static final String DEVICE_CODENAME	= "device_codename";
		public static final String DEVICE_INCREMENTAL = "device_incremental";
		public static final String DEVICE_ID		= "device_id";
		public static final String DEVICE_MAC		= "device_mac";
		
		public static final String DEVICE_FS		= "fs";
		public static final String DEVICE_CS		= "cs";
	}
	
	/**
	 * Read once during class initialization, so every path constant below is fixed when the class
	 * loads and does not follow later storage changes.
	 */
	public static final String EXT_SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
	//文件路径定义 需要使用者手动添加“/”
	public final static String APP_HEPI_PATH = GlobalDef.EXT_SDCARD_PATH + "/youxi";
	/**
	 * This path ends with "/", so the subfolders below are appended straight onto it.
	 */
	public final static String APP_DATA_PATH	    = GlobalDef.APP_HEPI_PATH + "/hepi/";
	public final static String ONLINE_THUMB_ROOTPATH= GlobalDef.APP_DATA_PATH + ".thumbcache/";
	//下载路径
	public final static String DOWNLOAD_PATH		= GlobalDef.APP_DATA_PATH + "download/";
	//WEB缓存目录
	public final static String WEB_CACHE_PATH					= GlobalDef.APP_DATA_PATH + "/webview_cache/";
	
	/**
	 * One mutable map shared by the whole process; the static block fills it and setContext
	 * overwrites the DEVICE_ID entry.
	 */
	public static HashMap<String, String>   DEVICE_MAP = new HashMap<String,String>();

	/**
	 * Set only through setContext; it is needed to read the Android ID.
	 */
	public static Context app;

	static{
		DEVICE_MAP.put(DeviceInformation.DEVICE_BOARD,			Build.BOARD);
		DEVICE_MAP.put(DeviceInformation.DEVICE_BRAND,			Build.BRAND);
		// SUPPORTED_ABIS exists from API 21 and lists ABIs in order of preference, so index 0 is
		// the primary ABI; older devices use the two single-value fields instead.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			DEVICE_MAP.put(DeviceInformation.DEVICE_CPUABI,			Build.SUPPORTED_ABIS[0]);
			//仅支持单一ABI的设备没有第二个ABI
			DEVICE_MAP.put(DeviceInformation.DEVICE_CPUABI2,		Build.SUPPORTED_ABIS.length > 1 ? Build.SUPPORTED_ABIS[1] : "");
		}
		else{
			DEVICE_MAP.put(DeviceInformation.DEVICE_CPUABI,			Build.CPU_ABI);
			DEVICE_MAP.put(DeviceInformation.DEVICE_CPUABI2,		Build.CPU_ABI2);
		}
		DEVICE_MAP.put(DeviceInformation.DEVICE_DEVICENAME,		Build.DEVICE);
		DEVICE_MAP.put(DeviceInformation.DEVICE_DISPLAY,		Build.DISPLAY);
		DEVICE_MAP.put(DeviceInformation.DEVICE_FINGER,			Build.FINGERPRINT);
		DEVICE_MAP.put(DeviceInformation.DEVICE_HARDWARE,		Build.HARDWARE);
		DEVICE_MAP.put(DeviceInformation.DEVICE_VERSIONID,		Build.ID);
		DEVICE_MAP.put(DeviceInformation.DEVICE_MODEL,			Build.MODEL);
		DEVICE_MAP.put(DeviceInformation.DEVICE_MANUFACTRRER,	Build.MANUFACTURER);
		DEVICE_MAP.put(DeviceInformation.DEVICE_PRODUCT,		Build.PRODUCT);
		DEVICE_MAP.put(DeviceInformation.DEVICE_TAGS,			Build.TAGS);
		DEVICE_MAP.put(DeviceInformation.DEVICE_TYPE,			Build.TYPE);
		DEVICE_MAP.put(DeviceInformation.DEVICE_USER,			Build.USER);
		DEVICE_MAP.put(DeviceInformation.DEVICE_RELEASE,		Build.VERSION.RELEASE);
		// Concatenating with an empty string turns the level into decimal text, e.g. 33 becomes
		// "33".
		DEVICE_MAP.put(DeviceInformation.DEVICE_APIINT,			Build.VERSION.SDK_INT+"");
		DEVICE_MAP.put(DeviceInformation.DEVICE_SERIAL,			Build.SERIAL);
		DEVICE_MAP.put(DeviceInformation.DEVICE_HOST,			Build.HOST);
		DEVICE_MAP.put(DeviceInformation.DEVICE_CODENAME,		Build.VERSION.CODENAME);
		DEVICE_MAP.put(DeviceInformation.DEVICE_INCREMENTAL,	Build.VERSION.INCREMENTAL);
		try{
			// This block runs during class initialization, before any call to setContext can
			// assign app, so here app is still null and the else branch supplies DEVICE_ID until
			// setContext runs.
			if(app != null){
				String androidID = android.provider.Settings.Secure.getString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
				DEVICE_MAP.put(DeviceInformation.DEVICE_ID, androidID);
			}else{
				DEVICE_MAP.put(DeviceInformation.DEVICE_ID, "00000000");
			}
		}catch(Exception e){

		}
	}
	//设置上下文并更新设备ID
	public static void setContext(Context context){
		// app is assigned before the lookup so that the check below sees the new context; passing
		// null resets DEVICE_ID, and a failing lookup leaves the previous entry unchanged because
		// the exception is swallowed.
		app = context;
		try{
			if(app != null){
				String androidID = android.provider.Settings.Secure.getString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
				DEVICE_MAP.put(DeviceInformation.DEVICE_ID, androidID);
			}else{
				DEVICE_MAP.put(DeviceInformation.DEVICE_ID, "00000000");
			}
		}catch(Exception e){

		}
	}

	public static void  setPkgName(String pkgName){
		PACKAGE_NAME = pkgName;
	}
}
