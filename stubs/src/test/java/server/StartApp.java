package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.myapplication.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here, where Robolectric is its host: starts the stand-in server, opens the
 * launcher activity and prints the texts that its screen shows. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	public static void main(String[] args) {
		System.exit(new JUnitCore().run(StartApp.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		StubServer.start();
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println(text.length() > 0 ? text.getText() : text.getHint());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
