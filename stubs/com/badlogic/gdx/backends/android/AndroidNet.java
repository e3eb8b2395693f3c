// The library's edition of libGDX's Android backend: the network, with libGDX's own Java HTTP and sockets; URIs open in a viewing activity.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.NetJavaImpl;
import com.badlogic.gdx.net.NetJavaServerSocketImpl;
import com.badlogic.gdx.net.NetJavaSocketImpl;
import com.badlogic.gdx.net.ServerSocket;
import com.badlogic.gdx.net.ServerSocketHints;
import com.badlogic.gdx.net.Socket;
import com.badlogic.gdx.net.SocketHints;

public class AndroidNet implements Net {
	private final Context context;
	private final NetJavaImpl http = new NetJavaImpl();

	public AndroidNet(Context context) {
		this.context = context;
	}

	@Override public void sendHttpRequest(HttpRequest request, HttpResponseListener listener) { http.sendHttpRequest(request, listener); }
	@Override public void cancelHttpRequest(HttpRequest request) { http.cancelHttpRequest(request); }
	@Override public ServerSocket newServerSocket(Protocol protocol, String hostname, int port, ServerSocketHints hints) { return new NetJavaServerSocketImpl(protocol, hostname, port, hints); }
	@Override public ServerSocket newServerSocket(Protocol protocol, int port, ServerSocketHints hints) { return new NetJavaServerSocketImpl(protocol, port, hints); }
	@Override public Socket newClientSocket(Protocol protocol, String host, int port, SocketHints hints) { return new NetJavaSocketImpl(protocol, host, port, hints); }

	@Override
	public boolean openURI(String URI) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URI));
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			// Starts the activity on the calling thread, where libGDX's AndroidNet posts it to the
			// UI thread.
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}
}
