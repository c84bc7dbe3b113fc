/*
 * Checks the IDE tab's build button on a project under external storage. Each build writes
 * src/Hello.java, clicks the button and reads the problems list. The builds run in order: a clean
 * one, one with two errors, a clean rebuild, and one whose bin is a plain file. Each must show
 * only its own result.
 */
package com.example.administrator.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.administrator.myapplication.activity.HomeActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class IFragmentTest extends AppTest {
	@Test
	public void eachBuildShowsItsOwnProblems() throws Exception {
		File test = new File(Environment.getExternalStorageDirectory(), "workspace/Test");
		new File(test, "src").mkdirs();
		HomeActivity home = start(HomeActivity.class, new Intent());
		home.findViewById(R.id.rg_ide).performClick();
		until(() -> home.findViewById(R.id.listview) != null);
		assertEquals("编译成功，没有问题\n", build(home, test, "class Hello { int a = 1; }"));
		assertTrue(new File(test, "bin/Hello.class").exists());
		String shown = build(home, test, "class Hello {\n int a = \"x\";\n void f() { g(); }\n}");
		assertEquals(shown, 2, shown.split("\n").length);
		assertTrue(shown, shown.startsWith("第2行：") && shown.contains("第3行："));
		assertEquals("编译成功，没有问题\n", build(home, test, "class Hello { }"));
		File bin = new File(test, "bin");
		new File(bin, "Hello.class").delete();
		bin.delete();
		// With bin made an ordinary file, the next build must report the file system's error
		// instead of compiling.
		bin.createNewFile();
		shown = build(home, test, "class Hello { }");
		assertTrue(shown, shown.contains("is not a directory"));
	}

	private static String build(HomeActivity home, File test, String source) throws Exception {
		File file = new File(test, "src/Hello.java");
		Files.writeString(file.toPath(), source);
		// Ant compiles only sources newer than their class files, by whole seconds.
		file.setLastModified(System.currentTimeMillis() + 5000);
		ListView list = home.findViewById(R.id.listview);
		// Clearing the adapter first lets the wait below tell this build's result from the
		// previous one's.
		list.setAdapter(null);
		ViewGroup bar = home.findViewById(R.id.navigationBar);
		((ViewGroup) bar.getChildAt(2)).getChildAt(0).performClick();
		until(() -> list.getAdapter() != null);
		return text(list);
	}
}
