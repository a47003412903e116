/*
 * Tests the restore-example-scripts handler against a temporary home folder. Each test points
 * user.home there, opens the scripts view, and runs the handler while a timer answers and counts
 * any dialog it opens. Results are checked by comparing copied files byte for byte with the
 * examples folder and by reading the view's table.
 */
package com.garmelix.script.premium;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.garmelix.script.views.scripts.ScriptsFileViewer;

/**
 * Restore Example Scripts
 */
public class RestoreExampleScriptsHandlerTest {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	private ScriptsFileViewer view;
	private int dialogs;

	@BeforeClass
	public static void start() throws Exception {
		ExampleHost.startPlugins();
	}

	@Before
	public void open() {
		// Must come before opening the view, which reads the scripts folder from user.home when it
		// is created.
		System.setProperty("user.home", home.getRoot().getPath());
		view = ExampleHost.openScriptsView(Display.getDefault());
	}

	private void restore(boolean ok) throws Exception {
		Shell shell = view.getViewer().getControl().getShell();
		Runnable answer = () -> {
			for(Shell dialog : shell.getShells()) {
				dialogs++;
				if(ok) {
					// Selecting the default button accepts the dialog, while closing it declines.
					dialog.getDefaultButton().notifyListeners(SWT.Selection, new Event());
				}
				else {
					dialog.close();
				}
			}
		};
		// Scheduled before the call because a dialog runs its own event loop inside the handler;
		// the -1 call cancels the timer if it has not fired.
		shell.getDisplay().timerExec(500, answer);
		ExampleHost.restoreExamples(view);
		shell.getDisplay().timerExec(-1, answer);
	}

	private void assertExample(String name) throws Exception {
		assertArrayEquals(Files.readAllBytes(new File("com.garmelix.script.premium/examples", name).toPath()), Files.readAllBytes(new File(home.getRoot(), "scripts/examples/" + name).toPath()));
	}

	@Test
	public void copiesExamplesIntoMissingFolder() throws Exception {
		restore(true);
		assertEquals(0, dialogs);
		assertExample("hello.js");
		assertExample("more/again.ajs");
		assertEquals("examples", view.getViewer().getTable().getItem(0).getText());
	}

	@Test
	public void asksBeforeReplacingEditedExample() throws Exception {
		restore(true);
		File hello = new File(home.getRoot(), "scripts/examples/hello.js");
		Files.writeString(hello.toPath(), "edited");
		restore(false);
		assertEquals(1, dialogs);
		assertEquals("edited", Files.readString(hello.toPath()));
		restore(true);
		assertEquals(2, dialogs);
		assertExample("hello.js");
	}

	@Test
	public void showsErrorWhenCopyFails() throws Exception {
		// A plain file named scripts blocks creating the folder, so the copy fails and one error
		// dialog appears.
		home.newFile("scripts");
		restore(true);
		assertEquals(1, dialogs);
	}

	@Test
	public void loadsAllMessages() throws Exception {
		for(Class<?> messages : new Class<?>[] {Messages.class, com.garmelix.script.commandline.Messages.class}) {
			for(Field field : messages.getFields()) {
				// Each public static message field must be filled from its bundle; an unresolved
				// key yields the NLS missing-message text.
				assertFalse(((String)field.get(null)).startsWith("NLS missing message"));
			}
		}
	}
}
