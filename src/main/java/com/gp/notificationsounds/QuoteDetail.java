package com.gp.notificationsounds;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import helpers.QuoteList;

/**
 * One sound: shows its name (the QuoteList entry at "position") and plays the raw resource
 * "sound" when Play is tapped. The player is released when it completes or the screen closes.
 */
public class QuoteDetail extends Activity {
	MediaPlayer player;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		final int sound = getIntent().getIntExtra("sound", 0);
		int position = getIntent().getIntExtra("position", 0);
		((TextView) findViewById(R.id.name)).setText(new QuoteList().getQuotes().get(position));

		findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				releasePlayer();
				player = MediaPlayer.create(QuoteDetail.this, sound);
				if (player != null) {
					player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							releasePlayer();
						}
					});
					player.start();
				}
			}
		});
		QuoteReaderActivity.getInstance().showInterstitial();
	}

	private void releasePlayer() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	@Override
	protected void onDestroy() {
		releasePlayer();
		super.onDestroy();
	}
}
