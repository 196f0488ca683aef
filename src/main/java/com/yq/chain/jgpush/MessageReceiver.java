/*
 * Logs custom push messages that arrive as a broadcast. For the
 * com.yq.chain.MESSAGE_RECEIVED_ACTION action it joins the "message" and "extras" string extras
 * into one text and writes it with LogUtils.e; other actions are ignored.
 */
package com.yq.chain.jgpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.StringUtils;

/**
 *  描述：MessageReceiver.class
 */
public class MessageReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			final String MESSAGE_RECEIVED_ACTION = "com.yq.chain.MESSAGE_RECEIVED_ACTION";
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String messge = intent.getStringExtra("message");
				String extras = intent.getStringExtra("extras");
				StringBuilder showMsg = new StringBuilder();
				showMsg.append("message : " + messge + "\n");
				// Extras get a line only when non-empty, and a null message still prints as
				// "null".
				if (!StringUtils.isEmpty(extras)){
					showMsg.append("extras : " + extras + "\n");
				}
				LogUtils.e("MainActivity:----656行" + showMsg.toString());
			}
		} catch (Exception e) {

		}
	}

}
