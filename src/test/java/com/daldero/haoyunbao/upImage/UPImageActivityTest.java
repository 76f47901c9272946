/*
 * Robolectric tests of the avatar upload screen opened by long-pressing the head image. The first
 * follows the camera path: it catches the capture intent, writes a JPEG to the output path that
 * intent names, and feeds back RESULT_OK. It then uploads and checks the scaled avatar shown after
 * returning to the main activity. The second hands over a photo tagged as rotated and checks that
 * the preview is turned.
 */
package com.daldero.haoyunbao.upImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.daldero.haoyunbao.FragmentMainActivity;
import com.dalsavan.daldero.AppTestBase;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

public class UPImageActivityTest extends AppTestBase {

	@Test
	public void aPhotoOfTheBabyIsUploadedAndThenShownAsItsAvatar() throws Exception {
		login("13800000001", "123456");
		phone.tap("button_baby");
		// The account has no avatar yet, so any drawable found later can only come from this
		// upload.
		assertNull(((ImageView) phone.find("image_head")).getDrawable());
		phone.find("image_head").performLongClick();
		phone.settle();
		assertEquals(UPImageActivity.class, phone.top().getClass());
		// Set before clicking so storage reads as mounted when the capture request is prepared.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		phone.click("pictures");
		// The newest entry of phone.outside must be the capture request, as the next assertion
		// checks.
		Intent camera = phone.outside.get(phone.outside.size() - 1);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// Writes an 80x64 black JPEG at the path the app asked the camera to save to.
		ImageIO.write(new BufferedImage(80, 64, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		shadowOf(phone.top()).receiveResult(camera, Activity.RESULT_OK, null);
		phone.click("uphead");
		assertEquals("上传成功", toast());
		assertEquals(FragmentMainActivity.class, phone.top().getClass());
		// the eighth of the photo that was sent
		Bitmap shown = ((BitmapDrawable) ((ImageView) phone.find("image_head")).getDrawable()).getBitmap();
		// 80 / 8 = 10 wide and 64 / 8 = 8 high.
		assertEquals(10, shown.getWidth());
		assertEquals(8, shown.getHeight());
	}

	@Test
	public void aTurnedPhotoIsShownWhole() throws Exception {
		login("13800000001", "123456");
		phone.tap("button_baby");
		phone.find("image_head").performLongClick();
		phone.settle();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		phone.click("pictures");
		File photo = File.createTempFile("turned", ".jpg");
		ImageIO.write(new BufferedImage(80, 64, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		ExifInterface exif = new ExifInterface(photo.getPath());
		// Orientation 90 means the stored pixels need a quarter turn to display upright.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		phone.photo(photo);
		Bitmap preview = ((BitmapDrawable) ((ImageView) phone.find("preview_Image")).getDrawable()).getBitmap();
		// Width and height are swapped to 64x80, so the whole image was rotated rather than
		// cropped.
		assertEquals(64, preview.getWidth());
		assertEquals(80, preview.getHeight());
	}
}
