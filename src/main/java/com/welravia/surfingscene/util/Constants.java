/*
 * Holds app-wide settings and helpers in one class that cannot be instantiated. It has fixed
 * strings for dates, charsets, formats and signing, plus process-wide mutable lists and a login
 * flag that screens share. Its static helpers measure map distance, record a viewed camera in the
 * history database, locate external storage, launch installation of a downloaded package, confirm
 * app exit and decode images with a size-based downsampling factor. getSDPath is the common root
 * for both the storage check and the package install path.
 */
package com.welravia.surfingscene.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.db.DatebaseHelp;
import com.welravia.surfingscene.entity.ActionEntity;
import com.welravia.surfingscene.entity.AreaEntity;
import com.welravia.surfingscene.entity.ClientAdvert;
import com.welravia.surfingscene.entity.GlobalEyeEntity;
import com.welravia.surfingscene.entity.ICityGeyeComment;
import com.welravia.surfingscene.entity.SysDictionary;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 常量 类
 * 
 */
public abstract class Constants {
	public static final String DATE_TIMEZONE = "GMT+8";
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	public static final String CHARSET_UTF8 = "UTF-8";
	public static final String CHARSET_GBK = "GBK";

	public static final String FORMAT_XML = "xml";
	public static final String FORMAT_JSON = "json";

	public static final String SIGN_METHOD_HMAC = "hmac";
	public static final String SIGN_METHOD_MD5 = "md5";

	/** 沙箱环境container */
	public static final String SANDBOX_CONTAINER_URL = "http://container.api.tbsandbox.com/container";
	/** 沙箱环境授权页面 */
	public static final String SANDBOX_AUTHORIZE_URL = "http://open.taobao.com/isv/authorize.php";
	/** 生产环境container */
	public static final String PRODUCT_CONTAINER_URL = "http://container.open.taobao.com/container";
	/** 生产环境授权页面 */
	public static final String PRODUCT_AUTHORIZE_URL = "http://auth.open.taobao.com/";

	public static final String SDK_VERSION = "top-sdk-java-20120202";

	/**
	 * These mutable static lists are shared by the whole process. Whatever code fills them, every
	 * screen sees the same contents until the process ends.
	 */
	public static List<AreaEntity> areasList = new ArrayList<AreaEntity>();
	public static List<AreaEntity> hotCityList = new ArrayList<AreaEntity>();
	public static List<GlobalEyeEntity> geyeList = new ArrayList<GlobalEyeEntity>();
	public static List<ActionEntity> actionList = new ArrayList<ActionEntity>();
	/**
	 * Global login state; it is false until some caller sets it.
	 */
	public static boolean IS_LOGINED = false;

	public static List<ClientAdvert> clientAdvert = new ArrayList<ClientAdvert>();
	public static List<SysDictionary> sysDictionaries = new ArrayList<SysDictionary>();
	public static List<ICityGeyeComment> iCityGeyeComments = new ArrayList<ICityGeyeComment>();

	/**
	 * 计算两点之间的距离，单位米
	 * 
	 * @param startLatitude
	 * @param startLongitude
	 * @param endLatitude
	 * @param endLongitude
	 * @return
	 */
	public static float getDistance(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
		Location fromLocation = new Location("gps");
		Location toLocation = new Location("gps");
		fromLocation.setLatitude(startLatitude);
		fromLocation.setLongitude(startLongitude);
		toLocation.setLatitude(endLatitude);
		toLocation.setLongitude(endLongitude);
		// distanceTo returns metres measured over the WGS84 ellipsoid. For example, two points one
		// degree of latitude apart give about 111,000.
		float distance = fromLocation.distanceTo(toLocation);
		return distance;
	}

	/**
	 * 将全球眼信息插入到历史记录表中
	 */
	public static void insertHistoryTable(Context context, GlobalEyeEntity globalEyeEntity) {
		// The helper is opened and closed even for a null entity; in that case nothing is written.
		DatebaseHelp datebaseHelp = new DatebaseHelp(context, true);
		if (globalEyeEntity != null) {
			datebaseHelp.insertIntoHistoryTable(globalEyeEntity);
		}
		datebaseHelp.close();
	}

	/**
	 * 获取SD卡根目录路径
	 */
	public static final String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
		}
		// Returns an empty string, not null, when external storage is not mounted.
		return (sdDir == null ? "" : sdDir.toString());
	}

	/**
	 * 安装下载的升级程序文件
	 * 
	 * @param context
	 */
	public static void installUpdateApkFile(Context context,
			String downLoadFileName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Builds the same path that UpdateSysTask uses when saving, so the name must match the
		// downloaded file.
		intent.setDataAndType(Uri.fromFile(new File(Constants.getSDPath()
				+ "/" + downLoadFileName)),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	public static final boolean checkSDCardExist() {
		// True only when external storage is mounted, since getSDPath returns a blank string
		// otherwise.
		return ((getSDPath() != null) && (!(getSDPath().trim().equals("")))) ? true
				: false;
	}

	/**
	 * 确认关闭程序对话框
	 * 
	 * @param context
	 * @param titleResource
	 * @param messageResource
	 */
	public static void showExitDialog(Context context, int titleResource,
			int messageResource) {
		// Only the positive button acts; the negative one has no listener and just closes the
		// dialog.
		new AlertDialog.Builder(context)
				.setTitle(titleResource)
				.setMessage(messageResource)
				.setPositiveButton(R.string.prompt_alert_yes,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								MyApplication.getInstance().exit();
							}
						}).setNegativeButton(R.string.prompt_alert_no, null)
				.show();
	}

	/**
	 * Decodes a bitmap with a sample size chosen from the file's byte length. It returns null when
	 * the stream is null or the length is below 1. fileLength must not be null, because it is
	 * unboxed.
	 */
	public static Bitmap fitSizeImg(Long fileLength, InputStream inputStream) {
		Bitmap defaultBitmap = null;
		if (inputStream != null && fileLength >= 1) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			if (fileLength < 20480) { // 20k
				// 小于20KB的图片不进行缩放
				opts.inSampleSize = 1;
			} else if (fileLength < 51200) { // 50k
				// For example, a 30,000-byte file lands here and decodes at half width and half
				// height.
				opts.inSampleSize = 2;
			} else if (fileLength < 307200) { // 300k
				opts.inSampleSize = 4;
			} else if (fileLength < 819200) { // 800k
				opts.inSampleSize = 6;
			} else if (fileLength < 1048576) { // 1M
				opts.inSampleSize = 8;
			} else {
				opts.inSampleSize = 10;
			}
			// decodeStream writes the image's padding into this rect; it does not crop the result.
			Rect rect = new Rect(0, 0, 30, 30);
			defaultBitmap = BitmapFactory.decodeStream(inputStream, rect, opts);
		}
		return defaultBitmap;
	}

}
