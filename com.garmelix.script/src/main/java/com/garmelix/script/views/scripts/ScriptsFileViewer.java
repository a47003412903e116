/*
 * Lists the entries of the user scripts folder as a flat table of names. The folder comes from the
 * plugin singleton, and the viewer is exposed so callers can reach its table and shell.
 */
package com.garmelix.script.views.scripts;

import java.io.File;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

import com.garmelix.script.ArchiScriptPlugin;

/**
 * Scripts View: the files and folders of the user scripts folder
 */
public class ScriptsFileViewer extends ViewPart {

	private TableViewer viewer;

	@Override
	public void createPartControl(Composite parent) {
		viewer = new TableViewer(parent);
		viewer.setContentProvider((IStructuredContentProvider)input -> {
			File[] files = ((File)input).listFiles();
			// listFiles returns null when the folder is missing or not a directory, so the table
			// shows empty instead of failing.
			return files == null ? new Object[0] : files;
		});
		viewer.setLabelProvider(LabelProvider.createTextProvider(element -> ((File)element).getName()));
		// The plugin must already be constructed, otherwise getInstance returns null here.
		viewer.setInput(ArchiScriptPlugin.getInstance().getUserScriptsFolder());
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	public TableViewer getViewer() {
		return viewer;
	}
}
