/*
 * Plays the host application's part. It starts an OSGi framework with both plugin folders
 * installed as bundles, opens the scripts view in a bare shell, and runs the restore-example
 * handler with an evaluation context carrying that shell and view. main chains these steps and
 * pumps SWT events until the table is disposed, while the tests call each step separately.
 */
package com.garmelix.script.premium;

import java.io.File;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISources;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

import com.garmelix.script.views.scripts.ScriptsFileViewer;

/**
 * Does the host application's part
 */
public class ExampleHost {

	public static void startPlugins() throws Exception {
		// Takes the first FrameworkFactory found by ServiceLoader. Storage under target/osgi is
		// wiped on first init, every package is boot-delegated, and org.eclipse.ui and
		// org.eclipse.core.runtime are declared as system capabilities so bundles requiring them
		// can resolve.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(Map.of(
				"org.osgi.framework.storage", "target/osgi",
				"org.osgi.framework.storage.clean", "onFirstInit",
				"org.osgi.framework.bootdelegation", "*",
				"osgi.parentClassloader", "fwk",
				"org.osgi.framework.system.capabilities.extra", "osgi.wiring.bundle;osgi.wiring.bundle=org.eclipse.ui,osgi.wiring.bundle;osgi.wiring.bundle=org.eclipse.core.runtime"));
		framework.start();
		for(String folder : new String[] {"com.garmelix.script", "com.garmelix.script.premium"}) {
			// Folders are relative to the working directory; the core plugin is installed and
			// started before the premium one.
			framework.getBundleContext().installBundle(new File(folder).toURI().toString()).start();
		}
	}

	public static ScriptsFileViewer openScriptsView(Display display) {
		Shell shell = new Shell(display);
		shell.setLayout(new FillLayout());
		ScriptsFileViewer view = new ScriptsFileViewer();
		view.createPartControl(shell);
		shell.open();
		return view;
	}

	public static void restoreExamples(ScriptsFileViewer view) throws Exception {
		// The handler reads the active shell and part from the application context, so both are
		// added as variables.
		EvaluationContext context = new EvaluationContext(null, view);
		context.addVariable(ISources.ACTIVE_SHELL_NAME, view.getViewer().getControl().getShell());
		context.addVariable(ISources.ACTIVE_PART_NAME, view);
		new RestoreExampleScriptsHandler().execute(new ExecutionEvent(null, Map.of(), null, context));
	}

	public static void main(String[] args) throws Exception {
		startPlugins();
		Display display = new Display();
		ScriptsFileViewer view = openScriptsView(display);
		restoreExamples(view);
		while(!view.getViewer().getControl().isDisposed()) {
			if(!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
