package com.belrero.carclub;

import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.widget.image.ImageViewTouchBase;

/**
 * Shows one picture (a member's head picture) large, to zoom and drag; its address comes in
 * "imageurl".
 */
public class BigImageActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.simplemapdetaillayout);
		super.onCreate(savedInstanceState);
		setCenterTitle("查看大图");
		String url = getIntent().getStringExtra("imageurl");
		ImageViewTouchBase imageView = (ImageViewTouchBase) findViewById(R.id.cImageView1);
		if (url != null) {
			ImageLoader.getInstance().displayImage(url, imageView, ImageLoadHelper.getoptions(this));
		}
	}
}
