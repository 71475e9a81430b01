// Stand-in for the Baijiayun live, interactive and playback rooms: shows what the app handed over; back leaves through the app's exit listener.
package com.baijiayun.live.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StandInRoomActivity extends Activity {
    public static final String KIND_LIVE = "live";
    public static final String KIND_INTERACTIVE = "interactive";
    public static final String KIND_PLAYBACK = "playback";
    public static final String KIND_VIDEO = "video";

    public static void open(Context context, String kind, String roomId, String sign, String userName, String userNumber, String userAvatar) {
        Intent intent = new Intent(context, StandInRoomActivity.class);
        intent.putExtra("kind", kind);
        intent.putExtra("roomId", roomId);
        intent.putExtra("sign", sign);
        intent.putExtra("userName", userName);
        intent.putExtra("userNumber", userNumber);
        intent.putExtra("userAvatar", userAvatar);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        addLine(layout, titleOf(intent.getStringExtra("kind")));
        addLine(layout, "ID: " + intent.getStringExtra("roomId"));
        addLine(layout, "Sign/Token: " + intent.getStringExtra("sign"));
        addLine(layout, "User: " + intent.getStringExtra("userName") + " (" + intent.getStringExtra("userNumber") + ")");
        addLine(layout, "Avatar: " + intent.getStringExtra("userAvatar"));
        setContentView(layout);
    }

    private void addLine(LinearLayout layout, String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        layout.addView(textView);
    }

    private static String titleOf(String kind) {
        if (KIND_LIVE.equals(kind)) {
            return "Live room";
        } else if (KIND_INTERACTIVE.equals(kind)) {
            return "Interactive class";
        } else if (KIND_PLAYBACK.equals(kind)) {
            return "Class playback";
        }
        return "Recorded video";
    }

    @Override
    public void onBackPressed() {
        LiveSDKWithUI.LPRoomExitListener listener = LiveSDKWithUI.getRoomExitListener();
        if (KIND_LIVE.equals(getIntent().getStringExtra("kind")) && listener != null) {
            listener.onRoomExit(this, this::finish);
        } else {
            finish();
        }
    }
}
