/*
 * Compiles the Java sources of the workspace Test project on external storage into its bin
 * directory, using Ant's Javac task with the Eclipse JDT compiler adapter, and hands back the
 * problems held in the shared Global.problems list. build fixes the paths, creates the output
 * directory and calls execute, which configures and runs the task. execute clears Global.problems
 * first, so each build reports only its own problems.
 */
package com.example.administrator.myapplication.builder;

import android.os.Environment;

import java.io.File;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Javac;
import org.apache.tools.ant.types.Path;
import org.eclipse.jdt.core.compiler.IProblem;
import org.eclipse.jdt.internal.compiler.problem.DefaultProblem;
import org.eclipse.jdt.internal.compiler.problem.ProblemSeverities;

/**
 * 执行编译功能,留下出错信息.
 */
public class JavaBuilder {
	
	public IProblem[] build() {
		String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
		String basePath = sdCard+"/workspace/Test";
		String srcPath = sdCard+"/workspace/Test/src";
        String dirPath = sdCard+"/workspace/Test/bin";
        String libPath = "";
		System.out.println("---------------------------------->");
		System.out.println("src: " + srcPath);
		System.out.println("output: " + dirPath);
		System.out.println("lib: " + libPath);

		File dir = new File(dirPath);
		// The destination directory must exist before the Javac task runs, so it is created here
		// along with any missing parents.
		dir.mkdirs();
		execute(basePath, srcPath, libPath, dir);
		System.out.println("ok.");
		// Yields an empty array when no problems were recorded.
		return Global.problems.toArray(new IProblem[]{});
	}

	public static void main(String[] args) {
	}

	public void execute(String basePath, String srcPath, String libPath, File destDir) {
		Project project = new Project();
		project.setBaseDir(new File(basePath));
		Javac javac = new Javac();
		javac.setProject(project);
		
		// Routes compilation through the JDT adapter instead of Ant's default compiler choice.
		javac.setCompiler("org.eclipse.jdt.core.JDTCompilerAdapter");

		Path path = new Path(project, libPath);
		javac.setClasspath(path);
		javac.setEncoding("UTF-8");

		path = new Path(project, srcPath);
		javac.setSrcdir(path);
		
		javac.setDestdir(destDir);
		
		javac.setTarget("1.6");//编译为字节码需要的jdk的版本
		javac.setSource("1.6");
		javac.setNowarn(true);
		javac.setDebug(true);
		javac.setDebugLevel("lines,source");
		
		javac.createCompilerArg().setLine("  -Xlint ");
				
		// Build failures are printed here. The caller receives the problems recorded in
		// Global.problems, or the failure's message when none was recorded.
		Global.problems.clear();
		try {
			javac.execute();
		} catch (Exception e) {
			e.printStackTrace();
			// The synthetic error is added only when nothing was recorded, so real problems are
			// not hidden; its positions are all zero.
			if (Global.problems.isEmpty()) {
				Global.problems.add(new DefaultProblem(null, e.getMessage(), 0, null, ProblemSeverities.Error, 0, 0, 0, 0));
			}
		} 
		
		// Prints the problem count, then each message.
		if(Global.problems!=null){
			IProblem[] pp=Global.problems.toArray(new IProblem[]{});
			System.out.println("Error: "+pp.length);
			for(IProblem p:pp){
				System.out.println(p.getMessage());
			}
		}
	}
}
