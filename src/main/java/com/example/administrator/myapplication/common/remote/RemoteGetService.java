package com.example.administrator.myapplication.common.remote;

import com.myideaway.easyapp.common.service.Service;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * A request to the server: subclasses put their params and URL, and syncExecute() returns the
 * reply's body as a String. Params go in the query string.
 */
public abstract class RemoteGetService extends Service {
	private String url;
	private StringBuilder params = new StringBuilder();

	public abstract void whenPutParams();

	public abstract void setUrl();

	public void setUrl(String url) {
		this.url = url;
	}

	public void putParam(String name, Object value) {
		try {
			params.append(params.length() == 0 ? "" : "&").append(name).append('=')
					.append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Whether params go in a form body instead of the query string. */
	protected boolean isPost() {
		return false;
	}

	@Override
	protected Object onExecute() throws Exception {
		params.setLength(0);
		whenPutParams();
		setUrl();
		String query = params.toString();
		HttpURLConnection connection = (HttpURLConnection) new URL(
				isPost() || query.isEmpty() ? url : url + "?" + query).openConnection();
		if (isPost()) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(query.getBytes("UTF-8"));
			out.close();
		}
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; ) {
			body.write(buffer, 0, n);
		}
		in.close();
		return body.toString("UTF-8");
	}
}
