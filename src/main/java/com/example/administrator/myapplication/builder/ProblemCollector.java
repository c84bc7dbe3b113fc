/*
 * Wraps ecj's batch compiler so each compilation result passes through getBatchRequestor's
 * wrapper. The wrapper appends the result's problems to Global.problems, then hands the result on.
 */
package com.example.administrator.myapplication.builder;

import org.eclipse.jdt.internal.compiler.CompilationResult;
import org.eclipse.jdt.internal.compiler.ICompilerRequestor;
import org.eclipse.jdt.internal.compiler.batch.Main;

import java.io.PrintWriter;
import java.util.Collections;
import java.util.Map;

/**
 * ecj's batch compiler that, for each compile, puts the problems it finds in Global.problems.
 */
public class ProblemCollector extends Main {
	public ProblemCollector(PrintWriter out, PrintWriter err, boolean systemExit, Map<String, String> options) {
		super(out, err, systemExit, options, null);
	}

	@Override
	public ICompilerRequestor getBatchRequestor() {
		final ICompilerRequestor requestor = super.getBatchRequestor();
		return new ICompilerRequestor() {
			@Override
			public void acceptResult(CompilationResult result) {
				if (result.getAllProblems() != null) {
					// Appends; nothing in this class clears Global.problems.
					Collections.addAll(Global.problems, result.getAllProblems());
				}
				// The default requestor still gets every result, so ecj's normal handling of it
				// goes on unchanged.
				requestor.acceptResult(result);
			}
		};
	}
}
