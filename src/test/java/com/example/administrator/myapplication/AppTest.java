package com.example.administrator.myapplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.myapplication.common.ApplicationContext;
import com.example.administrator.myapplication.models.user.User;
import com.myideaway.easyapp.common.service.Service;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** Starts the stand-in server with fresh data and signs in alice (uid 1) before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start();
		signIn(1, "alice");
	}

	/** Lets the requests still running finish here, not in the next test: they run one after another. */
	@After
	public void finishRequests() {
		boolean[] done = {false};
		Service last = new Service() {
			@Override
			protected Object onExecute() {
				return null;
			}
		};
		last.setOnSuccessHandler((service, result) -> done[0] = true);
		last.asyncExecute();
		until(() -> done[0]);
	}

	protected static void signIn(int uid, String name) {
		User user = new User();
		user.setUserId(uid);
		user.setUserName(name);
		ApplicationContext.getInstance().setUser(user);
	}

	/** Runs the main looper, while requests run in the background, until the condition holds. */
	protected static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) fail("timed out");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the activity that the given one started last. */
	protected static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/** The texts a view shows, the rows of its lists included, one a line. */
	protected static String text(View view) {
		StringBuilder out = new StringBuilder();
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		} else if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('\n');
		} else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			for (int i = 0; i < adapter.getCount(); i++) out.append(text(adapter.getView(i, null, (ViewGroup) view)));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
		}
		return out.toString();
	}

	protected static String text(Activity activity) {
		return text(activity.getWindow().getDecorView());
	}
}
