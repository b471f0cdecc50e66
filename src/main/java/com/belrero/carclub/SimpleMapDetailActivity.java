/*
 * Shows a single image in a touch-enabled image view, loading it with the shared ImageLoader from
 * the "url" extra that SimpleMapActivity sets.
 */
package com.belrero.carclub;

import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.widget.image.ImageViewTouchBase;

public class SimpleMapDetailActivity extends BaseActivity {
	private ImageViewTouchBase cImageView1;
	private ImageLoader imageloader = ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle arg0) {
		setBaseContentLayout(R.layout.simplemapdetaillayout);
		super.onCreate(arg0);
		init();
	}

	private void init() {
		setCenterTitle("查看大图");
		String url = getIntent().getStringExtra("url");
		cImageView1 = (ImageViewTouchBase) findViewById(R.id.cImageView1);
		// Without a "url" extra, nothing is requested and the view stays empty.
		if (url != null) {
			imageloader.displayImage(url, cImageView1,
					ImageLoadHelper.getoptions(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}
}
