package com.myideaway.easyapp.common.service;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for easyapp's Service: a request whose work is onExecute(), run on the caller's thread
 * by syncExecute() or, by asyncExecute(), on one background thread in the order the requests were
 * started, with one handler then called on the main thread.
 */
public abstract class Service {
	public interface OnSuccessHandler {
		void onSuccess(Service service, Object result);
	}

	public interface OnFaultHandler {
		void onFault(Service service, Exception e);
	}

	private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
		Thread thread = new Thread(r, "easyapp-service");
		thread.setDaemon(true);
		return thread;
	});
	private OnSuccessHandler onSuccessHandler;
	private OnFaultHandler onFaultHandler;

	protected abstract Object onExecute() throws Exception;

	public Object syncExecute() throws Exception {
		return onExecute();
	}

	public void asyncExecute() {
		Handler main = new Handler(Looper.getMainLooper());
		EXECUTOR.execute(() -> {
			try {
				Object result = onExecute();
				main.post(() -> {
					if (onSuccessHandler != null) onSuccessHandler.onSuccess(this, result);
				});
			} catch (Exception e) {
				main.post(() -> {
					if (onFaultHandler != null) onFaultHandler.onFault(this, e);
				});
			}
		});
	}

	public void setOnSuccessHandler(OnSuccessHandler onSuccessHandler) {
		this.onSuccessHandler = onSuccessHandler;
	}

	public void setOnFaultHandler(OnFaultHandler onFaultHandler) {
		this.onFaultHandler = onFaultHandler;
	}
}
