/*
 * Command handler that copies the example scripts shipped in this bundle into the user's scripts
 * folder. execute first checks whether an examples folder already holds files and, if so, asks the
 * user to confirm. It then calls copyFiles, which walks the matching bundle entries and writes
 * each one to disk. A failed copy is reported in an error dialog. Whether the copy succeeds or
 * fails, an active Scripts view is refreshed afterwards.
 */
package com.garmelix.script.premium;

import com.garmelix.script.ArchiScriptPlugin;
import com.garmelix.script.views.scripts.ScriptsFileViewer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Restore Example Scripts Handler
 * 
 */
public class RestoreExampleScriptsHandler extends AbstractHandler {

    /**
     * Copy example scripts to User's Script folder
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // Ask user for confirmation if user folder exists and is not empty
        File targetExamplesFolder = new File(ArchiScriptPlugin.getInstance().getUserScriptsFolder(), "examples");
        // Only an existing, non-empty folder triggers the prompt; when the folder is missing or
        // empty, the copy goes ahead without asking.
        if(targetExamplesFolder.exists() && targetExamplesFolder.isDirectory() && targetExamplesFolder.list().length > 0) {
            boolean confirm = MessageDialog.openConfirm(HandlerUtil.getActiveShell(event), "Archi", Messages.RestoreExampleScriptsHandler_0);
            if(!confirm) {
                // Cancelling leaves every existing file untouched.
                return null;
            }
        }

        // Start copying...
        try {
            // The pattern matches file names that contain a dot and end in js, for example a.js.
            copyFiles("*.*js");
        }
        catch(IOException ex) {
            ex.printStackTrace();
            MessageDialog.openError(HandlerUtil.getActiveShell(event), "Archi", Messages.RestoreExampleScriptsHandler_1 + "\n\n" + ex.getMessage());
            return null;
        }
        finally {
            // Refresh input if the Scripts View is active
            IWorkbenchPart activePart = HandlerUtil.getActivePart(event);
            // This runs inside finally, so the view is refreshed even after a partial copy has
            // failed.
            if(activePart instanceof ScriptsFileViewer viewer) {
                viewer.getViewer().refresh();
            }

        }
        
        return null;
    }

    private void copyFiles(String filePattern) throws IOException {
        // The search is recursive, so scripts in subfolders of examples are found as well.
        Enumeration<URL> enm = ArchiScriptPremiumPlugin.getInstance().getBundle().findEntries("examples", filePattern, true);

        // findEntries returns null when nothing matches, so the handler then copies nothing and
        // shows no error.
        if(enm == null) {
            return;
        }
        
        while(enm.hasMoreElements()) {
            URL url = enm.nextElement();
            
            // The entry's path within the bundle begins with the examples folder, so each copy
            // lands under the same folder that execute checked, with its subfolders kept.
            File file = new File(ArchiScriptPlugin.getInstance().getUserScriptsFolder(), url.getPath());
            file.getParentFile().mkdirs(); // create the path of folders
            
            // Copy to User Scripts folder
            try(InputStream source = url.openStream()) {
                // REPLACE_EXISTING overwrites user changes to files that have the same name; files
                // that are not in the bundle are left in place.
                Files.copy(source, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
