/*
 * Sends string messages from the phone to a watch through the Wearable MessageApi, wrapping each
 * one in a DataMap under KEY on the /message path. Building an instance sets the static context,
 * peer id and GoogleApiClient that the static SendToWear depends on, so an instance must exist
 * before any send. FormatMessage turns CMessage settings into a JSON string that can be passed as
 * the message.
 */
package com.valvonia.Communication;

import java.lang.reflect.Modifier;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.valvonia.GPS.GPSTracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class WearMessageApi implements GoogleApiClient.ConnectionCallbacks {

	private static final String WEAR_MESSAGE_PATH = "/message";
	private static GoogleApiClient mApiClient;
	public static  Activity context;
	public static final String KEY = "KEY";
	static String mPeerId;
	String convertedJson;
	GPSTracker gps;
	public double latitude ;
    public double longitude ;	

	/**
	 * The peer id comes from the launching Intent's watch-face extra. If that extra is missing,
	 * mPeerId stays null and SendToWear sends to every connected node instead. Latitude and
	 * longitude are read once here and are not refreshed later.
	 */
	public WearMessageApi(Activity context) {
		this.context = context;

		mPeerId = context.getIntent().getStringExtra("android.support.wearable.watchface.extra.PEER_ID");
		initGoogleApiClient();
		gps = new GPSTracker(context); 
		latitude = gps.getLatitude();
        longitude = gps.getLongitude();		
	}

	private void initGoogleApiClient() {
		// mApiClient is static and shared, so the earlier client is disconnected before it is
		// replaced. This keeps only one connection open.
		if (mApiClient != null)
			mApiClient.disconnect();
		mApiClient = new GoogleApiClient.Builder(context).addApi(Wearable.API)
				.build();
		mApiClient.connect();
	}

	
	@Override
	public void onConnected(Bundle arg0) {
	}

	
	@Override
	public void onConnectionSuspended(int arg0) {
	}
	
	public String FormatMessage(CMessage msgObject){
		GsonBuilder gsonBuilder = new GsonBuilder();
		// Only transient fields are excluded, so the static fields of CMessage are serialized
		gsonBuilder.excludeFieldsWithModifiers(Modifier.TRANSIENT);
		Gson gson = gsonBuilder.create();
		convertedJson = gson.toJson(msgObject, CMessage.class);
		return convertedJson;
	}

	/**
	 * With a known peer, the send runs on the calling thread without waiting for a result. Without
	 * one, the blocking await() calls run on a new thread, because they must not run on the main
	 * thread.
	 */
	public static void SendToWear(final String message) {
		if (mPeerId != null) {
		    DataMap config = new DataMap();
		    config.putString(KEY, message);
		    byte[] rawData = config.toByteArray();
	        Wearable.MessageApi.sendMessage(mApiClient, mPeerId, WEAR_MESSAGE_PATH, rawData);
	    } else {
			new Thread(new Runnable() {
				@Override
				public void run() {

					NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi
							.getConnectedNodes(mApiClient).await();
					for (Node node : nodes.getNodes()) {
						DataMap config = new DataMap();
						config.putString(KEY, message);
						byte[] rawData = config.toByteArray();

						MessageApi.SendMessageResult result = Wearable.MessageApi
								.sendMessage(mApiClient, node.getId(),
										WEAR_MESSAGE_PATH, rawData)
								.await();
						if (result.getStatus().isSuccess()) {
							Log.e("Message Sent", "Successfull Send");

						} else {
							// A Toast has to be shown from the main looper, so the failure notice
							// is posted there from the worker thread. Each node that fails gets
							// its own toast.
							new Handler(Looper.getMainLooper())
									.post(new Runnable() {

										@Override
										public void run() {
											Toast.makeText(context,
													"Connection Error",
													Toast.LENGTH_SHORT).show();
										}
									});
							Log.e("Message Sent", "Not Send");

						}
					}
				}
			}).start();

		}
	}
}
