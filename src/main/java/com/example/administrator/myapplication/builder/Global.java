package com.example.administrator.myapplication.builder;

import org.eclipse.jdt.core.compiler.IProblem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The problems of the last build. Ant's JDT adapter is pointed at ProblemCollector, which fills
 * them, the first time this class is used.
 */
public class Global {
	public static List<IProblem> problems = new ArrayList<IProblem>();

	static {
		try {
			Field compilerClass = org.eclipse.jdt.core.JDTCompilerAdapter.class.getDeclaredField("compilerClass");
			compilerClass.setAccessible(true);
			compilerClass.set(null, ProblemCollector.class.getName());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
