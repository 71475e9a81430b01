/*
 * Notification-click screen built on UmengNotifyClickActivity: onCreate inflates the layout and
 * keeps the message TextView, and onMessage shows the body extra of each delivered intent there.
 */
package com.qd.onlineschool.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.qd.onlineschool.R;
import com.umeng.message.UmengNotifyClickActivity;

public class MipushTestActivity extends UmengNotifyClickActivity {

	private static final String TAG = MipushTestActivity.class.getSimpleName();

	private TextView messageView;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_mipush_layout);

		messageView = (TextView) findViewById(R.id.message);
	}

	@Override
	public void onMessage(Intent intent) {
		super.onMessage(intent);
		final String body = intent.getStringExtra("body");
		// String.valueOf turns a missing body into the text null, so the log always gets a
		// non-null message.
		Log.d(TAG, String.valueOf(body));
		if (!TextUtils.isEmpty(body)) {
			// setText is posted through runOnUiThread so it runs on the UI thread whichever thread
			// calls onMessage.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					messageView.setText(body);
				}
			});
		}
	}

}
