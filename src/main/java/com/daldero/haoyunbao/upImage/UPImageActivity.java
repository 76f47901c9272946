/*
 * Lets the user pick a profile image, either by taking a photo into the public pictures folder or
 * by choosing one from the gallery, shows a preview with EXIF rotation applied, and uploads it.
 * Both ways of picking end in onActivityResult, which sets picpath and fileName and calls
 * setImageView to decode the file into bmp. The upload button does nothing unless bmp is set.
 * getdate then scales bmp down, compresses it to JPEG, Base64-encodes it and posts it with the
 * user id taken from the application object. The load dialog is shown before the request and
 * dismissed in both callbacks.
 */
package com.daldero.haoyunbao.upImage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunhost.bean.LoginBean;
import com.daldero.haoyunhost.widget.LoadDialog;
import com.dalsavan.daldero.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nordelor.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UPImageActivity extends Activity implements View.OnClickListener{
	private ImageView preview_Image, pictures, Photo;
	private Button uphead;
	private static final String tag = "UPImageActivity";// 调试用TAG
	private ImageView layout_back; 
	private TextView layout_title;
	private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
	private static final int PICK_IMAGE_ACTIVITY_REQUEST_CODE = 200;
	/**
	 * picFileFullName is the camera target chosen before the camera starts. picpath and fileName
	 * describe whichever image was last accepted, from either source.
	 */
	private String picFileFullName,picpath,fileName;
	/**
	 * Holds the last decoded image, unrotated. It is both the source of the upload and the gate
	 * for the upload button, and it is recycled when a new image replaces it.
	 */
	private Bitmap bmp;
	private LoadDialog loadDialog;
	private LoginBean bean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upimage);
		// The cast requires the app's Application class to be LoginBean. Its id becomes the uid
		// field of the upload.
		bean=(LoginBean) getApplication();
		init();
	}

	private void init() {
		loadDialog=new LoadDialog(this);
		loadDialog.settitle("上传中...");
		preview_Image = (ImageView) findViewById(R.id.preview_Image);
		pictures = (ImageView) findViewById(R.id.pictures);
		Photo = (ImageView) findViewById(R.id.Photo);
		uphead= (Button) findViewById(R.id.uphead);
		layout_title= (TextView) findViewById(R.id.layout_title);
		layout_title.setText("头像上传");
		layout_back= (ImageView) findViewById(R.id.layout_back);
		layout_back.setOnClickListener(this);
		pictures.setOnClickListener(this);
		uphead.setOnClickListener(this);
		Photo.setOnClickListener(this);
	}

	/** 调用相机拍照，照片保存到公共图片目录 */
	public void takePicture() {
		// 先验证手机是否有sdcard
		String status = Environment.getExternalStorageState();
		// Without mounted external storage the camera is not launched and only a log line is
		// written.
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			// 调用android自带的照相功能
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File outDir = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			if (!outDir.exists()) {
				outDir.mkdirs();
			}
			TelephonyManager mTm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// The name joins the device id and the current time in milliseconds, so two captures
			// on one device get different names unless they fall in the same millisecond.
			File outFile = new File(outDir,
					String.valueOf(mTm.getDeviceId())
							+ (System.currentTimeMillis()) + ".jpg");
			// Stored before launching the camera because the camera writes to EXTRA_OUTPUT, and
			// onActivityResult reads the path from this field rather than from the result.
			picFileFullName = outFile.getAbsolutePath();// 绝对路径
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
			// -----android原生的调用照相，控制照片质量--------------------
			// 图像质量0～1之间 1质量最高 0质量最低
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			// 开跳起相机的Activity
			startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
		} else {
			Log.e(tag, "请确认已经插入SD卡");
		}
	}

	public void openAlbum() {
		Intent intent = new Intent();
		// 调用系统相册的媒体
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, PICK_IMAGE_ACTIVITY_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
			// ------拍照的结果------------
			if (resultCode == RESULT_OK) {
				Log.e(tag, "获取图片成功，path=" + picFileFullName);
				// A cancelled capture leaves picpath, fileName and the preview unchanged.
				picpath = picFileFullName;
				fileName = new File(picpath).getName();// 从照相获得的图片名
				setImageView(picpath);
			} else if (resultCode != RESULT_CANCELED) {
				Log.e(tag, "拍照失败");
			}
		} else if (requestCode == PICK_IMAGE_ACTIVITY_REQUEST_CODE) {
			// ----------------从相册选取的----------------
			if (resultCode == RESULT_OK) {
				// 获取选取照片的所在路径
				Uri uri = data.getData();
				// A null URI leaves picpath, fileName and the preview as they were.
				if (uri != null) {
					// The path comes either from the MediaStore data column or, if that lookup
					// fails, from the URI's own path.
					picpath = getRealPathFromURI(uri);
					File file = new File(picpath);
					fileName = file.getName();
					setImageView(picpath);
				} else {
					Log.e(tag, "从相册获取图片失败");
				}
			}
		}
	}

	/**
	 * 将路径转变为bitmap并设置为显示图片
	 * 
	 * @param realPath
	 */
	private void setImageView(String realPath) {
		// The previous bitmap is recycled and cleared before the next decode. If decodeFile fails
		// it returns null, bmp stays null, and the upload button refuses to upload.
		if (bmp != null) {
			bmp.recycle();
			bmp = null;
		}
		bmp = BitmapFactory.decodeFile(realPath);
		int degree = readPictureDegree(realPath);
		// A degree of 0 means no rotation or unreadable EXIF. For 90, 180 or 270 a rotated copy is
		// displayed, while bmp keeps the unrotated pixels that getdate uploads.
		if (degree <= 0) {
			preview_Image.setImageBitmap(bmp);
		} else {
			Log.e(tag, "rotate:" + degree);
			Matrix matrix = new Matrix();
			matrix.postRotate(degree);
			Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0,
					bmp.getWidth(), bmp.getHeight(), matrix, false);
			preview_Image.setImageBitmap(resizedBitmap);
		}
	}

	/**
	 * 获取系统相册的图片路径地址
	 * 
	 * @param contentUri
	 * @return
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String res = null;
		try {
			String[] proj = { MediaStore.Images.Media.DATA };
			// Asks for the file-system path column of the picked item and reads it from the first
			// row.
			Cursor cursor = managedQuery(contentUri, proj, null, null, null);
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			res = cursor.getString(column_index);
		} catch (Exception e) {
			res = contentUri.getPath();
		}
		return res;
	}

	/**
	 * 读取照片旋转角度
	 * 
	 * @param path
	 *            照片路径
	 * @return 角度
	 */
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three pure rotations map to degrees. Mirrored or transposed orientations,
			// the normal default and an IOException all return 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
	/* 以下是发送到网络的信息 */
	public void getdate(String path) {
		// The button is made unfocusable and relabelled while the request is pending. Both
		// callbacks set it focusable again.
		uphead.setFocusable(false);
		uphead.setText("上传中，请稍后！");
		// Integer division happens before the conversion to float, so a 4000 by 3000 bitmap gives
		// 500 and 375, and a side of 7 pixels gives 0.
		float width=bmp.getWidth() / 8;
		float height=bmp.getHeight() / 8;
		String bitm = Bitmap2StrByBase64(ZoomBitmap.zoomImage(bmp, width, height));
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		List<NameValuePair> formparams = new ArrayList<NameValuePair>();
		formparams.add(new BasicNameValuePair("imgStr", bitm));
		// The Java literal is two backslash characters, so a file named a.jpg is sent as two
		// backslashes followed by a.jpg.
		formparams.add(new BasicNameValuePair("imgName", "\\\\" + fileName));
		formparams.add(new BasicNameValuePair("state", "1"));
		// The type value is forwarded unchanged from the "type" extra of the launching intent.
		formparams.add(new BasicNameValuePair("type", getIntent().getStringExtra("type")));
		formparams.add(new BasicNameValuePair("uid", bean.getId()));
		params.addBodyParameter(formparams);
		httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl+"saveOrUpdatePictrue", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						uphead.setFocusable(true);
						uphead.setText("上传");
						loadDialog.dismiss();
					}
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						// Success requires the msg value taken from the response to equal the
						// literal 成功. Any other value shows the failure toast and restores the
						// button, and the screen stays open.
						if(HttpUrl.getJsonObject("msg", arg0.result).equals("成功")){
							ToastUtils.showShort(UPImageActivity.this, "上传成功");
							uphead.setFocusable(true);
							finish();
						}else{
							ToastUtils.showShort(UPImageActivity.this, "上传失败");
							uphead.setFocusable(true);
							uphead.setText("上传");
						}
						loadDialog.dismiss();
					}
				});
	}

	public String Bitmap2StrByBase64(Bitmap bit) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Quality 40 out of 100 trades detail for size. Base64.DEFAULT output contains line
		// breaks, and these are sent as part of imgStr.
		bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);// 压缩质量40（100表示不压缩）
		byte[] bytes = bos.toByteArray();
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pictures:
			takePicture();
			break;
		case R.id.Photo:
			openAlbum();
			break;
		case R.id.uphead:
			// Only a decoded bitmap unlocks upload, as getdate uploads bmp.
			if (bmp!=null) {
				// This dialog is dismissed only by the two request callbacks in getdate.
				loadDialog.show();
				getdate(picpath);
			} else {
				ToastUtils.showShort(UPImageActivity.this, "请选择头像");
			}
			break;
		/* 返回 */
		case R.id.layout_back:
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onPause() {
		// The JPush hooks are paired with the activity's pause and resume.
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}
}
