package com.belrero.carclub.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Offers a newer app version: a dialog with what is new; "立即更新" opens the download address
 * (the browser or download manager fetches the package), "以后再说" closes it.
 */
public class UpdateUtil {

	public static void update(final Context context, final String url, String content, int iconResId) {
		new AlertDialog.Builder(context)
				.setIcon(iconResId)
				.setTitle("发现新版本")
				.setMessage(content)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				})
				.setNegativeButton("以后再说", null)
				.show();
	}
}
